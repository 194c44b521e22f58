/*
 * Holds one device as read by Gson and offers asynchronous cloud requests about it. Every request
 * method first returns silently when the callback is null. Otherwise it asks the NetworkManager
 * singleton for the default or the message service, enqueues one call and passes the failure or
 * success value unchanged to the caller's WCloudHttpCallback. Some methods read houseId and
 * deviceId from this instance, and others take ids only from their arguments. equals and hashCode
 * look at deviceId alone.
 */
package com.lanmenex.syretro.sdk.device.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback2;
import com.lanmenex.syretro.sdk.utils.WCloudGsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

/**
 * 设备实体。
 */
public class WCloudDevice {

    /** 设备id */
    @SerializedName(value = "deviceId", alternate = {"device_id", "virtual_device_id"})
    public String deviceId;

    /** 设备名称 */
    @SerializedName(value = "name", alternate = {"virtual_device_name"})
    public String name;

    /** 产品名称 */
    @SerializedName("product_name")
    public String productName;

    /** 设备型号 */
    public String model;

    /**
     * Read from the JSON key label. Fields without SerializedName, such as this one, model,
     * category, icon, platform, online, houseId and sort, use their field name as key under Gson's
     * default naming.
     */
    public String label;

    /** 品类 */
    public String category;

    /** 设备图标 */
    public String icon;

    /** 设备类型 */
    @SerializedName("device_type")
    public String deviceType;

    /** 绑定的用户id */
    @SerializedName("owner_id")
    public String ownerId;

    /** 产品key */
    @SerializedName("product_key")
    public String productKey;

    /** 设备平台 */
    public String platform;

    /** 是否在线 */
    public String online;

    /** 设备所在的家 */
    public int houseId;

    /**
     * Kept as the raw int from is_support_group rather than a boolean; when the key is absent from
     * the JSON it stays 0.
     */
    @SerializedName("is_support_group")
    public int isSupportGroup;

    /**
     * Raw int from group_mark, 0 when the key is missing.
     */
    @SerializedName("group_mark")
    public int groupMark;

    /**
     * The JSON key mesh_json lands in nodeJson; modifyDeviceVersion sends its deviceJson argument
     * under that same key but does not update this field.
     */
    @SerializedName("mesh_json")
    public String nodeJson;
    /**
     * create_time is read into an int, and getBindTime returns it as stored with no unit
     * conversion.
     */
    @SerializedName("create_time")
    public int bindTime;
    /**
     * bd_addr is read into bleAddress as a plain string with no format check.
     */
    @SerializedName("bd_addr")
    public String bleAddress;

    /**
     * Has no annotation, so its key is sort; it takes no part in equals or hashCode.
     */
    public long sort;

    /**
     * 查询最新的固件版本。
     *
     * @param productKey 产品Key
     * @param callback 回调
     */
    public void fetchDeviceLatestFirmware(String productKey, final WCloudHttpCallback<WCloudDeviceFirmwareInfo> callback) {
        // A null callback ends the call here: no request is built or sent, so there is nowhere to
        // report a result.
        if (callback == null) {
            return;
        }
        // The productKey argument is sent, not this instance's field, so this call can query any
        // device.
        NetworkManager.getInstance().getDefaultService()
                .getLatestFirmware(productKey)
                .enqueue(new BaseCallback<WCloudDeviceFirmwareInfo>() {
                    // Errors and results pass straight through to the caller's callback with no
                    // retry or change; each request method below forwards the same way.
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudDeviceFirmwareInfo info) {
                        callback.httpSuccessCallback(info);
                    }
                });
    }

    /**
     * Renames the device. The body carries this.deviceId as device_id and name as device_name, and
     * the path uses this.houseId and this.deviceId, so both must be set. name is put in even when
     * null or empty, unlike modifyDeviceVersion, which drops empty values.
     */
    public void modifyDeviceInfo(String name,
                                 final WCloudHttpCallback<WCloudDeviceBasicInfo> callback) {
        if (callback == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("device_id", this.deviceId);
        params.put("device_name", name);
        NetworkManager.getInstance().getDefaultService()
                .updateDeviceInfo(this.houseId, this.deviceId, params)
                .enqueue(new BaseCallback<WCloudDeviceBasicInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudDeviceBasicInfo info) {
                        callback.httpSuccessCallback(info);
                    }
                });
    }

    /**
     * Updates device fields in one request, adding only non-empty arguments to the body. For
     * example, deviceName Lamp with deviceId and deviceJson null gives a body of just
     * device_name=Lamp, and all three empty gives an empty body. The deviceId argument is only a
     * body value: the path always uses this.houseId and this.deviceId.
     */
    public void modifyDeviceVersion(String deviceId, String deviceName, String deviceJson,
                                    final WCloudHttpCallback<WCloudDeviceBasicInfo> callback) {
        if (callback == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and the empty string, so either one leaves the
        // key out.
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            params.put("device_name", deviceName);
        }
        if (!TextUtils.isEmpty(deviceJson)) {
            params.put("mesh_json", deviceJson);
        }
        // This instance's fields are not updated from the reply; callers read the
        // WCloudDeviceBasicInfo passed to the callback.
        NetworkManager.getInstance().getDefaultService()
                .updateDeviceInfo(this.houseId, this.deviceId, params)
                .enqueue(new BaseCallback<WCloudDeviceBasicInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudDeviceBasicInfo info) {
                        callback.httpSuccessCallback(info);
                    }
                });
    }

    /**
     * 查询设备基本信息。
     *
     * @param callback 回调
     */
    public void fetchDeviceBasicInfo(final WCloudHttpCallback<WCloudDeviceBasicInfo> callback) {
        // houseId is an int and is 0 when never set or absent from the JSON, and that 0 is sent as
        // is.
        if (callback == null) {
            return;
        }

        NetworkManager.getInstance().getDefaultService()
                .getDeviceInfo(this.houseId, this.deviceId)
                .enqueue(new BaseCallback<WCloudDeviceBasicInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudDeviceBasicInfo info) {
                        callback.httpSuccessCallback(info);
                    }
                });
    }

    /**
     * 校验设备是否有最新固件版本信息。
     *
     * @param model 设备型号
     * @param callback 回调
     */
    public void checkDeviceFirmwareversion(String model, final WCloudHttpCallback<WCloudDeviceFirmwareInfo> callback) {
        if (callback == null) {
            return;
        }

        // Goes to the message service, not the default one, and sends the model argument together
        // with this instance's deviceId field; fetchDeviceLatestFirmware instead sends only a
        // product key to the default service.
        NetworkManager.getInstance().getMessageService()
                .getLatestFirmware(model, deviceId)
                .enqueue(new BaseCallback<WCloudDeviceFirmwareInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudDeviceFirmwareInfo data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Looks up the labels of a product by productKey and labelKey, both sent as given. The result
     * arrives as a List of WCloudDeviceLabel and uses no field of this instance.
     */
    public void checkDeviceLabel(String productKey, String labelKey, final WCloudHttpCallback<List<WCloudDeviceLabel>> callback) {
        if (callback == null) {
            return;
        }
        NetworkManager.getInstance().getDefaultService()
                .getProductLabels(productKey, labelKey)
                .enqueue(new BaseCallback<List<WCloudDeviceLabel>>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(List<WCloudDeviceLabel> data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * 查询定时器列表。
     *
     * @param deviceId 设备id
     */
    public void fetchTimerList(String deviceId, final WCloudHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }

        // deviceId here is the parameter, which shadows the field, so the timer list can belong to
        // any device; the result stays an untyped Object.
        NetworkManager.getInstance().getMessageService()
                .getThingTime(deviceId)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.httpSuccessCallback(o);
                    }
                });
    }

    /**
     * Creates a timer from a JSON object string: the string is parsed into a map and that map
     * becomes the request body, so input {"a":1} gives a body with one entry under key a.
     */
    public void handleTimer(String params, final WCloudHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }
        // Starts as null. If parsing throws, the stack trace is printed, paramsMap keeps this null
        // and the request below is still enqueued with it.
        Map<String, Object> paramsMap = null;
        try {
            // The anonymous TypeToken subclass asks Gson for Map<String, Object> including its
            // type arguments, which a plain Map.class could not express.
            paramsMap = WCloudGsonUtil.GSON.fromJson(params, new TypeToken<Map<String, Object>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().getMessageService()
                .createThingTimeByMap(paramsMap)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * 启动设备固件升级。
     *
     * @param firmwareId 固件ID
     * @param timeout 超时时间
     * @param callback 回调
     */
    public void startDeviceFirmwareUpgrade(int firmwareId, int timeout, final WCloudHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }

        // timeout is sent exactly as given, boxed as an Integer. firmwareId travels outside the
        // body.
        Map<String, Object> params = new HashMap<>();
        // device_id comes from this instance's field, not from an argument, so deviceId must be
        // set before starting an upgrade.
        params.put("device_id", this.deviceId);
        params.put("timeout", timeout);

        // Sent through the message service; the reply is passed on as an untyped Object.
        NetworkManager.getInstance().getMessageService()
                .upgradeFirmware(firmwareId, params)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * 开通摄像机云存储。
     *
     * @param params 参数
     * @param callback 回调
     */
    public void openCameraCloud(Map<String, Object> params, final WCloudHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }
        // params is forwarded unchanged, with nothing added from this instance.
        NetworkManager.getInstance().getDefaultService().openVideoTest(params)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * 查询摄像机云存储回放信息。
     *
     * @param params 参数
     * @param callback 回调
     */
    public void fetchCameraCloudBackInfo(Map<String, Object> params, final WCloudHttpCallback<WCloudCameraCloudBackInfo> callback) {
        if (callback == null) {
            return;
        }
        // Like openCameraCloud, it builds no body itself; the reply is read into
        // WCloudCameraCloudBackInfo.
        NetworkManager.getInstance().getDefaultService().getCameraCloudRecords(params)
                .enqueue(new BaseCallback<WCloudCameraCloudBackInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudCameraCloudBackInfo data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * 下载文件流。
     *
     * @param fileUrl 文件地址
     * @param callback 回调
     */
    public void downFirmwareStream(String fileUrl, final WCloudHttpCallback<ResponseBody> callback) {
        if (callback == null) {
            return;
        }
        // fileUrl is passed as given. BaseCallback2 is used here in place of BaseCallback, and the
        // success value is the raw ResponseBody, handed to the caller to read.
        NetworkManager.getInstance().getDefaultService().downloadFile(fileUrl)
                .enqueue(new BaseCallback2<ResponseBody>() {
                    @Override
                    public void onFailure(WCloudHTTPError e) {
                        callback.httpFailureCallback(e);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    public void getCameraCloudStatus(String deviceId, final WCloudHttpCallback<WCloudCameraCloudStatus> callback) {
        if (callback == null) {
            return;
        }

        // deviceId is the parameter, which shadows the field, so the status of any camera can be
        // requested.
        NetworkManager.getInstance().getDefaultService()
                .getCameraCloudStatus(deviceId)
                .enqueue(new BaseCallback<WCloudCameraCloudStatus>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudCameraCloudStatus data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Fetches warning records for a camera, delivered as WCloudCameraWarnInfo.
     */
    public void fetchCameraWarnInfo(String deviceId, Map<String, Object> params, final WCloudHttpCallback<WCloudCameraWarnInfo> callback) {
        if (callback == null) {
            return;
        }
        // deviceId and params are passed as given, with nothing added from this instance.
        NetworkManager.getInstance().getDefaultService()
                .getCameraWarnInfo(deviceId, params)
                .enqueue(new BaseCallback<WCloudCameraWarnInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudCameraWarnInfo data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Same shape as fetchCameraWarnInfo, but the reply is a daily count read into
     * WCloudCameraWarnDailyCount.
     */
    public void getCameraWarnDailyNum(String deviceId, Map<String, Object> params, final WCloudHttpCallback<WCloudCameraWarnDailyCount> callback) {
        if (callback == null) {
            return;
        }
        // deviceId and params are passed as given, with nothing added from this instance.
        NetworkManager.getInstance().getDefaultService()
                .getCameraWarnDailyCount(deviceId, params)
                .enqueue(new BaseCallback<WCloudCameraWarnDailyCount>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudCameraWarnDailyCount data) {
                        callback.httpSuccessCallback(data);
                    }
                });
    }

    public int getBindTime() {
        return bindTime;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    /**
     * 获取设备ID。
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取设备名称。
     *
     * @return 设备名称
     */
    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * 获取设备型号。
     *
     * @return 设备型号
     */
    public String getModel() {
        return model;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    /**
     * 获取设备图标。
     *
     * @return 设备图标url
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 获取设备类型。
     *
     * @return 设备类型
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 获取设备所属用户Id。
     *
     * @return 用户Id
     */
    public String getOwnerId() {
        return ownerId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * 获取设备是否在线。
     *
     * @return 设备是否在线
     */
    public String getOnline() {
        return online;
    }

    public int getGroupMark() {
        return groupMark;
    }

    /**
     * This is the value that modifyDeviceInfo, modifyDeviceVersion and fetchDeviceBasicInfo put in
     * their request path.
     */
    public int getHouseId() {
        return houseId;
    }

    public int getIsSupportGroup() {
        return isSupportGroup;
    }

    /**
     * Returns the mesh_json value as read; it is not refreshed when modifyDeviceVersion sends a
     * new one.
     */
    public String getNodeJson() {
        return nodeJson;
    }

    public long getSort() {
        return sort;
    }

    /**
     * deviceId is the sole input to equals and hashCode, so changing it while the instance sits in
     * a HashSet or is a HashMap key leaves it stored under the old hash.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Changes the house used in later request paths; requests already enqueued keep the value they
     * were built with.
     */
    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setIsSupportGroup(int isSupportGroup) {
        this.isSupportGroup = isSupportGroup;
    }

    public void setGroupMark(int groupMark) {
        this.groupMark = groupMark;
    }

    /**
     * Sets only the local copy; nothing is sent until modifyDeviceVersion is called with a
     * deviceJson.
     */
    public void setNodeJson(String nodeJson) {
        this.nodeJson = nodeJson;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a WCloudDevice, even
        // with the same deviceId.
        if (object == null || WCloudDevice.class != object.getClass()) {
            return false;
        }
        WCloudDevice that = (WCloudDevice) object;
        // Only deviceId counts: two devices with different names but id d1 are equal, and
        // TextUtils.equals also treats two null ids as equal.
        return TextUtils.equals(deviceId, that.deviceId);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing deviceId alone; a null id hashes to 31, the result of
        // Objects.hash on a single null.
        return Objects.hash(deviceId);
    }
}
