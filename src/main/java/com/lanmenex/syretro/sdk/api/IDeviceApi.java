package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraCloudBackInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraCloudStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraWarnDailyCount;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraWarnInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBindResult;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRequestInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudParingToken;
import com.lanmenex.syretro.sdk.device.entity.address.WCloudDevAddress;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudDevicePanelInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface IDeviceApi {

    /**
     * 获取设备状态
     *
     * @param callback 设备状态
     */
    void getDeviceStatusWithProductKey(int homeId, String deviceId, String productKey, String properties,
                                       @NonNull WCloudHttpCallback<WCloudDeviceStatus> callback);

    /**
     * 批量获取设备状态
     *
     * @param requestInfos requestInfos
     * @param callback     设备状态列表
     */
    void getDevicesStatus(@NonNull List<WCloudDeviceRequestInfo> requestInfos,
                          @Nullable WCloudHttpCallback<WCloudListInfo<WCloudDeviceProperty>> callback);


    /**
     * sendDeviceCommand
     */
    void sendDeviceCommand(@NonNull WCloudDeviceRegistration.CommandParams params,
                           @Nullable WCloudHttpCallback<Object> callback);

    /**
     * Group command built from a mode and a free-form parameter map, which may be null. Use this
     * overload when there is no typed CommandParams.
     */
    void sendGroupCommand(@NonNull int homeId, @NonNull int groupId, int mode,
                          @Nullable Map<String, Object> param, @Nullable WCloudHttpCallback<Object> callback);

    /**
     * Group counterpart of sendDeviceCommand, taking the same typed CommandParams instead of a
     * mode and a map.
     */
    void sendGroupCommand(@NonNull int homeId, @NonNull int groupId,
                          @NonNull WCloudDeviceRegistration.CommandParams params,
                          @Nullable WCloudHttpCallback<Object> callback);

    /**
     * 直接用户token绑定设备
     *
     * @param createDevice 请求参数
     * @param callback     绑定成功之后返回的设备信息
     */
    void bindDevice(@NonNull WCloudCreateDevice createDevice, @Nullable WCloudHttpCallback<WCloudDevice> callback);

    /**
     * 获取设备绑定的token,临时
     *
     * @param houseId     家庭ID
     * @param expireTime  过期时间
     * @param pairingType 使用配网类型
     * @param callback    config success callback
     */
    void getParingToken(int houseId, int expireTime, String extra, String pairingType, String region, String timeZoneId,
                        final WCloudHttpCallback<WCloudParingToken> callback);

    /**
     * Fetches panel information for a product key. Unlike most methods here it takes no home or
     * device id.
     */
    void getRNPanel(final String productKey, final WCloudHttpCallback<WCloudDevicePanelInfo> callback);
    /**
     * 通过Token查询设备绑定结果
     *
     * @param token socketToken
     */
    void queryDeviceOnCloudWithToken(String token, WCloudHttpCallback<WCloudDeviceBindResult> callback);

    /**
     * 解绑设备
     *
     * @param deviceIds 设备ID
     * @param homeId    家庭ID
     * @param callback  解绑结果回调
     */
    void unbindDevice(String deviceIds, int homeId, WCloudHttpCallback<Object> callback);

    /**
     * 更新设备昵称
     *
     * @param houseId    家庭ID
     * @param deviceId  设备ID
     * @param deviceName 设备昵称
     * @param callback 更新结果回调
     */
    void updateDeviceInfo(int houseId, @NonNull String deviceId, @Nullable String deviceName, @Nullable String meshJson,
                          WCloudHttpCallback<WCloudDeviceBasicInfo> callback);

    /**
     * 更新设备房间
     *
     * @param deviceId 设备ID
     * @param roomId   房间ID
     * @param houseId  家庭ID
     * @param callback 更新结果
     */
    void updateDeviceRoom(String deviceId, int roomId, int houseId, final WCloudHttpCallback<Object> callback);

    /**
     * 获取设备基本信息
     *
     * @param deviceId 设备ID
     * @param callback 请求回调
     */
    void getDeviceBasicInfo(int homeId, String deviceId, WCloudHttpCallback<WCloudDeviceBasicInfo> callback);

    /**
     * 在设备所属家庭中获取所有有新固件可用的设备列表
     *
     * @param houseId  家庭ID
     * @param callback 请求回调
     */
    void getFirmwareListInHouse(@NonNull String houseId, WCloudHttpCallback<List<WCloudDeviceFirmwareInfo>> callback);

    /**
     * 获取网关设备下对应的Mesh地址
     *
     * @param houseId    家庭ID
     * @param gatewayId  网关ID
     * @param deviceType 设备类型
     * @param callback   获取结果
     */
    void getMeshAddress(int houseId, int gatewayId, int deviceType, WCloudHttpCallback<WCloudDevAddress> callback);


    /**
     * 创建设备分组
     *
     * @param houseId     家庭ID
     * @param groupName   组名称
     * @param rnProductKey 产品ID
     * @param meshMac     Mesh地址
     * @param devices     需要分组的设备列表
     */
    void createGroup(@NonNull int houseId, @NonNull String groupName, @Nullable String rnProductKey, @Nullable String meshMac,
                     @Nullable Object extend, @Nullable List<WCloudDevice> devices, WCloudHttpCallback<WCloudGroupInfo> callback);

    /**
     * 获取组可用的产品列表
     *
     * @param productKey 产品Key
     */
    void getGroupProductKeys(@NonNull String productKey, WCloudHttpCallback<List<String>> callback);

    /**
     * 获取设备所属分组列表
     *
     * @param houseId  家庭ID
     * @param deviceId 设备ID
     */
    void getGroupListOfDevice(int houseId, String deviceId, WCloudHttpCallback<List<WCloudGroupInfo>> callback);

    /**
     * 获取分组下的所有设备列表
     *
     * @param houseId 家庭ID
     * @param groupId 组ID
     * @param callback 请求回调
     */
    void getGroupDeviceList(int houseId, int groupId,
                            @Nullable WCloudHttpCallback<WCloudGroupInfo> callback);

    /**
     * 更新设备分组列表
     *
     * @param groupId 组ID
     * @param devices 设备列表
     * @param callback UpdateCall
     */
    void updateGroupDeviceList(int houseId, int groupId, List<WCloudGroupDevice> devices,
                               WCloudHttpCallback<Object> callback);

    /**
     * 删除设备分组
     *
     * @param houseId 家庭ID
     * @param groupId 组ID
     * @param callback 请求回调
     */
    void deleteGroup(int houseId, int groupId, WCloudHttpCallback<Object> callback);

    /**
     * 退出设备分组
     *
     * @param houseId 家庭ID
     * @param groupId 组ID
     * @param devices 需要退出分组的设备ID列表
     * @param callback 请求回调
     */
    void exitGroup(int houseId, int groupId, String devices, WCloudHttpCallback<Object> callback);

    /**
     * 修改分组昵称
     *
     * @param houseId 家庭ID
     * @param groupId 组ID
     * @param name    分组名称
     */
    void updateGroupName(int houseId, int groupId, String name, WCloudHttpCallback<Object> callback);

    /**
     * 添加虚拟设备
     *
     * @param productKey appKey
     * @param callback 添加结果
     */
    void addVirtualDevice(final String productKey, final WCloudHttpCallback<WCloudDevice> callback);

    /**
     * 开始云储存
     *
     * @param params   参数
     * @param callback 请求回调
     */
    void openCameraCloud(Map<String, Object> params, final WCloudHttpCallback<Object> callback);

    /**
     * 云储存是否开启
     *
     * @param deviceId 设备
     * @param callback 请求回调
     */
    void getCameraCloudStatus(String deviceId, final WCloudHttpCallback<WCloudCameraCloudStatus> callback);

    /**
     * 获取云端回放数据
     *
     * @param params 参数
     * @param callback 请求回调
     */
    void getCloudReplayData(Map<String, Object> params, final WCloudHttpCallback<WCloudCameraCloudBackInfo> callback);

    /**
     * 判断APP端是否有告警内容
     *
     * @param params 参数
     * @param callback 请求回调
     */
    void getCameraWarnInfo(String deviceId, Map<String, Object> params, final WCloudHttpCallback<WCloudCameraWarnInfo> callback);

    /**
     * 获取每日告警数量
     *
     * @param params 参数
     * @param callback 请求回调
     */
    void getCameraWarnDailyNum(String deviceId, Map<String, Object> params, final WCloudHttpCallback<WCloudCameraWarnDailyCount> callback);

    /**
     * Hands back the raw OkHttp ResponseBody rather than a parsed entity. The receiver must read
     * and close the body, because an unclosed body keeps its connection held.
     */
    void downloadFirmware(String url, WCloudHttpCallback<ResponseBody> callback);

    /**
     * Adds or updates a thing in a house, with thingType selecting the kind. The result is an
     * untyped Object, so the caller parses it.
     */
    void addOrUpdateHouseThing(String houseId, int thingType, Map<String, Object> params, WCloudHttpCallback<Object> callback);

    /**
     * Read counterpart of addOrUpdateHouseThing. Its result is also untyped, so callers cast or
     * parse the Object themselves.
     */
    void fetchHouseThing(String houseId, Map<String, Object> params, WCloudHttpCallback<Object> callback);

    /**
     * 获取配网token （蓝牙配网）
     *
     * @param expireTime  过期时间
     * @param extra       附加信息
     * @param pairingType 设备配对类型
     * @param region      区域
     * @param timeZoneId  时区id
     */
    void fetchDeviceParingToken(int expireTime,
                                String extra,
                                String pairingType,
                                String region,
                                String timeZoneId,
                                WCloudHttpCallback<WCloudParingToken> callback);
}
