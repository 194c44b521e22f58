/*
 * Rebuilds an outgoing request with the app credentials, the language, a timestamp in seconds, an
 * optional bearer token and an sn signature computed over those values. signRequest first strips
 * any existing copies of these headers, so a request signed again (as on a retry) carries one
 * fresh set. Subclasses call it from intercept, and it records on the instance whether the last
 * request went to an API host.
 */
package app.network.interceptor;

import android.text.TextUtils;

import app.network.RequestBodyUtil;

import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class AuthHeaderInterceptor implements Interceptor {
    public boolean isApiHost = false;

    public Request signRequest(Request request) {
        // Without system settings there are no keys to sign with, so the request passes through
        // unchanged.
        if (WCloudSessionManager.sharedInstance().systemSettings == null) {
            return request;
        }

        Request.Builder requestBuilder = request.newBuilder();

        requestBuilder.removeHeader("app_key");
        requestBuilder.removeHeader("app_id");
        requestBuilder.removeHeader("appkey");
        requestBuilder.removeHeader("appid");
        requestBuilder.removeHeader("lan");
        requestBuilder.removeHeader("ts");
        requestBuilder.removeHeader("sn");
        requestBuilder.removeHeader("Authorization");

        // URLs matching either string also get the app id, in both header spellings and in the
        // signed parameters.
        boolean apiHost = request.url().url().toString().contains("api-life-msg") || request.url().url().toString().contains("203.0.113.10:5560");
        isApiHost = apiHost;
        if (apiHost) {
            requestBuilder.addHeader("app_id", WCloudSessionManager.sharedInstance().systemSettings.appId);
            requestBuilder.addHeader("appid", WCloudSessionManager.sharedInstance().systemSettings.appId);
        }
        requestBuilder.addHeader("app_key", WCloudSessionManager.sharedInstance().systemSettings.appKey);
        requestBuilder.addHeader("appkey", WCloudSessionManager.sharedInstance().systemSettings.appKey);
        requestBuilder.addHeader("lan", WCloudSessionManager.sharedInstance().systemSettings.languageType.getValue());

        // Uses whole seconds, e.g. 12345678 ms becomes "12345"; the same string goes into both the
        // header and the signature, so the two always agree.
        String ts = System.currentTimeMillis() / 1000 + "";
        requestBuilder.addHeader("ts", ts);

        String bodyParam = RequestBodyUtil.bodyToString(request.body());

        Map<String, Object> params = new HashMap<>();
        // The raw body joins the signed set only when it is non-empty JSON; form and other bodies
        // are left out.
        if (!TextUtils.isEmpty(bodyParam) && TextUtils.equals(request.body().contentType().type(), "application") && TextUtils.equals(request.body().contentType().subtype(), "json")) {
            params.put("body", bodyParam);
        }
        if (apiHost) {
            params.put("app_id", WCloudSessionManager.sharedInstance().systemSettings.appId);
        }
        params.put("app_key", WCloudSessionManager.sharedInstance().systemSettings.appKey);
        params.put("ts", ts);

        WCloudAuthorization auth = WCloudSessionManager.sharedInstance().getAuthorization();
        if (auth != null && (!TextUtils.isEmpty(auth.getAccessToken()) || !TextUtils.isEmpty(auth.getRefreshToken()))) {
            String token = auth.getAccessToken();
            // The refresh endpoint is authorized with the refresh token instead of the access
            // token.
            if (TextUtils.equals("/api/v1/user/refresh_token", request.url().url().getPath())) {
                token = auth.getRefreshToken();
            }
            requestBuilder.addHeader("Authorization", "Bearer " + token);
            params.put("Authorization", "Bearer " + token);
        }

        // SignUtil sorts the collected keys and hashes them together with the app secret to
        // produce sn.
        String sn = SignUtil.signParams(null, params);
        requestBuilder.addHeader("sn", sn);

        return requestBuilder.build();
    }
}
