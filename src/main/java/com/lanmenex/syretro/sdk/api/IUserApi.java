package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;

import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.user.entity.WCloudTanGeToken;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

/**
 * Account requests: register, login, logout, token refresh, profile, verification codes and
 * passwords. login, userRegister, authCodeLogin, refreshToken and loginByWeChat all deliver a
 * WCloudAuthorization. Parameter order varies: userRegister and userThirdPartBindAccount take
 * countryId before the account, while authCodeLogin takes it after. resetPwdByOldPassword and
 * resetPwdByAuthCode take three Strings in a row: the account, then the old password or the code,
 * then the new password. A swapped argument still compiles.
 */
@SuppressWarnings("unused")
public interface IUserApi {

    //----------------------
    // 用户注册，登录，退出
    //----------------------

    /**
     * 登录
     *
     * @param username    用户名
     * @param password    密码
     * @param callback 登录成功之后的安全信息
     */
    void login(@NonNull String username, @NonNull String password, WCloudHttpCallback<WCloudAuthorization> callback);

    /**
     * 注册新用户
     *
     * @param authCode    验证码
     * @param username    用户名
     * @param password    密码
     * @param callback 登录成功之后的安全信息
     */
    void userRegister(int userType, @NonNull String authCode, @NonNull String username,
                      String password, WCloudHttpCallback<WCloudAuthorization> callback);

    /**
     * 退出登录
     *
     * @param callback 登出结果 登出成功
     */
    void loginOut(@NonNull WCloudHttpCallback<Object> callback);

    /**
     * 更新access_token
     *
     * @param authorization    更新前的安全信息
     * @param callback 更新access_token之后返回的信息
     */
    void refreshToken(@NonNull WCloudAuthorization authorization, final WCloudHttpCallback<WCloudAuthorization> callback);

    //----------------------
    // 用户信息
    //----------------------

    /**
     * 获取用户的数据
     *
     * @param callback 返回用户数据
     */
    void getUserInfo(WCloudHttpCallback<WCloudUser> callback);

    /**
     * 更新昵称
     *
     * @param nikeName 新昵称
     * @param callback 更新结果
     */
    void updateUserNikeName(@NonNull String nikeName, WCloudHttpCallback<WCloudUser> callback);


    /**
     * 更新头像
     *
     * @param avatarUrl 头像URL
     * @param callback 更新结果
     */
    void updateUserAvatar(@NonNull String avatarUrl, WCloudHttpCallback<WCloudUser> callback);

    /**
     * 删除用户
     *
     * @param authCode     删除用户的验证码
     * @param callback     删除结果
     */
    void deleteUser(@NonNull String authCode, WCloudHttpCallback<Object> callback);

    /**
     * 删除用户检查
     */
    void deleteUserCheck(final WCloudHttpCallback<Object> callback);

    /**
     * 第三方绑定
     * 第三方登录
     *
     * @param countryId 国家ID
     * @param account   用户的邮箱或者手机号
     * @param code      验证码
     * @param callback    更新结果
     */
    void userThirdPartBindAccount(int countryId, @NonNull String account, @NonNull String password,
            @NonNull String code, WCloudHttpCallback<WCloudUser> callback);

    //-----------
    // 验证码
    //----------

    /**
     * 请求验证码
     *
     * @param userType  用户类型
     * @param account   用户的邮箱或者手机号
     * @param callback    更新结果
     */
    void userAuthCode(int userType, @NonNull String account, String nationCode, WCloudUser.AuthCodeType codeType, final WCloudHttpCallback<Object> callback);


    //-----------
    // 密码
    //----------

    /**
     * 重新设置密码
     *
     * @param newPassword 新密码
     * @param oldPassword 旧密码
     * @param callback    更新结果
     */
    void resetPwdByOldPassword(@NonNull String account, @NonNull String newPassword, @NonNull String oldPassword,
            WCloudHttpCallback<WCloudUser> callback);


    /**
     * 重新设置密码
     *
     * @param newPassword     新密码
     * @param authCode    验证码
     * @param callback    更新结果
     */
    void resetPwdByAuthCode(@NonNull String account, @NonNull String newPassword, @NonNull String authCode,
            @NonNull WCloudHttpCallback<WCloudUser> callback);


    //---------------------------
    // 第三方api
    //---------------------------

    /**
     * 验证验证码
     *
     * @param authCode    验证码
     * @param authCodeType 验证码类型
     * @param account     账户
     * @param callback    验证结果
     */
    void authCodeVerify(@NonNull String authCode, WCloudUser.AuthCodeType authCodeType,
                        @NonNull String account, WCloudHttpCallback<Object> callback);

    /**
     * 请求第三方授权
     *
     * @param callback 更新结果
     */
    void fetchTanGeAuth(WCloudHttpCallback<WCloudTanGeToken> callback);


    /**
     * 使用验证码登录
     *
     * @param authCode  验证码
     * @param userType  用户类型
     * @param account   用户账户
     * @param callback    更新结果
     */
    void authCodeLogin(@NonNull String authCode, int userType, @NonNull String account,
                       WCloudHttpCallback<WCloudAuthorization> callback);

    /**
     * Login with a WeChat code. The result is the same WCloudAuthorization type that the other
     * login methods deliver.
     */
    void loginByWeChat( final String code, final WCloudHttpCallback<WCloudAuthorization> callback);
}
