/*
 * Declares the asynchronous operations for device data: pairing tokens, binding, renaming, moving
 * and unbinding devices, remote commands, status and properties, sharing, timers, firmware, camera
 * alarms and cloud storage, and thing configuration and report records. Every method returns void
 * and hands its outcome to a callback passed as the last argument, either a WCloudHttpCallback or
 * an OnViewStateCallback, so callers must take results from that callback. houseId is an int in
 * most methods but a String in the two house-thing methods.
 */
package com.lanmenex.syretro.data.repository.device.source;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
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
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRequestInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudParingToken;
import com.lanmenex.syretro.sdk.device.entity.address.WCloudDevAddress;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface DeviceDataSource {

    /**
     * Takes the product id as a String, while fetchMultiDeviceParingToken takes an int appid and
     * an int SDK product id instead; both also take the device MAC address and the BSSID.
     */
    void fetchDeviceParingToken(String productId, String macAddress, String bssid, WCloudHttpCallback<WCloudParingToken> callback);

    void fetchMultiDeviceParingToken(int appid, int wcloudSdkProductId, String macAddress, String bssid, WCloudHttpCallback<WCloudParingToken> callback);

    /**
     * Reports the bound device as a WCloudDevice through the view-state callback.
     */
    void bindDevice(WCloudCreateDevice createDevice, OnViewStateCallback<WCloudDevice> callback);

    /**
     * Takes the whole DeviceDetail plus the house, whereas modifyDeviceVersion identifies the
     * device by id and name and also carries a mesh JSON string; both report a
     * WCloudDeviceBasicInfo.
     */
    void modifyDeviceName(DeviceDetail device, int houseId, String newName, OnViewStateCallback<WCloudDeviceBasicInfo> callback);

    void modifyDeviceVersion(int houseId, String deviceId, String deviceName, String meshJson, OnViewStateCallback<WCloudDeviceBasicInfo> callback);

    /**
     * The unbind overloads below differ in their callback type: the list form reports a
     * DeviceDetail, while the single id and single device forms report a String.
     */
    void fetchDeviceBasicInfo(int houseId, String deviceId, OnViewStateCallback<WCloudDeviceBasicInfo> callback);

    // 修改设备房间
    void modifyDeviceRoom(List<DeviceDetail> devicesList, int houseId, RoomDetail newRoom, OnViewStateCallback<Object> callback);

    // 解绑设备（传Devices）
    void unbindDevice(List<DeviceDetail> deviceList, int houseId, OnViewStateCallback<DeviceDetail> callback);

    //  解绑设备（传deviceId）
    void unbindDevice(String deviceId, int houseId, OnViewStateCallback<String> callback);

    //  解绑设备（传Device）
    void unbindDevice(DeviceDetail device, int houseId, OnViewStateCallback<String> callback);

    // 通过后台下发指令，远程控制设备
    void sendCommand(WCloudDeviceRegistration.CommandParams commandParams, WCloudHttpCallback<Object> callback);

    /**
     * Unlike the other status and info calls, this one takes an explicit access token and product
     * id next to the house and device ids.
     */
    void fetchDeviceStatus(int houseId, String deviceId, String accessToken, String productId, WCloudHttpCallback<WCloudDeviceStatus> callback);

    /**
     * The device id is a String but appid and productId are ints here, while firmware lookups
     * below use a String productKey.
     */
    void startDeviceFirmwareUpgrade(String deviceId, int appid, int productId, OnViewStateCallback<Object> callback);

    void fetchDeviceProperties(List<WCloudDeviceRequestInfo> params, OnViewStateCallback<WCloudListInfo<WCloudDeviceProperty>> callback);

    void fetchHouseShareCode(int houseId, OnViewStateCallback<String> callback);

    void fetchDeviceShareCode(int houseId, String deviceId, OnViewStateCallback<String> callback);

    void shareDeviceByAccount(String deviceId, String account, OnViewStateCallback<Object> callback);

    void shareDeviceByShareCode(String shareCode, WCloudHttpCallback<WCloudStayShare> callback);

    /**
     * The devices to query are passed as one String, and handleTimer likewise takes the whole
     * timer configuration as one String.
     */
    void fetchTimerList(String devices, OnViewStateCallback<Object> callback);

    void handleTimer(String timerConfig, OnViewStateCallback<Object> callback);

    /**
     * Takes productKey then deviceId, the reverse of checkDevFirmwareVersion, so arguments are
     * easy to swap by mistake.
     */
    void fetchDevFirmwareVersion(String productKey, String deviceId, OnViewStateCallback<WCloudDeviceFirmwareInfo> callback);

    void checkDevLabel(String productKey, OnViewStateCallback<List<WCloudDeviceLabel>> callback);

    void fetchCameraWarnInfo(String deviceNo, Map<String, Object> params, OnViewStateCallback<WCloudCameraWarnInfo> callback);

    void fetchCameraCloudBackInfo(Map<String, Object> params, OnViewStateCallback<WCloudCameraCloudBackInfo> callback);

    void checkDevFirmwareVersion(String deviceId, String productKey, OnViewStateCallback<WCloudDeviceFirmwareInfo> callback);

    /**
     * The result is a raw okhttp ResponseBody, which okhttp requires to be closed once it has been
     * read.
     */
    void loadDevFirmware(String url, OnViewStateCallback<ResponseBody> callback);

    void getDevAddress(int type, int devicePid, int level, OnViewStateCallback<WCloudDevAddress> callback);

    void checkDeviceInCloud(String deviceId, WCloudHttpCallback<WCloudDeviceBindResult> callback);

    void shareGroupByAccount(int groupId, String account, WCloudHttpCallback<Object> callback);

    void addVirtualDeviceByShareCode(String shareCode, WCloudHttpCallback<WCloudDevice> callback);

    /**
     * Camera calls mix key styles: some take a deviceNo, getCameraWarnDailyNum takes a deviceId,
     * and extra fields travel in a Map.
     */
    void openCameraCloud(Map<String, Object> param, OnViewStateCallback<Object> callback);

    void getCameraCloudStatus(String deviceNo, OnViewStateCallback<WCloudCameraCloudStatus> callback);

    void getCameraWarnDailyNum(String deviceId, Map<String, Object> params, WCloudHttpCallback<WCloudCameraWarnDailyCount> callback);

    /**
     * The configuration fetch takes its Map as a header, while the create, update and report calls
     * take theirs as a body.
     */
    void getThingBaseConfig(Map<String, Object> header, WCloudHttpCallback<Object> callback);

    void createThingBaseConfig(Map<String, Object> body, WCloudHttpCallback<Object> callback);

    void deleteThingBaseConfig(String configId, WCloudHttpCallback<Object> callback);

    void updateThingBaseConfigById(String configId, Map<String, Object> body, WCloudHttpCallback<Object> callback);

    void thingReport(Map<String, Object> body, WCloudHttpCallback<Object> callback);

    void deviceReportHistoryLogList(String thingId, Map<String, Object> body, WCloudHttpCallback<Object> callback);

    /**
     * houseId is a String here, as in addOrUpdateHouseThing.
     */
    void fetchHouseThing(String houseId, Map<String, Object> body, WCloudHttpCallback<Object> callback);

    /**
     * Takes the same String houseId as fetchHouseThing, plus an int methodType and a body map.
     */
    void addOrUpdateHouseThing(String houseId, int methodType, Map<String, Object> body, WCloudHttpCallback<Object> callback);
}
