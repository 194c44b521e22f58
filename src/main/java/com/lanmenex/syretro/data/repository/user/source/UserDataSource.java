/*
 * Declares the account, verification-code, sharing and message-center operations that the
 * repository layer calls. None of them returns a value; each takes a callback instead. The
 * verification-code flows come in pairs: a send method requests a code for one purpose, and a
 * matching verify or action method consumes it. Sharing covers houses, rooms, devices and device
 * groups, plus a set of calls keyed by a shareType string. The two message-center fetches report
 * through OnViewStateCallback, and every other method uses WCloudHttpCallback or
 * AuthProviderListener.
 */
package com.lanmenex.syretro.data.repository.user.source;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.entity.MemberDetail;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.sdk.network.callback.AuthProviderListener;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;

import java.util.List;
import java.util.Map;

public interface UserDataSource {

    /**
     * Password sign-in; the listener receives the resulting WCloudAuthorization.
     */
    void login(String userName, String password, String securityCode, AuthProviderListener<WCloudAuthorization> listener);

    /**
     * Sign-in with a verification code; sendLoginAuthCode is the method that requests a code of
     * the Login type.
     */
    void authCodeLogin(String authCode, int userType, String username, WCloudHttpCallback<WCloudAuthorization> callback);

    void loginByWeChat(String code, AuthProviderListener<WCloudAuthorization> listener);

    void logout(WCloudHttpCallback<Object> callback);

    // 账号删除检查接口
    void deleteAccountCheck(WCloudHttpCallback<Object> callback);

    // 账号注销
    void deleteAccount(String authCode, WCloudHttpCallback<Object> callback);

    // 注册验证码
    void sendRegisterAuthCode(int userType, String account, String nationCode, WCloudHttpCallback<Object> callback);

    // 登录验证码
    void sendLoginAuthCode(int userType, String account, String nationCode, WCloudHttpCallback<Object> callback);

    // 注销用户验证码
    void sendDeleteAccountCode(int userType, String phoneNum, String nationCode, WCloudHttpCallback<Object> callback);

    // 绑定第三方账号验证码
    void sendBindAccountCode(int userType, String account, String nationCode, WCloudHttpCallback<Object> callback);

    // 绑定第三方用户
    void thirdPartBindAccount(int userType, String account, String password, String authCode, WCloudHttpCallback<WCloudUser> callback);

    /**
     * The authCode here is the kind requested by sendRegisterAuthCode, and it can be checked
     * beforehand with authCodeVerify4Register.
     */
    void register(int userType, String phone, String password, String authCode, WCloudHttpCallback<WCloudAuthorization> callback);

    // 重置密码验证码
    void sendResetCode(int userType, String phoneNum, String nationCode, WCloudHttpCallback<Object> callback);

    // 使用验证码重置密码
    void passwordResetByAuthCode(String phoneNum, String code, String password, WCloudHttpCallback<WCloudUser> callback);

    // 使用旧密码重置密码
    void passwordResetByOldPassword(String phoneNum, String oldPassword, String password, WCloudHttpCallback<WCloudUser> callback);

    // 获取用户信息
    void fetchUserProfile(AuthProviderListener<WCloudUser> listener);

    // 更新用户昵称
    void updateUserNickName(String nickName, AuthProviderListener<WCloudUser> callback);

    // 更新用户头像
    void updateUserAvatar(String path, AuthProviderListener<WCloudUser> callback);

    // 我分享和接受的设备列表
    void fetchMyShareAndAcceptDevices(WCloudHttpCallback<WCloudUserShareAndAcceptPlus> callback);

    /**
     * Removes a user's share of a whole house; the two methods below do the same for one device
     * group and for one device.
     */
    void deleteShareUser(String userName, int houseId, WCloudHttpCallback<Object> callback);

    void deleteShareDeviceGroup(String userName, String groupId, WCloudHttpCallback<Object> callback);

    void deleteShareDevice(String userName, String deviceId, WCloudHttpCallback<Object> callback);

    void shareDevice(String deviceId, String accountName, WCloudHttpCallback<Object> callback);

    /**
     * These calls name the kind of shared thing with the shareType string and carry the share
     * details in a WCloudThingShare body.
     */
    void shareV2House(String shareType, WCloudThingShare thingBody, WCloudHttpCallback<Object> callback);

    void getShareV2House(String shareType, WCloudHttpCallback<List<WCloudStayShare>> callback);

    void refuseShareHouse(String shareType, int shareId, WCloudHttpCallback<Object> callback);

    void updateShareHouse(int id, String shareType, WCloudThingShare thingBody, WCloudHttpCallback<Object> callback);

    /**
     * House sharing keyed by a numeric houseId and an invitee account, with no shareType argument.
     */
    void shareHouse(int houseId, String accountName, WCloudHttpCallback<Object> callback);

    void joinShareV2House(String shareType, String houseId, WCloudHttpCallback<Object> callback);

    void getShareUserV2House(String shareType, String thingId, WCloudHttpCallback<List<WCloudStayShare>> callback);

    void shareRoom(int roomId, String accountName, WCloudHttpCallback<Object> callback);

    void updateShareMemberNickName(MemberDetail detail, String nickName, WCloudHttpCallback<Object> callback);

    void updateShareMemberRole(int houseId, int roleType, String userName, WCloudHttpCallback<Object> callback);

    /**
     * Each verify method matches one send method: 4Register goes with sendRegisterAuthCode,
     * 4Account with sendBindAccountCode, and 4Password with sendResetCode.
     */
    void authCodeVerify4Register(String authCode, String username, WCloudHttpCallback<Object> callback);

    void authCodeVerify4Account(String authCode, String username, WCloudHttpCallback<Object> callback);

    void authCodeVerify4Password(String authCode, String username, WCloudHttpCallback<Object> callback);

    /**
     * Paged query: page and number control the paging, and the filter strings are passed through
     * as given; the result arrives wrapped in a ViewState.
     */
    void fetchMessageCenterTaskList(String startTime, String endTime, int page, int number, String messageTypesKey, String messageTypeTaskId, String taskType, OnViewStateCallback<WCloudTaskLogList> callback);

    void fetchMessageCenterPushSwitchStatus(String params, OnViewStateCallback<WCloudPushSwitchStatus> callback);

    /**
     * There are two overloads: this one sends a map the caller builds, and the next builds the
     * request from type, enable and userId.
     */
    void pushControl(Map<String, Object> params, WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> callback);

    void pushControl(int type, int enable, String userId, WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> callback);

    /**
     * Both list calls take a raw parameter map and deliver an untyped Object result.
     */
    void fetchControlList(Map<String, Object> params, WCloudHttpCallback<Object> callback);

    void pushControlList(Map<String, Object> params, WCloudHttpCallback<Object> callback);
}
