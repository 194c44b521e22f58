/*
 * Implements UserDataSource by forwarding each call to one of three WCloudAPISDK services: the
 * user API for accounts and codes, the share API for sharing, and the message API for the message
 * center. Most methods pass their arguments straight through. Several reorder them to match the
 * SDK's parameter order, turn numeric ids into strings, or fix a WCloudUser.AuthCodeType for the
 * operation. The two message-center fetches wrap the SDK's success and failure callbacks into
 * ViewState values, so callers handle one callback for both outcomes. The class has no fields and
 * keeps no state between calls.
 */
package com.lanmenex.syretro.data.repository.user.source;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.MemberDetail;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.AuthProviderListener;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.share.WCloudShareType;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;

import java.util.List;
import java.util.Map;

public class UserDataSourceImpl implements UserDataSource {

    @Override
    public void login(String userName, String password, String securityCode, AuthProviderListener<WCloudAuthorization> listener) {
        WCloudAPISDK.getUserApi().login(userName, password, listener);
    }

    @Override
    public void authCodeLogin(String authCode, int userType, String username, WCloudHttpCallback<WCloudAuthorization> callback) {
        WCloudAPISDK.getUserApi().authCodeLogin(authCode, userType, username, callback);
    }

    @Override
    public void loginByWeChat(String code, AuthProviderListener<WCloudAuthorization> listener) {
        WCloudAPISDK.getUserApi().loginByWeChat(code, listener);
    }

    @Override
    public void logout(WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().loginOut(callback);
    }

    @Override
    public void deleteAccountCheck(WCloudHttpCallback<Object> callback) {
        // The check and the deletion are separate SDK calls; the code for deleteUser is of the
        // DeleteAccount type that sendDeleteAccountCode requests.
        WCloudAPISDK.getUserApi().deleteUserCheck(callback);
    }

    @Override
    public void deleteAccount(String authCode, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().deleteUser(authCode, callback);
    }

    @Override
    public void sendRegisterAuthCode(int userType, String account, String nationCode, WCloudHttpCallback<Object> callback) {
        // All code-sending methods, including sendResetCode, share userAuthCode and differ only in
        // the AuthCodeType they pass.
        WCloudAPISDK.getUserApi().userAuthCode(userType, account, nationCode, WCloudUser.AuthCodeType.Register, callback);
    }

    @Override
    public void sendLoginAuthCode(int userType, String account, String nationCode, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().userAuthCode(userType, account, nationCode, WCloudUser.AuthCodeType.Login, callback);
    }

    @Override
    public void sendDeleteAccountCode(int userType, String phoneNum, String nationCode, WCloudHttpCallback<Object> callback) {
        // The phoneNum argument takes the same slot that account takes in the other send methods.
        WCloudAPISDK.getUserApi().userAuthCode(userType, phoneNum, nationCode, WCloudUser.AuthCodeType.DeleteAccount, callback);
    }

    @Override
    public void sendBindAccountCode(int userType, String account, String nationCode, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().userAuthCode(userType, account, nationCode, WCloudUser.AuthCodeType.BindAccount, callback);
    }

    @Override
    public void thirdPartBindAccount(int userType, String account, String password, String authCode, WCloudHttpCallback<WCloudUser> callback) {
        WCloudAPISDK.getUserApi().userThirdPartBindAccount(userType, account, password, authCode, callback);
    }

    @Override
    public void register(int userType, String phone, String password, String authCode, WCloudHttpCallback<WCloudAuthorization> callback) {
        // The SDK takes authCode before phone and password, unlike this method's own parameter
        // order; if the order were kept as declared, the code would be sent in the phone slot.
        WCloudAPISDK.getUserApi().userRegister(userType, authCode , phone, password,
                callback);
    }

    @Override
    public void sendResetCode(int userType, String phoneNum, String nationCode, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().userAuthCode(userType, phoneNum, nationCode, WCloudUser.AuthCodeType.ResetPWD, callback);
    }

    @Override
    public void passwordResetByAuthCode(String phoneNum, String code, String password, WCloudHttpCallback<WCloudUser> callback) {
        // The SDK takes the new password before the code, which is the reverse of this method's
        // parameters.
        WCloudAPISDK.getUserApi().resetPwdByAuthCode(phoneNum, password, code, callback);
    }

    @Override
    public void passwordResetByOldPassword(String phoneNum, String oldPassword, String password, WCloudHttpCallback<WCloudUser> callback) {
        // The SDK call also takes the new password before oldPassword.
        WCloudAPISDK.getUserApi().resetPwdByOldPassword(phoneNum, password, oldPassword, callback);
    }

    @Override
    public void fetchUserProfile(AuthProviderListener<WCloudUser> listener) {
        WCloudAPISDK.getUserApi().getUserInfo(listener);
    }

    @Override
    public void updateUserNickName(String nickName, AuthProviderListener<WCloudUser> callback) {
        WCloudAPISDK.getUserApi().updateUserNikeName(nickName, callback);
    }

    @Override
    public void updateUserAvatar(String path, AuthProviderListener<WCloudUser> callback) {
        WCloudAPISDK.getUserApi().updateUserAvatar(path, callback);
    }

    @Override
    public void fetchMyShareAndAcceptDevices(WCloudHttpCallback<WCloudUserShareAndAcceptPlus> callback) {
        WCloudAPISDK.getShareApi().getShareAndAcceptDevices(callback);
    }

    @Override
    public void deleteShareUser(String userName, int houseId, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getShareApi().deleteShareUserWithHouse(userName, houseId, callback);
    }

    @Override
    public void deleteShareDevice(String userName, String deviceId, WCloudHttpCallback<Object> callback) {
        // deviceId is already a String, so appending "" leaves it unchanged, except that a null id
        // becomes the text "null".
        WCloudAPISDK.getShareApi().deleteShareUserWithDevice(userName, deviceId + "", callback);
    }

    @Override
    public void shareDevice(String deviceId, String accountName, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getShareApi().shareDevice(deviceId, accountName, callback);
    }

    @Override
    public void shareV2House(String shareType, WCloudThingShare thingBody, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getShareApi().createThingShare(shareType, thingBody, callback);
    }

    @Override
    public void getShareV2House(String shareType, WCloudHttpCallback<List<WCloudStayShare>> callback) {
        WCloudAPISDK.getShareApi().getJoiningHouseList(shareType, callback);
    }

    @Override
    public void refuseShareHouse(String shareType, int shareId, WCloudHttpCallback<Object> callback) {
        // The SDK expects shareId first and shareType second, the reverse of this method's
        // parameters.
        WCloudAPISDK.getShareApi().deleteThingShare(shareId, shareType, callback);
    }

    @Override
    public void updateShareHouse(int id, String shareType, WCloudThingShare thingBody, WCloudHttpCallback<Object> callback) {
        // The SDK order is shareType, id, body, so id moves to the second slot.
        WCloudAPISDK.getShareApi().updateThingShare(shareType, id, thingBody, callback);
    }

    /**
     * houseId is sent as its decimal text, so 42 becomes "42", together with the fixed HOUSE_SHARE
     * type.
     */
    @Override
    public void shareHouse(int houseId, String accountName, WCloudHttpCallback<Object> callback) {
        // The account is invited through a house share request, sent as its username.
        WCloudAPISDK.getShareApi().createHouseShareQR(houseId + "", WCloudShareType.HOUSE_SHARE, accountName, callback);
    }

    @Override
    public void joinShareV2House(String shareType, String houseId, WCloudHttpCallback<Object> callback) {
        // The SDK takes the house id first and the share type second.
        WCloudAPISDK.getShareApi().acceptThingShare(houseId, shareType, callback);
    }

    @Override
    public void getShareUserV2House(String shareType, String thingId, WCloudHttpCallback<List<WCloudStayShare>> callback) {
        // thingId goes first in the SDK call, ahead of shareType.
        WCloudAPISDK.getShareApi().getUsersFormHouseShare(thingId, shareType, callback);
    }

    @Override
    public void shareRoom(int roomId, String accountName, WCloudHttpCallback<Object> callback) {
        // roomId is converted to decimal text before sending, so 7 becomes "7".
        WCloudAPISDK.getShareApi().shareRoom(roomId + "", accountName, callback);
    }

    @Override
    public void updateShareMemberNickName(MemberDetail detail, String nickName, WCloudHttpCallback<Object> callback) {
        // Both the username and the house id are read from detail, so a null detail throws
        // NullPointerException before any request is made.
        WCloudAPISDK.getShareApi().updateShareMemberNickName(nickName, detail.getUsername(), detail.getHouseId(), callback);
    }

    @Override
    public void updateShareMemberRole(int houseId, int roleType, String userName, WCloudHttpCallback<Object> callback) {
        // The SDK order is userName, roleType, houseId, which reverses this method's int-first
        // parameters.
        WCloudAPISDK.getShareApi().updateShareMemberInfo(userName, roleType, houseId, callback);
    }

    @Override
    public void authCodeVerify4Register(String authCode, String username, WCloudHttpCallback<Object> callback) {
        // Each verify variant fixes the AuthCodeType it checks: Register here, BindAccount for the
        // account variant, and ResetPWD for the password variant.
        WCloudAPISDK.getUserApi().authCodeVerify(authCode, WCloudUser.AuthCodeType.Register, username, callback);
    }

    @Override
    public void authCodeVerify4Account(String authCode, String username, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().authCodeVerify(authCode, WCloudUser.AuthCodeType.BindAccount, username, callback);
    }

    @Override
    public void authCodeVerify4Password(String authCode, String username, WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getUserApi().authCodeVerify(authCode, WCloudUser.AuthCodeType.ResetPWD, username, callback);
    }

    @Override
    public void deleteShareDeviceGroup(String userName, String groupId, WCloudHttpCallback<Object> callback) {
        // Forwards userName and groupId unchanged to the group-level share deletion.
        WCloudAPISDK.getShareApi().deleteShareUserWithGroup(userName, groupId, callback);
    }

    @Override
    public void fetchMessageCenterTaskList(String startTime, String endTime, int page, int number, String messageTypesKey, String messageTypeTaskId, String taskType, OnViewStateCallback<WCloudTaskLogList> callback) {
        // Adapts the SDK's two-method callback to a single ViewState callback: success wraps the
        // task list with ofSuccess, and failure goes through ofError.
        WCloudAPISDK.getMessageApi().getMessageCenterTaskList(startTime, endTime, page, number, messageTypesKey, messageTypeTaskId, taskType, new WCloudHttpCallback<WCloudTaskLogList>() {
            @Override
            public void httpSuccessCallback(WCloudTaskLogList wCloudTaskLogList) {
                callback.onCallback(ViewState.ofSuccess(wCloudTaskLogList));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                // Only the error code and the message are copied from WCloudHTTPError into the
                // ViewState.
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    @Override
    public void fetchMessageCenterPushSwitchStatus(String params, OnViewStateCallback<WCloudPushSwitchStatus> callback) {
        // Only the first SDK argument comes from the caller; the other three are sent as empty
        // strings. Results are wrapped into ViewState the same way as in the task-list fetch.
        WCloudAPISDK.getMessageApi().getMessageCenterPushSwitchStatus(params, "", "", "", new WCloudHttpCallback<WCloudPushSwitchStatus>() {
            @Override
            public void httpSuccessCallback(WCloudPushSwitchStatus wCloudPushSwitchStatus) {
                callback.onCallback(ViewState.ofSuccess(wCloudPushSwitchStatus));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    @Override
    public void pushControl(Map<String, Object> params, WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> callback) {
        // The caller's map is passed unchanged, so it must already hold whatever keys the SDK call
        // reads.
        WCloudAPISDK.getMessageApi().pushControl(params, callback);
    }

    @Override
    public void pushControl(int type, int enable, String userId, WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> callback) {
        // Reorders the arguments into the SDK's slots: userId first, then enable, two empty
        // strings, and type last. For example, type 2 with enable 1 reaches the SDK as (userId, 1,
        // "", "", 2).
        WCloudAPISDK.getMessageApi().pushControl(userId, enable, "", "", type, callback);
    }

    @Override
    public void fetchControlList(Map<String, Object> params, WCloudHttpCallback<Object> callback) {
        // The map is forwarded unchanged, and the result stays untyped as Object.
        WCloudAPISDK.getMessageApi().fetchControlList(params, callback);
    }

    @Override
    public void pushControlList(Map<String, Object> params, WCloudHttpCallback<Object> callback) {
        // The map is forwarded unchanged to the SDK's list push call.
        WCloudAPISDK.getMessageApi().pushControlList(params, callback);
    }
}
