/*
 * Implements the device API as a set of thin request wrappers. Each method optionally builds a
 * HashMap of body fields from its arguments, gets a service from the NetworkManager singleton,
 * queues the call with enqueue, and relays the outcome through an anonymous BaseCallback whose
 * onSuccess and onFailure forward to the caller's httpSuccessCallback and httpFailureCallback. No
 * state is kept between calls, so methods can be called in any order, and results arrive later
 * through the callback rather than as return values. Most calls use the default service; the batch
 * status query uses the message service, and firmware download uses BaseCallback2 to receive a raw
 * ResponseBody.
 */
package app.device.impl;

import android.text.TextUtils;

import com.lanmenex.syretro.sdk.api.IDeviceApi;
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
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback2;
import com.lanmenex.syretro.sdk.product.entity.WCloudDevicePanelInfo;
import com.lanmenex.syretro.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Holds no fields, so each request's context lives only in its own callback object. Null handling
 * of the caller's callback differs by method: a few return early or check before each use, while
 * most invoke it directly and so require a non-null one.
 */
public class DeviceApiImpl implements IDeviceApi {

    /**
     * Sends the device object itself as the request body, with its house id and device id also
     * read from it for the service call; the WCloudDevice returned by the service is handed to the
     * callback.
     */
    @Override
    public void bindDevice(WCloudCreateDevice device, WCloudHttpCallback<WCloudDevice> httpCallback) {
        // A null device or callback makes the call a silent no-op: nothing is sent and no failure
        // is reported, so a caller cannot tell this case apart from a request still in flight.
        if (httpCallback == null || device == null) {
            return;
        }

        NetworkManager.getInstance().getDefaultService()
                .bindDevice(device.getHouseId(), device.getDeviceId(), device)
                .enqueue(new BaseCallback<WCloudDevice>() {
                    @Override
                    public void onSuccess(WCloudDevice data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Builds the group-creation body: house_id and group_name are always present, while mesh_mac,
     * extend, devices and rn_product_key are added only when supplied. houseId also goes into the
     * service call itself, so it is sent twice.
     */
    @Override
    public void createGroup(int houseId, String groupName, String rnProductKey, String meshMac, Object extend, List<WCloudDevice> devices, WCloudHttpCallback<WCloudGroupInfo> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        params.put("group_name", groupName);
        // TextUtils.isEmpty treats null and an empty string alike, so an empty meshMac omits the
        // key rather than sending an empty value; the same holds for rnProductKey below.
        if (!TextUtils.isEmpty(meshMac)) {
            params.put("mesh_mac", meshMac);
        }
        if (extend != null) {
            params.put("extend", extend);
        }
        // Each device is reduced to just its device_id and product_key, and no other fields are
        // sent. For two devices the value becomes a list of two maps with those two keys each. An
        // empty list still sends devices as an empty list, whereas null omits the key. Elements
        // must be non-null, since getDeviceId is called on each.
        if (devices != null) {
            List<Map<String, Object>> deviceParams = new ArrayList<>();
            for (WCloudDevice device : devices) {
                Map<String, Object> dev = new HashMap<>();
                dev.put("device_id", device.getDeviceId());
                dev.put("product_key", device.getProductKey());
                deviceParams.add(dev);
            }
            params.put("devices", deviceParams);
        }
        if (!TextUtils.isEmpty(rnProductKey)) {
            params.put("rn_product_key", rnProductKey);
        }
        // httpCallback is used without a null check in both branches below, so callers must pass
        // one.
        NetworkManager.getInstance().getDefaultService()
                .createDeviceGroup(houseId, params)
                .enqueue(new BaseCallback<WCloudGroupInfo>() {
                    @Override
                    public void onSuccess(WCloudGroupInfo data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Deletes the group named by houseId and groupId; whatever data the service returns is passed
     * through untyped as Object.
     */
    @Override
    public void deleteGroup(int houseId, int groupId, WCloudHttpCallback<Object> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .deleteDeviceGroup(houseId, groupId)
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Requests the given URL and hands the raw ResponseBody to the caller, using BaseCallback2
     * instead of BaseCallback because the result is file content rather than a parsed data object.
     * Nothing here reads or closes the body; the callback receives it as is.
     */
    @Override
    public void downloadFirmware(String url, WCloudHttpCallback<ResponseBody> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .downloadFile(url)
                .enqueue(new BaseCallback2<ResponseBody>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        // A null callback is tolerated on both paths: the download still runs, but
                        // its result is dropped.
                        if (httpCallback != null) {
                            httpCallback.httpFailureCallback(error);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        if (httpCallback != null) {
                            httpCallback.httpSuccessCallback(body);
                        }
                    }
                });
    }

    /**
     * Removes one device, named by deviceId, from the group; all three identifiers go into the
     * service call, and no body map is built.
     */
    @Override
    public void exitGroup(int houseId, int groupId, String deviceId, WCloudHttpCallback<Object> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .removeDeviceFromGroup(houseId, groupId, deviceId)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Requests a pairing token with five body fields; unlike getParingToken, no house_id is sent.
     * Every key is put even when its value is null, since HashMap accepts null values, so the map
     * always holds all five keys.
     */
    @Override
    public void fetchDeviceParingToken(int expireTime, String extra, String pairingType, String region, String timeZoneId, WCloudHttpCallback<WCloudParingToken> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("expire_time", expireTime);
        params.put("extra", extra);
        params.put("paring_type", pairingType);
        params.put("region", region);
        params.put("time_zone_id", timeZoneId);
        NetworkManager.getInstance().getDefaultService()
                .createPairingToken(params)
                .enqueue(new BaseCallback<WCloudParingToken>() {

                    @Override
                    public void onSuccess(WCloudParingToken data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Queries the cloud status of one camera by its device id and passes the
     * WCloudCameraCloudStatus on unchanged.
     */
    @Override
    public void getCameraCloudStatus(String deviceId, WCloudHttpCallback<WCloudCameraCloudStatus> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getCameraCloudStatus(deviceId)
                .enqueue(new BaseCallback<WCloudCameraCloudStatus>() {

                    @Override
                    public void onSuccess(WCloudCameraCloudStatus data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Reads house information for houseId and forwards the caller's params map unmodified. The
     * result is an untyped Object, so the caller decides how to interpret it.
     */
    @Override
    public void fetchHouseThing(String houseId, Map<String, Object> params, WCloudHttpCallback<Object> callback) {
        NetworkManager.getInstance().getDefaultService()
                .getHouseInformation(houseId, params)
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        callback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Both branches pass houseId and params unchanged and report through the same callback; only
     * the service method differs. For example, role 0 reaches createHouseInformation, while role 1
     * or -1 both reach updateHouseInformation.
     */
    @Override
    public void addOrUpdateHouseThing(String houseId, int houseThingRole, Map<String, Object> params, WCloudHttpCallback<Object> callback) {
        // role 0 adds a new house thing, any other role updates it
        if (houseThingRole == 0) {
            NetworkManager.getInstance().getDefaultService()
                    .createHouseInformation(houseId, params)
                    .enqueue(new BaseCallback<Object>() {

                        @Override
                        public void onSuccess(Object data) {
                            callback.httpSuccessCallback(data);
                        }

                        @Override
                        public void onFailure(WCloudHTTPError error) {
                            callback.httpFailureCallback(error);
                        }
                    });
        } else {
            NetworkManager.getInstance().getDefaultService()
                    .updateHouseInformation(houseId, params)
                    .enqueue(new BaseCallback<Object>() {

                        @Override
                        public void onSuccess(Object data) {
                            callback.httpSuccessCallback(data);
                        }

                        @Override
                        public void onFailure(WCloudHTTPError error) {
                            callback.httpFailureCallback(error);
                        }
                    });
        }
    }

    /**
     * deviceId is passed separately from params. params is forwarded unchanged.
     */
    @Override
    public void getCameraWarnDailyNum(String deviceId, Map<String, Object> params, WCloudHttpCallback<WCloudCameraWarnDailyCount> httpCallback) {
        // The daily warning counts come back as a single WCloudCameraWarnDailyCount object, which
        // is passed to the callback as is.
        NetworkManager.getInstance().getDefaultService()
                .getCameraWarnDailyCount(deviceId, params)
                .enqueue(new BaseCallback<WCloudCameraWarnDailyCount>() {

                    @Override
                    public void onSuccess(WCloudCameraWarnDailyCount data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Same shape as the daily count query: the device id goes into the call, the caller's params
     * pass through, and a WCloudCameraWarnInfo is delivered to the callback.
     */
    @Override
    public void getCameraWarnInfo(String deviceId, Map<String, Object> params, WCloudHttpCallback<WCloudCameraWarnInfo> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getCameraWarnInfo(deviceId, params)
                .enqueue(new BaseCallback<WCloudCameraWarnInfo>() {

                    @Override
                    public void onSuccess(WCloudCameraWarnInfo data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Takes only a params map, so any device or time selection must already be inside it; nothing
     * is passed separately or added here.
     */
    @Override
    public void getCloudReplayData(Map<String, Object> params, WCloudHttpCallback<WCloudCameraCloudBackInfo> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getCameraCloudRecords(params)
                .enqueue(new BaseCallback<WCloudCameraCloudBackInfo>() {

                    @Override
                    public void onSuccess(WCloudCameraCloudBackInfo data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Fetches basic information for one device within a house; houseId and deviceId both go into
     * the service call, and no body map is built.
     */
    @Override
    public void getDeviceBasicInfo(int houseId, String deviceId, WCloudHttpCallback<WCloudDeviceBasicInfo> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getDeviceInfo(houseId, deviceId)
                .enqueue(new BaseCallback<WCloudDeviceBasicInfo>() {

                    @Override
                    public void onSuccess(WCloudDeviceBasicInfo data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * product_key and token are optional: each is added only when non-empty, so with both empty
     * the service receives an empty map. For example, productKey "A" with a null deviceToken
     * yields a map holding only product_key.
     */
    @Override
    public void getDeviceStatusWithProductKey(int houseId, String deviceId, String productKey, String deviceToken, WCloudHttpCallback<WCloudDeviceStatus> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(productKey)) {
            params.put("product_key", productKey);
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            params.put("token", deviceToken);
        }
        NetworkManager.getInstance().getDefaultService()
                .getDeviceStatus(houseId, deviceId, params)
                .enqueue(new BaseCallback<WCloudDeviceStatus>() {

                    @Override
                    public void onSuccess(WCloudDeviceStatus data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Batch query of device properties: the whole request list is wrapped under a single list key
     * and sent to the message service rather than the default one, and the result is a
     * WCloudListInfo of WCloudDeviceProperty.
     */
    @Override
    public void getDevicesStatus(List<WCloudDeviceRequestInfo> list, WCloudHttpCallback<WCloudListInfo<WCloudDeviceProperty>> httpCallback) {
        // A null or empty list only logs and returns: no request is made and the callback is never
        // called, so a caller waiting on it is not notified.
        if (list == null || list.size() == 0) {
            LogUtil.i("list is null");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("list", list);
        NetworkManager.getInstance().getMessageService()
                .listShadowDevices(params)
                .enqueue(new BaseCallback<WCloudListInfo<WCloudDeviceProperty>>() {

                    @Override
                    public void onSuccess(WCloudListInfo<WCloudDeviceProperty> data) {
                        // The callback is checked on both paths, so passing null still performs
                        // the request but discards its result.
                        if (httpCallback != null) {
                            httpCallback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (httpCallback != null) {
                            httpCallback.httpFailureCallback(error);
                        }
                    }
                });
    }

    /**
     * Fetches the latest firmware entries for the house. The service already returns a plain list,
     * so nothing is unwrapped here, unlike in getGroupListOfDevice.
     */
    @Override
    public void getFirmwareListInHouse(String houseId, WCloudHttpCallback<List<WCloudDeviceFirmwareInfo>> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getHouseLatestFirmwares(houseId)
                .enqueue(new BaseCallback<List<WCloudDeviceFirmwareInfo>>() {

                    @Override
                    public void onSuccess(List<WCloudDeviceFirmwareInfo> data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * The result arrives as a WCloudGroupInfo, the same type that createGroup delivers, and is
     * passed on unchanged.
     */
    @Override
    public void getGroupDeviceList(int houseId, int groupId, WCloudHttpCallback<WCloudGroupInfo> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getGroupDevices(houseId, groupId)
                .enqueue(new BaseCallback<WCloudGroupInfo>() {

                    @Override
                    public void onSuccess(WCloudGroupInfo data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * The service wraps the groups in a WCloudListInfo; this method unwraps it so the caller
     * receives the list returned by getList.
     */
    @Override
    public void getGroupListOfDevice(int houseId, String deviceId, WCloudHttpCallback<List<WCloudGroupInfo>> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getDeviceGroups(houseId, deviceId)
                .enqueue(new BaseCallback<WCloudListInfo<WCloudGroupInfo>>() {

                    @Override
                    public void onSuccess(WCloudListInfo<WCloudGroupInfo> data) {
                        // A null payload on an otherwise successful response is turned into a
                        // failure carrying the DATA_ERROR code and message. A missing payload is
                        // therefore reported through httpFailureCallback rather than as a success
                        // with null.
                        if (data != null) {
                            httpCallback.httpSuccessCallback(data.getList());
                        } else {
                            WCloudHTTPError.ErrorType errorType = WCloudHTTPError.ErrorType.DATA_ERROR;
                            httpCallback.httpFailureCallback(new WCloudHTTPError(errorType.getErrorCode(),errorType.getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Looks up the sub-product keys for productKey and delivers them to the callback as a list of
     * strings.
     */
    @Override
    public void getGroupProductKeys(String productKey, WCloudHttpCallback<List<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_key", productKey);
        // productKey alone is passed to the service.
        NetworkManager.getInstance().getDefaultService()
                .getSubProducts(productKey)
                .enqueue(new BaseCallback<WCloudListInfo<String>>() {

                    @Override
                    public void onSuccess(WCloudListInfo<String> data) {
                        // A null wrapper becomes an empty list, so the caller gets an empty
                        // success instead of a failure. getGroupListOfDevice reports a failure in
                        // the same case.
                        if (callback != null) {
                            callback.httpSuccessCallback(data == null ? Collections.emptyList() : data.getList());
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (callback != null) {
                            callback.httpFailureCallback(error);
                        }
                    }
                });
    }

    /**
     * Asks the service for a device address in the given house and room; meshType is passed
     * through unchecked.
     */
    @Override
    public void getMeshAddress(int houseId, int roomId, int meshType, WCloudHttpCallback<WCloudDevAddress> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getDeviceAddress(houseId, roomId, meshType)
                .enqueue(new BaseCallback<WCloudDevAddress>() {

                    @Override
                    public void onSuccess(WCloudDevAddress data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Builds the same five fields as fetchDeviceParingToken plus house_id and calls the same
     * createPairingToken endpoint, so the two methods differ only in whether the request carries a
     * house. For houseId 12, the map holds six keys, with house_id mapped to 12.
     */
    @Override
    public void getParingToken(int houseId, int expireTime, String extra, String pairingType, String region, String timeZoneId, WCloudHttpCallback<WCloudParingToken> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("expire_time", expireTime);
        params.put("extra", extra);
        params.put("paring_type", pairingType);
        params.put("region", region);
        params.put("time_zone_id", timeZoneId);
        params.put("house_id", houseId);
        NetworkManager.getInstance().getDefaultService()
                .createPairingToken(params)
                .enqueue(new BaseCallback<WCloudParingToken>() {

                    @Override
                    public void onSuccess(WCloudParingToken data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });

    }

    /**
     * Fetches panel information for a product. The request carries product_key plus mobile_os
     * fixed at 1. Instead of an anonymous BaseCallback, the caller's callback is adapted with
     * BaseCallback.convertCallback.
     */
    @Override
    public void getRNPanel(String productKey, WCloudHttpCallback<WCloudDevicePanelInfo> callback) {
        // A null or empty productKey fails at once, before any request, with code -1 and a fixed
        // message. The callback is invoked directly here, so it must be non-null.
        if (TextUtils.isEmpty(productKey)){
            callback.httpFailureCallback(new WCloudHTTPError(-1,"参数为空"));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("product_key",productKey);
        params.put("mobile_os",1);
        NetworkManager.getInstance().getDefaultService().getPanelInfo(params)
                .enqueue(BaseCallback.convertCallback(callback));
    }

    /**
     * Passes the caller's params map straight to the openVideoTest service call; nothing is added
     * or checked here.
     */
    @Override
    public void openCameraCloud(Map<String, Object> params, WCloudHttpCallback<Object> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .openVideoTest(params)
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Queries the bind result keyed by a token string and delivers the WCloudDeviceBindResult
     * unchanged.
     */
    @Override
    public void queryDeviceOnCloudWithToken(String token, WCloudHttpCallback<WCloudDeviceBindResult> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .getDeviceBindResult(token)
                .enqueue(new BaseCallback<WCloudDeviceBindResult>() {

                    @Override
                    public void onSuccess(WCloudDeviceBindResult data) {
                        httpCallback.httpSuccessCallback(data);

                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Converts the CommandParams to a request map with toParams and sends it. params must be
     * non-null, because toParams is called before any request is made.
     */
    @Override
    public void sendDeviceCommand(WCloudDeviceRegistration.CommandParams params, WCloudHttpCallback<Object> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .sendDeviceCommands(params.toParams())
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }
                });
    }

    /**
     * Group variant of sendDeviceCommand: it uses the same toParams conversion, with houseId and
     * groupId selecting the target group. Unlike the overload that takes cmdType and payload, this
     * one checks the callback for null before each use.
     */
    @Override
    public void sendGroupCommand(int houseId, int groupId, WCloudDeviceRegistration.CommandParams params, WCloudHttpCallback<Object> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .sendGroupCommands(houseId, groupId, params.toParams())
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        if (httpCallback != null) {
                            httpCallback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (httpCallback != null) {
                            httpCallback.httpFailureCallback(error);
                        }
                    }
                });
    }

    /**
     * deviceId comes first in this method's parameters, but the service call takes houseId first,
     * so the order is swapped when forwarding. A null callback is tolerated on both paths.
     */
    @Override
    public void unbindDevice(String deviceId, int houseId, WCloudHttpCallback<Object> httpCallback) {
        NetworkManager.getInstance().getDefaultService()
                .deleteDevice(houseId, deviceId)
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        if (httpCallback != null) {
                            httpCallback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (httpCallback != null) {
                            httpCallback.httpFailureCallback(error);
                        }
                    }
                });
    }

    /**
     * Only non-empty fields are put into the body, so an empty deviceName or meshJson is omitted
     * rather than sent as an empty value. deviceId is used in the service call and, when
     * non-empty, also in the body.
     */
    @Override
    public void updateDeviceInfo(int houseId, String deviceId, String deviceName, String meshJson, WCloudHttpCallback<WCloudDeviceBasicInfo> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            params.put("device_name", deviceName);
        }
        if (!TextUtils.isEmpty(meshJson)) {
            params.put("mesh_json", meshJson);
        }
        NetworkManager.getInstance().getDefaultService()
                .updateDeviceInfo(houseId, deviceId, params)
                .enqueue(new BaseCallback<WCloudDeviceBasicInfo>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(WCloudDeviceBasicInfo data) {
                        httpCallback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Moves the device by sending only room_id in the body; the house and device identifiers go
     * into the service call's other arguments.
     */
    @Override
    public void updateDeviceRoom(String deviceId, int tartgetRoomId, int houseId, WCloudHttpCallback<Object> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", tartgetRoomId);
        NetworkManager.getInstance().getDefaultService()
                .moveDeviceToRoom(houseId, deviceId, params)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * A null devices list is replaced with an empty one, so the devices key is always present. The
     * list is sent as given, without the reduction to device_id and product_key that createGroup
     * applies.
     */
    @Override
    public void updateGroupDeviceList(int houseId, int groupId, List<WCloudGroupDevice> devices, WCloudHttpCallback<Object> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("devices", devices == null ? Collections.emptyList() : devices);
        NetworkManager.getInstance().getDefaultService()
                .addDevicesToGroup(houseId, groupId, params)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Only group_name is sent, and it is put into the map even when it is null.
     */
    @Override
    public void updateGroupName(int houseId, int groupId, String groupName, WCloudHttpCallback<Object> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_name", groupName);
        NetworkManager.getInstance().getDefaultService()
                .updateDeviceGroup(houseId, groupId, params)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Builds the command body directly from cmdType and payload instead of from CommandParams,
     * then uses the same sendGroupCommands endpoint. For cmdType 2, the body holds cmd_type 2 and
     * the payload map as given. httpCallback is called here without a null check.
     */
    @Override
    public void sendGroupCommand(int houseId, int groupId, int cmdType, Map<String, Object> payload, WCloudHttpCallback<Object> httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd_type", cmdType);
        params.put("payload", payload);
        NetworkManager.getInstance().getDefaultService()
                .sendGroupCommands(houseId, groupId, params)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        httpCallback.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        httpCallback.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Adds a device from a share code sent as share_code, and passes the returned WCloudDevice to
     * the callback.
     */
    @Override
    public void addVirtualDevice(String shareCode, WCloudHttpCallback<WCloudDevice> callback) {
        // As in bindDevice, a null callback or an empty share code returns silently, with no
        // request made and no failure reported.
        if (callback==null||TextUtils.isEmpty(shareCode)){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("share_code",shareCode);
        NetworkManager.getInstance().getDefaultService().addVirtualDevice(params)
                .enqueue(new BaseCallback<WCloudDevice>() {
                    @Override
                    public void onSuccess(WCloudDevice data) {
                        callback.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }
                });

    }
}
