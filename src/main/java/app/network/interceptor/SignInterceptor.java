/*
 * Signs each request passing through the chain with signRequest before forwarding it, and does not
 * look at the response.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SignInterceptor extends AuthHeaderInterceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(signRequest(chain.request()));
    }
}
