/*
 * Stand-in for the RetrofitUrlManager library (me.jessyan:retrofit-url-manager), which no registry
 * reachable here serves. Only the members the app calls: an OkHttp interceptor that sends each
 * request carrying a "Domain-Name" header to the scheme, host and port registered under that name,
 * and removes the header.
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager implements Interceptor {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private boolean debug;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor to the builder; interceptors added after it see the rewritten URL.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(this);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Registers, or moves, a domain at any time.
     */
    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .build();
            if (debug) {
                System.out.println("RetrofitUrlManager: " + request.url() + " -> " + url);
            }
            builder.url(url);
        }
        return chain.proceed(builder.build());
    }
}
