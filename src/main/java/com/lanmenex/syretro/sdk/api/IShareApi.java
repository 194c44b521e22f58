package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.share.WCloudShareType;
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;

import java.util.List;

/**
 * Share listings, house share QR codes and members, third-party thing shares, and device, room and
 * group sharing. Identifier types are mixed. houseId is an int in deleteThingShare and the
 * share-code getters but a String elsewhere. Share ids are ints in some methods and Strings in
 * others, so callers must convert them per method.
 */
@SuppressWarnings("unused")
public interface IShareApi {

    //--------------------------------
    // 获取和处理分享相关的内容
    //--------------------------------

    /**
     * 获取用户的分享以及接受的分享列表
     *
     * @param callback 请求回调
     */
    void getShareAndAcceptDevices(WCloudHttpCallback<WCloudUserShareAndAcceptPlus> callback);

    //------------------------------
    // 家庭分享相关的内容
    //------------------------------

    /**
     * 创建家庭分享二维码
     *
     * @param houseId   家庭ID
     * @param shareType 获取的分享二维码类型
     * @param remarks   备注信息，
     * @param callback  更新结果
     */
    void createHouseShareQR(@NonNull String houseId, WCloudShareType shareType, @Nullable String remarks,
            WCloudHttpCallback<Object> callback);

    /**
     * 删除用户
     *
     * @param userName    删除用户的用户名
     * @param houseId     家庭ID
     * @param callback    确认结果
     */
    void deleteShareUserWithHouse(String userName, int houseId, WCloudHttpCallback<Object> callback);

    /**
     * 更新用户昵称
     *
     * @param nickName    新昵称
     * @param userName    家庭成员用户名
     * @param houseId     家庭ID
     * @param callback    更新结果
     */
    void updateShareMemberNickName(String nickName, String userName, int houseId,
            WCloudHttpCallback<Object> callback);

    /**
     * 更新家庭成员信息
     *
     * @param userName 家庭成员用户名
     * @param role     分享权利
     * @param houseId  家庭ID
     * @param callback 更新结果
     */
    void updateShareMemberInfo(String userName, int role, int houseId, WCloudHttpCallback<Object> callback);

    /**
     * 获取扫码的家庭分享列表
     *
     * @param thingId    分享对象ID
     * @param shareType  分享类型
     * @param callback   请求回调
     */
    void getUsersFormHouseShare(String thingId, String shareType, WCloudHttpCallback<List<WCloudStayShare>> callback);

    /**
     * 获取二维码分享的信息
     *
     * @param qrCode   qrcode
     * @param callback 请求回调
     */
    void getShareCodeInfo(String qrCode, WCloudHttpCallback<WCloudStayShare> callback);

    /**
     * 更新第三方授权关系
     *
     * @param shareType  分享类型
     * @param shareId    分享ID
     * @param thingShare 第三方授权信息
     * @param callback   请求回调
     */
    void updateThingShare(String shareType, int shareId, WCloudThingShare thingShare, WCloudHttpCallback<Object> callback);

    //------------------------------
    // 设备分享相关的内容
    //------------------------------

    /**
     * 创建一个第三方授权关系
     *
     * @param shareType  分享类型
     * @param thingShare json 包含分享的第三方ID shareInfoId 和 guestParamInfoId
     * @param callback   回调
     */
    void createThingShare(@NonNull String shareType, WCloudThingShare thingShare, WCloudHttpCallback<Object> callback);

    /**
     * 删除设备的第三方授权关系
     *
     * @param shareId       分享ID
     * @param shareType     分享类型
     */
    void deleteThingShare(int shareId, String shareType, WCloudHttpCallback<Object> callback);

    /**
     * 设备分享
     *
     * @param deviceId         设备ID
     * @param userName         接受分享的用户名
     * @param callback         callback
     */
    void shareDevice(String deviceId, String userName, WCloudHttpCallback<Object> callback);

    /**
     * 房间分享
     *
     * @param roomId          房间ID
     * @param userName        接受分享的用户名
     * @param callback        callback
     */
    void shareRoom(String roomId, String userName, WCloudHttpCallback<Object> callback);


    /**
     * 分组分享
     *
     * @param groupId          分组ID
     * @param userName         接受分享的用户名
     * @param callback         callback
     */
    void shareGroup(String groupId, String userName, WCloudHttpCallback<Object> callback);


    /**
     * Share code for a whole house. houseId is an int here.
     */
    void getHouseShareCode(int houseId, WCloudHttpCallback<WCloudDeviceShareCode> callback);

    /**
     * Share code for one group in the house, with both ids as ints.
     */
    void getGroupShareCode(int houseId, int shareGroupId, WCloudHttpCallback<WCloudDeviceShareCode> callback);

    /**
     * Share code for one device. deviceId is a String while houseId is an int.
     */
    void getDeviceShareCode(int houseId, String deviceId, WCloudHttpCallback<WCloudDeviceShareCode> callback);

    /**
     * Pending share entries of the given share type, as the same WCloudStayShare items that
     * getUsersFormHouseShare returns.
     */
    void getJoiningHouseList(String shareType, WCloudHttpCallback<List<WCloudStayShare>> callback);

    /**
     * Accepts a share of the given thing. Both arguments are Strings, so swapping them still
     * compiles.
     */
    void acceptThingShare(String thingId, String shareType, WCloudHttpCallback<Object> callback);

    /**
     * Removes a share user from a group. It is the counterpart of deleteShareUserWithHouse, but
     * both arguments are Strings here.
     */
    void deleteShareUserWithGroup(String userName, String groupId, WCloudHttpCallback<Object> callback);

    /**
     * Device counterpart of deleteShareUserWithGroup. userName and deviceId are both Strings, so
     * their order must be kept.
     */
    void deleteShareUserWithDevice(String userName, String deviceId, WCloudHttpCallback<Object> callback);
}
