/*
 * Builds one shared OkHttp client and Retrofit instance on the first init call, then creates the
 * CloudApi, MessageCenterApi and SceneApi services from it for the getters to hand out. Every init
 * call, including the first, registers the user, message and scene base URLs from the settings
 * with RetrofitUrlManager under the ApiConstants domain names. Later calls can therefore retarget
 * the existing services without rebuilding them. Until init has run once, every getter returns
 * null.
 */
package com.lanmenex.syretro.sdk.network;

import app.network.api.ApiConstants;
import app.network.api.CloudApi;
import app.network.api.MessageCenterApi;
import app.network.api.SceneApi;
import app.network.interceptor.SignInterceptor;
import app.network.interceptor.TokenRefreshInterceptor;

import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.utils.WCloudSystemUtils;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {
    /**
     * Used in seconds for both the read timeout and the connect timeout.
     */
    public static final long CONNECTION_TIMEOUT = 30L;

    /**
     * Volatile and checked inside the class lock, so it also acts as the built-once flag: once it
     * is set, init skips the whole build branch.
     */
    public volatile OkHttpClient mOkHttpClient;
    public Retrofit mRetrofit;
    public CloudApi mDefaultService;
    public MessageCenterApi mMessageService;
    public SceneApi mSceneService;

    /**
     * Settings shape the client only on the first call; debug logging or token refresh asked for
     * later is ignored because the build branch no longer runs. A null argument on the first call
     * builds a client with only the sign interceptor and registers no domains.
     */
    public synchronized void init(WCloudSystemSettings systemSettings) {
        synchronized (NetworkManager.class) {
            if (mOkHttpClient == null) {
                // The builder must be wrapped by RetrofitUrlManager before build so its
                // URL-rewriting interceptor is in the chain; SignInterceptor is added first, so it
                // runs before any token refresh interceptor added below.
                OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                        .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                        .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                        .addInterceptor(new SignInterceptor());
                if (systemSettings != null) {
                    RetrofitUrlManager.getInstance().setDebug(systemSettings.isOpenDebug());
                    if (systemSettings.isOpenDebug()) {
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                        interceptor.level(HttpLoggingInterceptor.Level.BODY);
                        // As a network interceptor it logs full request and response bodies as
                        // they go over the wire.
                        builder.addNetworkInterceptor(interceptor);
                    }
                    if (systemSettings.isAutoRefreshToken) {
                        builder.addInterceptor(new TokenRefreshInterceptor(WCloudSessionManager.sharedInstance().getTokenRefreshListener()));
                    }
                }

                mOkHttpClient = builder.build();

                // Requests routed through RetrofitUrlManager domains take their host from the URLs
                // registered below rather than from this base URL.
                mRetrofit = new Retrofit.Builder().baseUrl("https://api.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(mOkHttpClient).build();

                mDefaultService = mRetrofit.create(CloudApi.class);
                mMessageService = mRetrofit.create(MessageCenterApi.class);
                mSceneService = mRetrofit.create(SceneApi.class);
            }

            // Runs on every call, not only the first, so calling init again with new settings
            // updates the three base URLs for the services already created.
            if (systemSettings != null) {
                RetrofitUrlManager.getInstance().putDomain(ApiConstants.defaultDomainName, WCloudSystemUtils.userServiceBaseUrl(systemSettings));
                RetrofitUrlManager.getInstance().putDomain(ApiConstants.messageDomainName, WCloudSystemUtils.messageServiceBaseUrl(systemSettings));
                RetrofitUrlManager.getInstance().putDomain(ApiConstants.sceneDomainName, WCloudSystemUtils.sceneServiceBaseUrl(systemSettings));
            }
        }
    }

    public CloudApi getDefaultService() {
        return mDefaultService;
    }

    public MessageCenterApi getMessageService() {
        return mMessageService;
    }

    public static NetworkManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this holder class only on its first use, so INSTANCE is created lazily
     * and exactly once without explicit locking.
     */
    public static class InstanceHolder {
        public static final NetworkManager INSTANCE = new NetworkManager();

        public static NetworkManager getInstance() {
            return INSTANCE;
        }
    }

    public NetworkManager() {
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public SceneApi getSceneService() {
        return mSceneService;
    }
}
