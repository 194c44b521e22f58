/*
 * Backs a device settings screen by forwarding each user action to DeviceSettingModel and posting
 * the outcome to a LiveData field that the screen observes. Most actions show the loading
 * indicator first and hide it in the model callback. The deviceId from setDeviceId and the detail
 * LiveData cached by getDeviceById are shared state. The firmware check, the filter-life lookup,
 * renaming and websocket filtering all read them, so the screen should set both before using those
 * features. A websocket listener is registered in the constructor and removed in onCleared, and
 * device push messages arrive through it.
 */
package com.lanmenex.syretro.device.setting;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.worthcloud.net.ResultUtils;
import com.lanmenex.syretro.blemesh.BleMeshManager;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.common.entity.FirmwareUpdateInfo;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.react.PackageInfo;
import com.lanmenex.syretro.common.react.ReactNativeManager;
import com.lanmenex.syretro.common.utils.ByteUtils;
import com.lanmenex.syretro.common.ws.WebsocketRefreshEvent;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.DeviceWithRoomDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.entity.Product;
import com.lanmenex.syretro.data.event.DeviceTopicMessage;
import com.lanmenex.syretro.data.repository.SafeObserver;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.device.R;
import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRequestInfo;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceSettingViewModel extends BaseViewModel<DeviceSettingModel> {
    /**
     * Id of the device this screen shows; set through setDeviceId and compared against incoming
     * websocket messages and firmware requests.
     */
    private String deviceId;
    /**
     * Each result LiveData below carries a ViewState, so one observer handles both success and
     * error for its request.
     */
    private MutableLiveData<ViewState<WCloudDeviceBasicInfo>> basicInfo = new MutableLiveData<>();
    private MutableLiveData<ViewState<WCloudDeviceFirmwareInfo>> firmwareInfo = new MutableLiveData<>();
    private MutableLiveData<ViewState<List<WCloudDeviceLabel>>> deviceLiveLabel = new MutableLiveData<>();
    /**
     * Filter life as a ready-to-show percentage string, for example "90%".
     */
    private MutableLiveData<String> deviceUsePeriod = new MutableLiveData<>();
    private MutableLiveData<ViewState<String>> deleteDevice = new MutableLiveData<>();
    private MutableLiveData<ViewState<Object>> shareDevice = new MutableLiveData<>();
    /**
     * Shared by device and group share-code requests, so the last request to finish decides what
     * the observer sees.
     */
    private MutableLiveData<ViewState<String>> shareCode = new MutableLiveData<>();
    /**
     * Receives the renamed device info, or an empty WCloudDeviceBasicInfo when the name did not
     * change.
     */
    private MutableLiveData<WCloudDeviceBasicInfo> modifyDeviceName = new MutableLiveData<>();
    private final MutableLiveData<DeviceTopicMessage<FirmwareUpdateInfo>> mFirmwareUpdate =
            new MutableLiveData<>();

    /**
     * Filled on the first getDeviceById call and reused afterwards; modifyDeviceName and
     * checkDeviceUsePeriod read its current value.
     */
    private LiveData<DeviceWithRoomDetail> mDeviceDetail;

    private Disposable mDisposable;

    /**
     * Field initializers run before the constructor body, so mSimpleSocketListener already exists
     * when it is added to the application-wide callback list.
     */
    public DeviceSettingViewModel(Application application, DeviceSettingModel model) {
        super(application, model);
        SyreTroApplication.getMainApplication().wsMessageCallbacks.add(mSimpleSocketListener);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public MutableLiveData<ViewState<WCloudDeviceBasicInfo>> getBasicInfo() {
        return basicInfo;
    }

    public MutableLiveData<ViewState<WCloudDeviceFirmwareInfo>> getFirmwareInfo() {
        return firmwareInfo;
    }

    public MutableLiveData<ViewState<List<WCloudDeviceLabel>>> getDeviceLiveLabel() {
        return deviceLiveLabel;
    }

    public MutableLiveData<String> getDeviceUsePeriod() {
        return deviceUsePeriod;
    }

    public MutableLiveData<ViewState<String>> getDeleteDevice() {
        return deleteDevice;
    }

    public MutableLiveData<ViewState<Object>> getShareDevice() {
        return shareDevice;
    }

    public MutableLiveData<ViewState<String>> getShareCode() {
        return shareCode;
    }

    public MutableLiveData<WCloudDeviceBasicInfo> getModifyDeviceName() {
        return modifyDeviceName;
    }

    public LiveData<HouseDetail> getHouseDetail() {
        return mModel.getHouseDetail();
    }

    public LiveData<DeviceTopicMessage<FirmwareUpdateInfo>> getFirmwareUpdate() {
        return mFirmwareUpdate;
    }

    public LiveData<String> getPluginVersion() {
        return mPluginVersion;
    }

    /**
     * Uses no JS bundle file when looking up plugin info.
     */
    public LiveData<DeviceWithRoomDetail> getDeviceById(String deviceId) {
        return getDeviceById(deviceId, null);
    }

    /**
     * Forwards every raw websocket text frame to onWebsocketMessage; onCleared removes it again so
     * a cleared view model stops receiving frames.
     */
    private final WCloudWebsocketCallback mSimpleSocketListener = new WCloudWebsocketCallback() {
        @Override
        public void onMessage(String text) {
            onWebsocketMessage(text);
        }
    };

    /**
     * Mediator so the plugin version can be derived from the device detail LiveData without the
     * screen observing both.
     */
    private final MediatorLiveData<String> mPluginVersion = new MediatorLiveData<>();

    /**
     * Only the first call builds the LiveData, so the deviceId and jsBundleFile of later calls are
     * ignored and the cached instance is returned. The mediator source is therefore added exactly
     * once.
     */
    public LiveData<DeviceWithRoomDetail> getDeviceById(String deviceId, String jsBundleFile) {
        if (mDeviceDetail == null) {
            LiveData<DeviceWithRoomDetail> detail = mModel.getDeviceWithRoomById(deviceId);
            mDeviceDetail = detail;
            // Runs on every non-null emission of the device detail, so each database update of the
            // device triggers a new plugin info lookup keyed by its product key.
            mPluginVersion.addSource(detail, deviceDetail -> {
                if (deviceDetail != null) {
                    ReactNativeManager.getPluginInfo(deviceDetail.deviceDetail.getProductKey(), deviceId, jsBundleFile)
                            .subscribe(new SafeObserver<PackageInfo>() {

                        @Override
                        public void onNext(PackageInfo packageInfo) {
                            mPluginVersion.postValue(packageInfo.getPluginVersion());
                        }

                        // A failed lookup leaves the last plugin version in place.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            });
        }
        return mDeviceDetail;
    }

    public String getUserId() {
        return mModel.getUserId();
    }

    /**
     * Sets loading and the bulk-delete flag before the request; the callback clears both whatever
     * the result.
     */
    public void deleteDevice(DeviceDetail data) {
        getShowLoadingViewEvent().postValue(true);

        // Stays true for the whole time the delete request is in flight and is reset in the
        // callback.
        SPUtils.get().putBoolean("bulk_delete_devices", true);

        // Mesh devices are only removed from the mesh network while connected
        if (null != data && Product.isBleMeshProduct(data.getDeviceType()) && NetworkUtils.isConnected()) {
            BleMeshManager.Companion.getInstance().removeDev(data);
        }


        mModel.deleteDevice(data, new OnViewStateCallback<String>() {
            @Override
            public void onCallback(ViewState<String> result) {
                getShowLoadingViewEvent().postValue(false);
                SPUtils.get().putBoolean("bulk_delete_devices", false);
                deleteDevice.postValue(result);
                // Posted after every delete result, success or error, so other listeners refresh
                // their device data.
                EventBus.getDefault().post(new WebsocketRefreshEvent());
            }
        });
    }

    public void deviceShareByAccount(String deviceId, String account) {
        getShowLoadingViewEvent().postValue(true);
        mModel.shareDeviceByAccount(deviceId, account, viewState -> {
            getShowLoadingViewEvent().postValue(false);
            shareDevice.postValue(viewState);
        });
    }

    /**
     * groupId arrives as a string; if Integer.parseInt fails, the catch only hides the loading
     * indicator and shareDevice gets no value.
     */
    public void shareGroupByAccount(String groupId, String shareAccount) {
        getShowLoadingViewEvent().postValue(true);
        try {
            mModel.shareGroupByAccount(Integer.parseInt(groupId), shareAccount, viewState -> {
                getShowLoadingViewEvent().postValue(false);
                shareDevice.postValue(viewState);
            });
        } catch (Exception e) {
            getShowLoadingViewEvent().postValue(false);
        }
    }

    /**
     * Shares the current house, taken from the model, with the given account; the account is
     * passed as two arguments of the share object. Its result goes to shareDevice like device and
     * group sharing.
     */
    public void shareHouse(String shareAccount) {
        getShowLoadingViewEvent().postValue(true);
        WCloudThingShare share = new WCloudThingShare(shareAccount, 3,
                String.valueOf(mModel.getHouseId()), shareAccount);
        try {
            mModel.shareV2House("house", share, viewState -> {
                getShowLoadingViewEvent().postValue(false);
                shareDevice.postValue(viewState);
            });
        } catch (Exception e) {
            getShowLoadingViewEvent().postValue(false);
        }
    }

    /**
     * The result, success or error, is posted to shareCode once the model answers.
     */
    public void fetchDeviceShareCode(String deviceId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchDeviceShareCode(deviceId, new OnViewStateCallback<String>() {
            @Override
            public void onCallback(ViewState<String> result) {
                getShowLoadingViewEvent().postValue(false);
                shareCode.postValue(result);
            }
        });
    }

    public void fetchDeviceBasicInfo(String deviceId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchDeviceBasicInfo(deviceId, new OnViewStateCallback<WCloudDeviceBasicInfo>() {
            @Override
            public void onCallback(ViewState<WCloudDeviceBasicInfo> result) {
                getShowLoadingViewEvent().postValue(false);
                basicInfo.postValue(result);
            }
        });
    }

    /**
     * Uses the deviceId field rather than a parameter, so setDeviceId must be called first; it
     * hides the loading indicator but does not show it.
     */
    public void checkDevFirmwareVersion(String productKey) {
        mModel.checkDeviceFirmVersion(deviceId, productKey, new OnViewStateCallback<WCloudDeviceFirmwareInfo>() {
            @Override
            public void onCallback(ViewState<WCloudDeviceFirmwareInfo> result) {
                getShowLoadingViewEvent().postValue(false);
                firmwareInfo.postValue(result);
            }
        });
    }

    public void checkDevLabel(String productKey) {
        getShowLoadingViewEvent().postValue(true);
        mModel.checkDeviceLabel(productKey, new OnViewStateCallback<List<WCloudDeviceLabel>>() {
            @Override
            public void onCallback(ViewState<List<WCloudDeviceLabel>> result) {
                getShowLoadingViewEvent().postValue(false);
                deviceLiveLabel.postValue(result);
            }
        });
    }

    /**
     * Delegates directly to the single-BLE comparison for every device type.
     */
    public boolean comparedVersion(DeviceDetail device, String version) {
        return comparedSingleBleVersion(device, version);
    }

    /**
     * Returns true only when the local version is lower than the given version. Empty strings on
     * either side, or a conversion that throws, give false, so no update is offered.
     */
    public boolean comparedSingleBleVersion(DeviceDetail device, String version) {
        String localVer = device.getVersion();
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(localVer)) return false;
        try {
            // Both strings are turned into comparable numbers by the same conversion, so the plain
            // less-than orders them.
            return ByteUtils.meshWebFirmwareVersion2Vid(localVer) < ByteUtils.meshWebFirmwareVersion2Vid(version);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Prefixes the stored version with "V", for example "1.2.0" becomes "V1.2.0".
     */
    public String localVersion(DeviceDetail device) {
        return "V" + device.getVersion();
    }

    /**
     * Needs getDeviceById to have run so a cached detail exists. A name equal to the current one
     * short-circuits without a network call.
     */
    public void modifyDeviceName(String deviceId, String deviceName) {
        // Returns silently when the device detail has not loaded yet or the new name is empty.
        if (mDeviceDetail.getValue() == null || TextUtils.isEmpty(deviceName)) return;
        if (TextUtils.isEmpty(deviceName)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-1,
                    getApplication().getString(R.string.common_input_20_hint)));
            return;
        } else if (TextUtils.equals(deviceName, mDeviceDetail.getValue().deviceDetail.getName())) {
            modifyDeviceName.postValue(new WCloudDeviceBasicInfo());
            return;
        }
        getShowLoadingViewEvent().postValue(true);
        // onComplete hides the loading indicator after either onSuccess or onError has run.
        mModel.modifyDeviceName(mDeviceDetail.getValue().deviceDetail, deviceName, viewState -> {
            viewState
                    .onSuccess(modifyDeviceName::postValue)
                    .onError(getShowErrorViewEvent()::postValue)
                    .onComplete(aVoid -> {
                        getShowLoadingViewEvent().postValue(false);
                    });
        });
    }

    /**
     * Does nothing until the device detail has loaded, because the product key comes from it.
     */
    public void checkDeviceUsePeriod() {
        if (mDeviceDetail != null && mDeviceDetail.getValue() != null) {
            List<WCloudDeviceRequestInfo> deviceInfos = new ArrayList<>();
            WCloudDeviceRequestInfo info = new WCloudDeviceRequestInfo();
            // The request is built from the deviceId field, while matching in the response uses
            // the id stored in the cached detail.
            info.setDeviceId(deviceId);
            info.setProductKey(mDeviceDetail.getValue().deviceDetail.getProductKey());
            deviceInfos.add(info);

            mModel.fetchDeviceProperties(deviceInfos, new OnViewStateCallback<WCloudListInfo<WCloudDeviceProperty>>() {
                @Override
                public void onCallback(ViewState<WCloudListInfo<WCloudDeviceProperty>> state) {
                            // An empty or null list ends the handler without posting anything.
                            state.onSuccess(new Consumer<WCloudListInfo<WCloudDeviceProperty>>() {
                            @Override
                            public void accept(WCloudListInfo<WCloudDeviceProperty> deviceListProperties) {
                                if (deviceListProperties.getList() == null || deviceListProperties.getList().size() == 0)
                                    return;
                                List<WCloudDeviceProperty> deviceList = deviceListProperties.getList();
                                for (WCloudDeviceProperty wCloudDeviceProperty : deviceList) {
                                    // Only the property entry whose device id equals the cached
                                    // device is read.
                                    if (TextUtils.equals(mDeviceDetail.getValue().deviceDetail.getDeviceId(), wCloudDeviceProperty.getDeviceId())) {
                                        for (Map.Entry<String, Object> entry : wCloudDeviceProperty.getDpStatus().entrySet()) {
                                            if (TextUtils.equals(entry.getKey(), "filter_life")) {
                                                try {
                                                    // Gson stores JSON numbers in maps as Double, so the
                                                    // value is cast, truncated and scaled by 10; for
                                                    // example 9.0 becomes "90%". A value of another type
                                                    // throws and is only printed.
                                                    String period = ((Double) entry.getValue()).intValue() * 10 + "%";
                                                    deviceUsePeriod.postValue(period);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Stops the whole scan at the first filter_life key,
                                                // even when reading it failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }).onError(new Consumer<ViewState.Error<WCloudListInfo<WCloudDeviceProperty>>>() {
                            @Override
                            public void accept(ViewState.Error<WCloudListInfo<WCloudDeviceProperty>> wCloudListInfoError) {
                                getShowErrorViewEvent().postValue(wCloudListInfoError);
                            }
                        });
                    }

            });
        }
    }

    /**
     * Reads filter_life as a numeric string from a dp_status map, for example "8" gives "80%".
     */
    private void updateDeviceStatus(List<Map<String, Object>> jMapData) {
        if (jMapData == null) return;
        for (Map<String, Object> data : jMapData) {
            String deviceId = ResultUtils.getStringFromResult(data, "device_id");
            // Returns on the first entry for another device, so later entries in the list are not
            // checked.
            if (!TextUtils.equals(this.deviceId, deviceId)) {
                return;
            }
            Map<String, Object> map = ResultUtils.getMapFromResult(data, "dp_status");
            if (map != null && !TextUtils.isEmpty((String) map.get("filter_life"))) {
                // Integer.valueOf throws on a non-numeric string, and nothing here catches it.
                String period = (Integer.valueOf((String) map.get("filter_life")) * 10) + "%";
                deviceUsePeriod.postValue(period);
                break;
            }
        }
    }

    @Override
    protected void onCleared() {
        // Unregistering first stops websocket frames from reaching this view model while it is
        // being torn down.
        SyreTroApplication.getMainApplication().wsMessageCallbacks.remove(mSimpleSocketListener);

        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
        super.onCleared();
    }

    public LiveData<List<RoomDetail>> getCurHouseAllRooms() {
        return mModel.getCurHouseAllRooms();
    }

    public LiveData<RoomDetail> getRoomById(int roomId) {
        return mModel.getRoomById(roomId);
    }

    public void modifyDeviceRoom(DeviceDetail device, RoomDetail room) {
        getShowLoadingViewEvent().postValue(true);
        mModel.modifyDeviceRoom(Collections.singletonList(device), room, viewState -> {
            viewState
                    .onError(getShowErrorViewEvent()::postValue)
                    .onComplete(aVoid -> getShowLoadingViewEvent().postValue(false));
        });
    }

    /**
     * Integer.parseInt is not guarded here, so a non-numeric groupId throws to the caller after
     * loading was already shown.
     */
    public void fetchGroupShareCode(String groupId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchGroupShareCode(Integer.parseInt(groupId), viewState -> {
            getShowLoadingViewEvent().postValue(false);
            shareCode.postValue(viewState);
        });
    }

    /**
     * Each frame is parsed as a firmware-update topic message; a frame that fails to parse is
     * logged and dropped.
     */
    public void onWebsocketMessage(String text) {
        try {
            DeviceTopicMessage deviceTopicMessage = GsonUtils.fromJson(text, new TypeToken<DeviceTopicMessage<FirmwareUpdateInfo>>() {
            }.getType());
            // Runs for every parsed frame, before the device filter, so any message hides the
            // loading indicator.
            getShowLoadingViewEvent().postValue(false);

            // Frames with no payload object or for another device end here.
            if (deviceTopicMessage == null || !TextUtils.equals(deviceId, deviceTopicMessage.getDeviceId()))
                return;
            if (TextUtils.equals(deviceTopicMessage.getMethod(), "thing.ota.report") && deviceTopicMessage.getData() != null) {
                WCloudDeviceFirmwareInfo info = new WCloudDeviceFirmwareInfo();
                info.setCurrentVersion(((FirmwareUpdateInfo) deviceTopicMessage.getData()).getCurrentVersion());
                info.setVersion(((FirmwareUpdateInfo) deviceTopicMessage.getData()).getUpdateVersion());
                // A progress value from 1 to 100 counts as updating (1), anything else as not
                // updating (0); for example 50 gives 1, while 0 and 101 give 0.
                info.setUpdateStatus((((FirmwareUpdateInfo) deviceTopicMessage.getData()).getUpdateStatus() > 0 && ((FirmwareUpdateInfo) deviceTopicMessage.getData()).getUpdateStatus() <= 100) ? 1 : 0);
                // An update is offered (1) only when the current and target versions differ and no
                // update is running, otherwise 2; for example current 1.0.2, target 1.0.3 and
                // status 0 give 1.
                info.setUpdateAvailable((!TextUtils.equals(((FirmwareUpdateInfo) deviceTopicMessage.getData()).getCurrentVersion(), ((FirmwareUpdateInfo) deviceTopicMessage.getData()).getUpdateVersion()) && info.getUpdateStatus() != 1) ? 1 : 2);


                // Posted to the same LiveData as checkDevFirmwareVersion, so a pushed OTA report
                // replaces the last server check for the observer.
                firmwareInfo.postValue(ViewState.ofSuccess(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
    }

}
