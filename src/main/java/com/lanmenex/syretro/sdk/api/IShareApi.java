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
     * @param houseId     家庭ID
     * @param shareUserId 删除用户ID
     * @param callback    确认结果
     */
    void deleteShareUserWithHouse(String houseId, int shareUserId, WCloudHttpCallback<Object> callback);

    /**
     * 更新用户昵称
     *
     * @param houseId     家庭ID
     * @param newNikeName 新昵称
     * @param shareId     家庭成员ID
     * @param callback    更新结果
     */
    void updateShareMemberNickName(String houseId, String newNikeName, int shareId,
            WCloudHttpCallback<Object> callback);

    /**
     * 更新家庭成员信息
     *
     * @param houseId  家庭ID
     * @param shareId  家庭成员ID
     * @param power    分享权利
     * @param callback 更新结果
     */
    void updateShareMemberInfo(String houseId, int shareId, int power, WCloudHttpCallback<Object> callback);

    /**
     * 获取扫码的家庭分享列表
     *
     * @param houseId    家庭ID
     * @param uid        当前需要获取的用户ID
     * @param callback   请求回调
     */
    void getUsersFormHouseShare(String houseId, String uid, WCloudHttpCallback<List<WCloudStayShare>> callback);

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
     * @param houseId    houseId
     * @param shareCode  分享码
     * @param thingShare 第三方授权信息
     * @param callback   请求回调
     */
    void updateThingShare(String houseId, int shareCode, WCloudThingShare thingShare, WCloudHttpCallback<Object> callback);

    //------------------------------
    // 设备分享相关的内容
    //------------------------------

    /**
     * 创建一个第三方授权关系
     *
     * @param houseId    houseId
     * @param thingShare json 包含分享的第三方ID shareInfoId 和 guestParamInfoId
     * @param callback   回调
     */
    void createThingShare(@NonNull String houseId, WCloudThingShare thingShare, WCloudHttpCallback<Object> callback);

    /**
     * 删除设备的第三方授权关系
     *
     * @param houseId       houseId
     * @param groupShareIds 共享的群组id
     */
    void deleteThingShare(int houseId, String groupShareIds, WCloudHttpCallback<Object> callback);

    /**
     * 设备分享
     *
     * @param houseId          houseId
     * @param destHouseId      接受分享的家庭ID
     * @param callback         callback
     */
    void shareDevice(String houseId, String destHouseId, WCloudHttpCallback<Object> callback);

    /**
     * 房间分享
     *
     * @param houseId         houseId
     * @param destHouseId     接受分享的家庭ID
     * @param callback        callback
     */
    void shareRoom(String houseId, String destHouseId, WCloudHttpCallback<Object> callback);


    /**
     * 分组分享
     *
     * @param houseId          houseId
     * @param cloudGroupInfoId 分组ID
     * @param callback         callback
     */
    void shareGroup(String houseId, String cloudGroupInfoId, WCloudHttpCallback<Object> callback);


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
     * Pending share entries for a house, as the same WCloudStayShare items that
     * getUsersFormHouseShare returns.
     */
    void getJoiningHouseList(String houseId, WCloudHttpCallback<List<WCloudStayShare>> callback);

    /**
     * Accepts a share into the given house. Both ids are Strings, so swapping them still compiles.
     */
    void acceptThingShare(String houseId, String shareCodeId, WCloudHttpCallback<Object> callback);

    /**
     * Removes a share user from a group. It is the counterpart of deleteShareUserWithHouse, but
     * both ids are Strings here.
     */
    void deleteShareUserWithGroup(String cloudGroupInfoId, String shareCodeId, WCloudHttpCallback<Object> callback);

    /**
     * Device counterpart of deleteShareUserWithGroup. deviceId and shareId are both Strings, so
     * their order must be kept.
     */
    void deleteShareUserWithDevice(String deviceId, String shareId, WCloudHttpCallback<Object> callback);
}
