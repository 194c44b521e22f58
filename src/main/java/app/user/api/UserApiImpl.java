/*
 * Implements IUserApi by turning each account operation into an asynchronous request on
 * NetworkManager's default service and relaying the outcome to the caller's WCloudHttpCallback
 * through a BaseCallback adapter. Every public method returns without sending anything when the
 * callback is null. Password, auth-code and WeChat login, and a token refresh, store the returned
 * authorization in the WCloudSessionManager singleton before the caller's success callback runs.
 * Logout clears that stored authorization. refreshToken uses getRemainingDays to decide whether an
 * existing authorization can be reused locally instead of asking the server.
 */
package app.user.api;

import android.text.TextUtils;

import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.api.IUserApi;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.user.entity.WCloudTanGeToken;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no fields, so instances carry no state of their own; session state lives in
 * WCloudSessionManager and transport in NetworkManager.
 */
public class UserApiImpl implements IUserApi {

    // 授权剩余有效天数
    public int getRemainingDays(WCloudAuthorization authorization) {
        Date updateAt = authorization.getUpdateAt();
        // The expire period must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. This parse runs before the updateAt null check, so it can throw
        // even when updateAt is null.
        int expirePeriod = Integer.valueOf(authorization.getExpirePeriod());
        // Without an update time the age cannot be measured, so zero is returned and refreshToken
        // treats the authorization as expired.
        if (updateAt == null) return 0;

        long timeSpace = new Date().getTime() - updateAt.getTime();
        // Integer division truncates to whole elapsed days. For example, an update 36 hours ago
        // gives 129,600,000 ms / 86,400,000 = 1 day.
        long day = timeSpace / (1000 * 60 * 60 * 24);
        // With expirePeriod 7 and 1 elapsed day this yields 6. A negative elapsed time, from an
        // update time later than the device clock, truncates toward zero and can leave more days
        // than the period.
        day = expirePeriod - day;
        // Clamps overdue values: 10 elapsed days against a period of 7 gives -3, which is returned
        // as 0.
        return (int) Math.max(0, day);
    }

    @Override
    public void authCodeLogin(String authCode, int userType, String username, final WCloudHttpCallback<WCloudAuthorization> callback) {
        // With no callback there is nowhere to deliver a result, so no request is sent at all.
        if (callback == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("auth_code", authCode); //验证码
        params.put("user_type", userType);  //用户类型
        // mobile_os is sent as the integer 1 here and in every other request that carries it; the
        // avatar and nickname updates send it as a text part instead.
        params.put("mobile_os", 1); //登录手机系统
        params.put("username", username);
        NetworkManager.getInstance().getDefaultService()
                .loginWithAuthCode(params).enqueue(new BaseCallback<WCloudAuthorization>() {
            @Override
            public void onSuccess(WCloudAuthorization result) {
                //将登录结果存入WCloudSessionManager
                WCloudSessionManager.sharedInstance().configAuthorization(result);
                // The session is configured first, so code in the caller's success handler already
                // sees the new authorization in WCloudSessionManager.
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void authCodeVerify(String authCode, WCloudUser.AuthCodeType codeType, String userAccount, final WCloudHttpCallback<Object> callback) {
        if (callback == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("auth_code", authCode);
        // codeType is dereferenced without a null check, so a null codeType throws
        // NullPointerException before any request is made.
        params.put("code_type", codeType.getValue());
        params.put("username", userAccount);
        NetworkManager.getInstance().getDefaultService()
                .verifyAuthCode(params).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void deleteUser(String authCode, final WCloudHttpCallback<Object> callback) {
        if (callback == null) return;
        // A null or empty auth code is sent as "", so the service always receives a non-null
        // value.
        if (TextUtils.isEmpty(authCode)) {
            authCode = "";
        }
        // The auth code goes to the service as a direct argument rather than inside a parameter
        // map.
        NetworkManager.getInstance().getDefaultService().deleteUser(authCode).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void deleteUserCheck(final WCloudHttpCallback<Object> callback) {
        if (callback == null) return;
        // Takes no parameters; the server's answer is passed through untyped as Object.
        NetworkManager.getInstance().getDefaultService().checkUser().enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void fetchTanGeAuth(final WCloudHttpCallback<WCloudTanGeToken> callback) {
        if (callback == null) return;
        // Passes the token straight through; unlike the login calls, it does not touch
        // WCloudSessionManager.
        NetworkManager.getInstance().getDefaultService().getTangeToken().enqueue(new BaseCallback<WCloudTanGeToken>() {
            @Override
            public void onSuccess(WCloudTanGeToken result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void getUserInfo(final WCloudHttpCallback<WCloudUser> callback) {
        if (callback == null) return;
        // Passes the result straight through without storing it anywhere.
        NetworkManager.getInstance().getDefaultService().getUser().enqueue(new BaseCallback<WCloudUser>() {
            @Override
            public void onSuccess(WCloudUser result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void login(String userAccount, String userPassword, final WCloudHttpCallback<WCloudAuthorization> callback) {
        if (callback == null) return;
        // Uses a String-valued map, unlike the Object-valued maps of the other requests. Both
        // values are sent exactly as given.
        Map<String, String> params = new HashMap<>();
        params.put("username", userAccount); //登录用户名
        params.put("password", userPassword);  //登录密码
        NetworkManager.getInstance().getDefaultService().login(params).enqueue(new BaseCallback<WCloudAuthorization>() {
            @Override

            public void onSuccess(WCloudAuthorization result) {
                //将登录结果存入WCloudSessionManager
                WCloudSessionManager.sharedInstance().configAuthorization(result);
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void loginByWeChat(String wechatAuthorizationCode, final WCloudHttpCallback<WCloudAuthorization> callback) {
        if (callback == null) return;
        Map<String, String> params = new HashMap<>();
        // The code key carries the WeChat authorization code supplied by the caller.
        params.put("code", wechatAuthorizationCode);
        NetworkManager.getInstance().getDefaultService().loginWithWechat(params).enqueue(new BaseCallback<WCloudAuthorization>() {
            @Override
            public void onSuccess(WCloudAuthorization result) {
                // The result is stored in the session before the caller is notified, as in the
                // other login paths.
                WCloudSessionManager.sharedInstance().configAuthorization(result);
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void loginOut(final WCloudHttpCallback<Object> callback) {
        if (callback == null) return;
        NetworkManager.getInstance().getDefaultService().logout().enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                //将登录结果重置为null
                WCloudSessionManager.sharedInstance().configAuthorization(null);
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void refreshToken(WCloudAuthorization authorization, final WCloudHttpCallback<WCloudAuthorization> callback) {
        // A null authorization returns silently, and the caller's callback is never invoked.
        if (callback == null || authorization == null) return;
        // Reuses the given authorization when it has a token, a period, and at least one whole day
        // left. For example, a period of "7" updated 3 days ago leaves 4, so there is no network
        // call. After 7.5 days it leaves 7 - 7 = 0, so the server is asked.
        if (authorization != null && !TextUtils.isEmpty(authorization.getAccessToken())
                && !TextUtils.isEmpty(authorization.getExpirePeriod()) && getRemainingDays(authorization) > 0) {
            //将原有的authorization配置到SessionManager
            WCloudSessionManager.sharedInstance().configAuthorization(authorization);
            callback.httpSuccessCallback(authorization);
        } else {
            // The request carries no arguments; the authorization passed in is not sent with it.
            NetworkManager.getInstance().getDefaultService().refreshToken().enqueue(new BaseCallback<WCloudAuthorization>() {
                @Override
                public void onSuccess(WCloudAuthorization result) {
                    // Overwrites the update time with the device's current time, so later
                    // getRemainingDays checks count from this refresh on this device's clock.
                    result.setUpdateAt(new Date());
                    WCloudSessionManager.sharedInstance().configAuthorization(result);
                    callback.httpSuccessCallback(result);
                }

                @Override
                public void onFailure(WCloudHTTPError error) {
                    callback.httpFailureCallback(error);
                }
            });
        }
    }

    @Override
    public void resetPwdByAuthCode(String userAccount, String newPassword, String authCode, final WCloudHttpCallback<WCloudUser> callback) {
        if (callback == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("username", userAccount); //登录用户名
        params.put("mobile_os", 1);
        params.put("password", newPassword);  //登录密码
        params.put("auth_code", authCode);
        // Shares the resetPassword endpoint with resetPwdByOldPassword. The two requests differ
        // only in sending auth_code here versus password_old there.
        NetworkManager.getInstance().getDefaultService().resetPassword(params).enqueue(new BaseCallback<WCloudUser>() {
            @Override
            public void onSuccess(WCloudUser result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void resetPwdByOldPassword(String userAccount, String newPassword, String oldPassword, final WCloudHttpCallback<WCloudUser> callback) {
        if (callback == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("username", userAccount); //登录用户名
        params.put("mobile_os", 1);
        params.put("password", newPassword);  //登录密码
        // The old password takes the place of the auth code used by resetPwdByAuthCode.
        params.put("password_old", oldPassword);
        NetworkManager.getInstance().getDefaultService().resetPassword(params).enqueue(new BaseCallback<WCloudUser>() {
            @Override
            public void onSuccess(WCloudUser result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void updateUserAvatar(String imagePath, final WCloudHttpCallback<WCloudUser> callback) {
        if (callback == null) return;
        Map<String, RequestBody> params = new HashMap<>();
        // In this multipart request, mobile_os must be a RequestBody text part rather than a plain
        // value.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        params.put("mobile_os", requestBody);
        // A null imagePath throws NullPointerException here. OkHttp reads the file only when the
        // body is written during the request, not at this point.
        File file = new File(imagePath);
        RequestBody body = RequestBody.create(MultipartBody.FORM, file);
        // The form field is named image and keeps the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        NetworkManager.getInstance().getDefaultService().modifyUserAvatar(part, params).enqueue(new BaseCallback<WCloudUser>() {
            @Override
            public void onSuccess(WCloudUser result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void updateUserNikeName(String nickName, final WCloudHttpCallback<WCloudUser> callback) {
        if (callback == null) return;
        Map<String, RequestBody> params = new HashMap<>();
        // requestBody is reused below for the nickname part after mobile_os has been put in the
        // map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        params.put("mobile_os", requestBody);
        // A null or empty nickname omits the nickname field, so the request carries only
        // mobile_os.
        if (!TextUtils.isEmpty(nickName)) {
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), nickName);
            params.put("nickname", requestBody);
        }
        NetworkManager.getInstance().getDefaultService().modifyUserFields(params).enqueue(new BaseCallback<WCloudUser>() {
            @Override
            public void onSuccess(WCloudUser result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void userAuthCode(int userType, String userAccount, String nationCode, WCloudUser.AuthCodeType codeType, final WCloudHttpCallback<Object> callback) {
        // A null codeType returns silently without invoking the callback.
        if (callback == null || codeType == null) return;
        // Removes every plus sign, so "+86" is sent as "86". A null nationCode skips this step and
        // is put into the map as null.
        if (!TextUtils.isEmpty(nationCode) && nationCode.contains("+")) {
            nationCode = nationCode.replace("+", "");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code_type", codeType.getValue());
        params.put("user_type", userType);
        params.put("username", userAccount);
        params.put("nation_code", nationCode);
        NetworkManager.getInstance().getDefaultService().sendAuthCode(params).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void userRegister(int userType, String authCode, String userAccount, String userPassword, final WCloudHttpCallback<WCloudAuthorization> callback) {
        if (callback == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("username", userAccount);
        params.put("auth_code", authCode);
        params.put("mobile_os", 1);
        // The nickname starts out equal to the account name.
        params.put("nickname", userAccount);
        params.put("password", userPassword);
        params.put("user_type", userType);
        // The returned authorization is handed to the caller but not stored in
        // WCloudSessionManager, unlike the login methods.
        NetworkManager.getInstance().getDefaultService().registerUser(params).enqueue(new BaseCallback<WCloudAuthorization>() {
            @Override
            public void onSuccess(WCloudAuthorization result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void userThirdPartBindAccount(int userType, String userAccount, String userPassword, String authCode, final WCloudHttpCallback<WCloudUser> callback) {
        if (callback == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("user_type", userType);
        params.put("username", userAccount);
        params.put("password", userPassword);
        params.put("auth_code", authCode);
        // Returns the bound user to the caller and leaves the session unchanged.
        NetworkManager.getInstance().getDefaultService().bindUser(params).enqueue(new BaseCallback<WCloudUser>() {
            @Override
            public void onSuccess(WCloudUser result) {
                callback.httpSuccessCallback(result);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }
}
