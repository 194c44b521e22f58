/*
 * Retries a request once after the server reports an expired token in its response envelope.
 * intercept sends the request and peeks at the buffered body without consuming it. When the
 * envelope code equals the listener's error code, it drops the web socket, refreshes credentials
 * through refreshAuthorization, notifies the listener, reconnects, and resends the request signed
 * with the new token. Other outcomes, including a parse error, return the original response.
 */
package app.network.interceptor;

import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudTokenRefreshListener;
import com.lanmenex.syretro.sdk.network.entity.BaseResponse;
import com.lanmenex.syretro.sdk.utils.LogUtil;
import com.lanmenex.syretro.sdk.utils.WCloudGsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

/**
 * 自动刷新token的拦截器
 */
public class TokenRefreshInterceptor extends AuthHeaderInterceptor {
    public WCloudTokenRefreshListener refreshListener;

    public TokenRefreshInterceptor(WCloudTokenRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Synchronized, so failing requests on this instance refresh one at a time; if the stored
     * access token no longer appears in the failed request's Authorization header, another thread
     * has already refreshed it, and the stored value is returned without a second call.
     */
    private synchronized WCloudAuthorization refreshAuthorization(String requestHeader) throws IOException {
        WCloudAuthorization auth = WCloudSessionManager.sharedInstance().getAuthorization();
        if (requestHeader != null && auth != null && !requestHeader.contains(auth.getAccessToken())) {
            return auth;
        }
        Call<BaseResponse<WCloudAuthorization>> call = NetworkManager.getInstance().getDefaultService().refreshToken();
        // The refresh runs on this thread through the default service and yields null unless the
        // envelope code is 200; new credentials are stored before returning.
        retrofit2.Response<BaseResponse<WCloudAuthorization>> response = call.execute();
        BaseResponse<WCloudAuthorization> body = response.body();

        if (body != null && body.getCode() == 200) {
            WCloudAuthorization authData = body.getData();
            if (authData != null) {
                WCloudSessionManager.sharedInstance().configAuthorization(authData);
            }
            return authData;
        }
        return null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originResponse = chain.proceed(request);
        try {
            ResponseBody body = originResponse.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Buffering the whole body and reading a clone leaves the original buffer intact,
                // so the caller can still read originResponse.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset charset = Charset.forName("UTF-8");
                Buffer cloneBuffer = buffer.clone();
                String json = cloneBuffer.readString(charset);
                Type type = new TypeToken<BaseResponse<?>>() {
                }.getType();

                BaseResponse baseResponse = WCloudGsonUtil.GSON.fromJson(json, type);

                // 不拦截刷新api
                if (request.url().toString().contains("/api/v1/user/refresh_token")) {
                    return originResponse;
                }

                if (baseResponse != null && refreshListener != null && baseResponse.getCode() == refreshListener.getErrorCode()) {
                    // token失效刷新token并重试
                    LogUtil.i("token 失效");

                    // 断开webSocket连接
                    WCloudSessionManager.sharedInstance().getApplication().disconnectWebSocket();

                    /*
                       Refresh token
                     */
                    String requestToken = request.header("Authorization");
                    WCloudAuthorization authorization = refreshAuthorization(requestToken);
                    // The listener is told even when the refresh failed, receiving null; in that
                    // case the original error response is returned.
                    refreshListener.refreshToken(authorization);

                    if (authorization != null) {
                        // 恢复webSocket连接
                        WCloudSessionManager.sharedInstance().getApplication().initWebSocketPush();
                        // Re-signing picks up the newly stored token, and the first response is
                        // closed only after the retry has been obtained.
                        Response retried = chain.proceed(signRequest(request));
                        originResponse.close();
                        return retried;
                    }
                }
            }
        } catch (Exception e) {
            // 出错时返回原始响应
        }
        return originResponse;
    }
}
