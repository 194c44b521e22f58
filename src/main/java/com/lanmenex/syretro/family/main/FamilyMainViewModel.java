/*
 * Backs the family home screen. It exposes the current house, its rooms, devices and groups,
 * device status, weather and BLE scan results as LiveData or observable fields for the screen to
 * watch. Room, device and group lists are switchMapped on the model's house-id LiveData, so
 * switchHouse re-targets all three at once. refreshData fetches houses, loads mesh nodes and then
 * calls fetchDeviceProperties, which posts offlineDevices. Scan results flow through
 * startAutoScan, fetchProductInfo and setFoundDeviceWebData into foundBleDevice. Push taps are
 * routed through an observer that registerAliPush stores, and onCleared releases the shared BLE,
 * mesh and control singletons.
 */
package com.lanmenex.syretro.family.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Transformations;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.huawei.secure.android.common.util.LogsUtil;
import com.worthcloud.avlib.listener.OnTopicListener;
import com.worthcloud.avlib.listener.OperateListener;
import com.worthcloud.util.JsonUtils;
import com.zdk.ble.mode.ProductDevice;
import com.zdk.ble.mode.ProductScanDevice;
import com.zdk.ble.mode.WebProduct;
import com.zdk.ble.scan.ScanListener;
import com.zdk.ble.scan.ScanManager;
import com.zdk.ble.utils.BleUtils;
import com.lanmenex.syretro.blemesh.BleMeshManager;
import com.lanmenex.syretro.blemesh.model.PrivateDevice;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.common.react.PackageInfo;
import com.lanmenex.syretro.common.react.ReactNativeManager;
import com.lanmenex.syretro.common.service.BleDeviceConnector;
import com.lanmenex.syretro.common.service.ControlDelegateService;
import com.lanmenex.syretro.common.utils.SystemUtils;
import com.lanmenex.syretro.common.ws.WSMessageCallback;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomAndDeviceList;
import com.lanmenex.syretro.data.entity.DeviceTopicRNRespMessage;
import com.lanmenex.syretro.data.entity.Product;
import com.lanmenex.syretro.data.event.DeviceTopicMessage;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.data.repository.weather.WeatherRepository;
import com.lanmenex.syretro.data.repository.weather.source.WeatherDataSourceImpl;
import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRequestInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupDevice;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductSimpleInfo;
import com.lanmenex.syretro.sdk.push.WCloudAliPushManager;
import com.lanmenex.syretro.sdk.push.WCloudCPushMessage;
import com.lanmenex.syretro.sdk.push.WCloudPushMessageObserver;
import com.lanmenex.syretro.sdk.push.constant.WCloudMessageCommand.Device;
import com.lanmenex.syretro.sdk.utils.LogUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 首页 viewmodel
 */
public class FamilyMainViewModel extends DeviceControlViewModel<FamilyMainModel> implements OnTopicListener {
    //家庭名称
    public ObservableField<String> familyName = new ObservableField<>();
    //天气信息
    private MutableLiveData<ViewState<WCloudWeatherInfo.HeWeather6Bean>> weatherInfoModel = new MutableLiveData<>();
    //首页刷新数据
    private final MediatorLiveData<Boolean> isRefreshData = new MediatorLiveData<>();
    //mesh就绪
    private final MediatorLiveData<Boolean> isMeshReady = new MediatorLiveData<>();
    //初始化worthcloudsdk 事件
    private final MutableLiveData<Boolean> initWorthCloudSDKEvent = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mBleEnableEvent = new MutableLiveData<>();
    /**
     * Every entry that is not yet disposed is disposed in onCleared.
     */
    private final ArrayList<Disposable> mDisposables = new ArrayList<>();
    //通知
    private final MutableLiveData<Map<String, String>> notificationEvent = new MutableLiveData<>();
    //离线设备
    private final MediatorLiveData<List<DeviceDetail>> offlineDevices = new MediatorLiveData<>();
    //扫描结果
    private ArrayList<ProductScanDevice> bleDeviceList = new ArrayList<>();
    //扫描发现的设备
    private final MutableLiveData<ProductScanDevice> foundBleDevice = new MutableLiveData<>();
    /**
     * True or false list/grid choice, persisted under "device_show_way" so the constructor can
     * restore it.
     */
    private final MutableLiveData<Boolean> devicesShowWay = new MutableLiveData<>();
    //联网状态
    private final MutableLiveData<Boolean> networkState = new MutableLiveData<>();
    /**
     * Read synchronously by refreshData's error path and openCameraActivity, so it holds whatever
     * value the model last delivered, possibly null.
     */
    private LiveData<HouseDetail> mHouseDetail;
    /**
     * Derived with switchMap in the constructor, so it re-queries whenever the house id emits and
     * only while it is observed.
     */
    private LiveData<List<RoomAndDeviceList>> mRoomList;
    private LiveData<List<DeviceDetail>> mDeviceList;
    private LiveData<List<DeviceDetail>> mGroupList;
    private WeatherRepository weatherRepository;
    /**
     * Gate checked by the scan listener and passed to BleDeviceConnector.updateDeviceList; it
     * defaults to true, so found devices are looked up until setScanProvisionFlag(false) is
     * called.
     */
    private boolean isScanProvision = true;
    //viewpager是否允许用户滑动
    public MutableLiveData<Boolean> viewPagerUserInputEnabled = new MutableLiveData<>(true);
    /**
     * Reset to false on every switchHouse.
     */
    private AtomicBoolean isInnit = new AtomicBoolean(false);
    private Disposable mDisposable;
    /**
     * Null until registerAliPush runs; initNotificationOpenListener's forwarder drops vendor
     * notices while it is null.
     */
    private WCloudPushMessageObserver mPushMessageObserver;

    public FamilyMainViewModel(Application application, FamilyMainModel model) {
        super(application, model);
        long startTime = System.currentTimeMillis();
        // SDK init is asynchronous; its outcome arrives later on initWorthCloudSDKEvent, so
        // nothing below waits for it.
        initWorthCloudSDK();
        initNotificationListener();
        initNotificationOpenListener();
        mHouseDetail = mModel.getHouseDetail();
        LiveData<Integer> houseIdLiveData = model.getHouseIdLiveData();
        // Each new house id swaps the room, device and group sources to that house's queries.
        mRoomList = Transformations.switchMap(houseIdLiveData, model::getRoomList);
        mDeviceList = Transformations.switchMap(houseIdLiveData, model::getDeviceListOrder);
        mGroupList = Transformations.switchMap(houseIdLiveData, model::getGroupListOrder);
        weatherRepository = WeatherRepository.getInstance(new WeatherDataSourceImpl());
        // The initial loading view stays up until refreshData's first callback posts false.
        getShowInitLoadingViewEvent().postValue(true);
        devicesShowWay.postValue(SPUtils.get().getBoolean("device_show_way"));
        LogUtils.d("耗时", System.currentTimeMillis() - startTime);
    }

    //将设备在线状态置为-1
    private void initDevList() {
        // Returns nothing useful unless the switchMapped list is observed and loaded; a null or
        // empty list leaves nothing to change.
        List<DeviceDetail> deviceDetails = mDeviceList.getValue();
        if (deviceDetails != null && deviceDetails.size() > 0) {
            for (DeviceDetail deviceDetail : deviceDetails) {
                // Mutates the cached objects in place without posting, so observers are not
                // notified.
                deviceDetail.setOnline("-1");
            }
        }
    }

    //初始化cloudsdk
    private void initWorthCloudSDK() {
        // Success and failure both post, so observers of getInitWorthCloudSDK always receive a
        // result; the failure code is dropped.
        SyreTroApplication.getMainApplication().initWorthCloudSDK(new OperateListener() {
            @Override
            public void success() {
                LogsUtil.d("test ===", "SDK初始化成功回调");
                initWorthCloudSDKEvent.postValue(true);
            }

            @Override
            public void fail(long l) {
                initWorthCloudSDKEvent.postValue(false);
            }
        });
    }

    /**
     * 跳转至天气详情Activity
     */
    public void openWeatherDetail(Double lng, Double lat, String city, String distrct) {
        // The distrct parameter is sent under the key "district".
        ARouter.getInstance().build("/weather/detail")
                .withDouble("lng", lng)
                .withDouble("lat", lat)
                .withString("city", city)
                .withString("district", distrct)
                .navigation();
    }

    public MutableLiveData<ProductScanDevice> getFoundBleDevice() {
        return foundBleDevice;
    }

    /**
     * Returns the live list rather than a copy, so callers see later clears and additions.
     */
    public ArrayList<ProductScanDevice> getBleDeviceList() {
        return bleDeviceList;
    }

    public MutableLiveData<Boolean> getBleEnableEvent() {
        return mBleEnableEvent;
    }

    public MutableLiveData<Boolean> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<ViewState<WCloudWeatherInfo.HeWeather6Bean>> getWeatherInfoModel() {
        return weatherInfoModel;
    }

    public void setWeatherInfoModel(MutableLiveData<ViewState<WCloudWeatherInfo.HeWeather6Bean>> weatherInfoModel) {
        // Replacing the field detaches observers of the old LiveData from later weather posts.
        this.weatherInfoModel = weatherInfoModel;
    }

    public LiveData<List<DeviceDetail>> getOfflineDevices() {
        return offlineDevices;
    }

    public LiveData<HouseDetail> getHouseDetail() {
        return mHouseDetail;
    }

    public LiveData<List<RoomAndDeviceList>> getRoomList() {
        return mRoomList;
    }

    public LiveData<List<DeviceDetail>> getDeviceList() {
        return mDeviceList;
    }

    public LiveData<List<DeviceDetail>> getGroupList() {
        return mGroupList;
    }

    public LiveData<List<HouseDetail>> getHouseDetailList() {
        return mModel.getHouseDetailList();
    }

    /**
     * 刷新界面监听
     */
    public LiveData<Boolean> getIsRefreshData() {
        return isRefreshData;
    }

    /**
     * mesh刷新
     */
    public LiveData<Boolean> getIsMeshReady() {
        return isMeshReady;
    }

    /**
     * 初始化worthcloudSDK
     */
    public LiveData<Boolean> getInitWorthCloudSDK() {
        return initWorthCloudSDKEvent;
    }

    /**
     * 通知
     */
    public LiveData<Map<String, String>> getNotification() {
        return notificationEvent;
    }

    public LiveData<Boolean> getDevicesShowWay() {
        return devicesShowWay;
    }

    /**
     * 切换房子后刷新数据
     */
    public void switchHouse(final int houseId) {
        // The steps run in this order: idle the mesh, switch the model's house id (which drives
        // the switchMapped lists), reset isInnit, close BLE links and clear scan results, then
        // reload everything.
        BleMeshManager.getInstance().idle(true);
        mModel.switchHouse(houseId);
        isInnit.set(false);
        BleDeviceConnector.getInstance().closeAll();
        clearScanLogoDevices();
        refreshData();
    }

    public void showDeviceGrid(boolean isList) {
        // Stored before posting so the constructor restores the same layout next time.
        SPUtils.get().putBoolean("device_show_way", isList);
        devicesShowWay.postValue(isList);

    }

    /**
     * 下拉刷新数据
     */
    public void refreshData() {
        // Both the success and error paths end by hiding this loading view.
        getShowLoadingViewEvent().postValue(true);
        // 获取房子列表
        mModel.fetchHouses(viewState -> {
            viewState.onSuccess(houseDetail -> {
                LogUtils.d("数据回来了:" + houseDetail.toString());
                LogUtils.e("mesh config 01");
                // Mesh nodes are built from the freshly fetched house before the status refresh,
                // which then posts offlineDevices.
                mModel.getBleMeshNode(houseDetail);
                fetchDeviceProperties(true);

            });
            // When offline, it falls back to the cached house detail, which may be null, and to
            // locally stored offline devices. Only this path posts networkState, and it always
            // posts false.
            if (viewState instanceof ViewState.Error) {
                LogUtils.e("mesh config 02");
                mModel.getBleMeshNode(getHouseDetail().getValue());
                offlineDevices.postValue(mModel.loadOfflineDevices());
                networkState.postValue(false);
            }
            getShowInitLoadingViewEvent().postValue(false);
            getShowLoadingViewEvent().postValue(false);
        });
    }

    public void checkMeshGroup() {
        mModel.setMeshGroups();
    }

    /**
     * Mesh devices are refreshed first so the status pass sees them.
     */
    public void checKDevAndOnline() {
        mModel.setMeshDevs();
        fetchDeviceProperties(true);
    }

    /**
     * 蓝牙请求，清除列表中的扫描信息
     */
    public void clearLocalScanInfo() {
        bleDeviceList.clear();
    }

    public void startAutoScan() {
        LogUtils.i("== startAutoScan ==");
        // Runs on a pool, so the connector list may update after the listener below is already
        // receiving results.
        asyncLoadBleDevices();
        clearLocalScanInfo();
        // The listener is keyed by this ViewModel so stopScan and stopBleScan can remove it.
        ScanManager.getInstance().addScanListener(this, new ScanListener() {
            @Override
            public void onFinish(List<ProductScanDevice> scanDeviceList) {

            }

            @Override
            public void onDeviceFound(ProductScanDevice scanDevice) {
                // These two checks run for every found device, before the main-switch and
                // provision gates. If deleteMeshDevice reports a removal for the MAC, the
                // connector's device list is reloaded.
                if (scanDevice != null) {
                    if (mModel.deleteMeshDevice(scanDevice.getMacAddress()))
                        asyncLoadBleDevices();
                }
                // A device the connector is handling that now shows up in a scan is dropped from
                // the connector.
                if (scanDevice != null && BleDeviceConnector.getInstance().isInBleManager(scanDevice.getMacAddress())) {
                    LogUtils.e("发现一个正在连接的设备进入了配网模式:" + scanDevice.getMacAddress());
                    BleDeviceConnector.getInstance().removeDeviceByMacAddress(scanDevice.getMacAddress());
                }
                // 首页扫描开关关闭，直接返回
                if (!AppDataRepository.getMainScanBleSwitch())
                    return;

                // 不扫描配网情况，直接返回
                if (!isScanProvision()) {
                    return;
                }
                if (scanDevice == null)
                    return;
                // Mesh products pass only when PrivateDevice.filter returns non-null for the UUID,
                // while non-mesh products always pass. A mesh device with a null filter result is
                // ignored.
                if (ProductDevice.isMeshProduct(scanDevice) && PrivateDevice.filter(scanDevice.getDeviceUUID()) != null) {
                    fetchProductInfo(Collections.singletonList(scanDevice));
                } else if (!ProductDevice.isMeshProduct(scanDevice)) {
                    fetchProductInfo(Collections.singletonList(scanDevice));
                }
            }
        });
        // Started after the listener is registered so early results reach it.
        ScanManager.getInstance().autoScanAndConnect();
    }

    public void setScanProvisionFlag(boolean flag) {
        isScanProvision = flag;
    }

    public boolean isScanProvision() {
        return isScanProvision;
    }

    public void stopScan() {
        // Both stop variants also remove the listener; onPause calls only stopScan, so its
        // listener stays registered.
        ScanManager.getInstance().stopScan().removeScanListener(this);
    }

    public void stopBleScan() {
        ScanManager.getInstance().forceStopScan().removeScanListener(this);
    }

    public void clearScanLogoDevices() {
        // Clearing ScanManager's logo devices too means previously shown devices count as new on
        // their next discovery in setFoundDeviceWebData.
        bleDeviceList.clear();
        ScanManager.getInstance().clearLogoDevices();
    }

    public void scanBleDevice() {

    }

    /**
     * 发送topic消息
     */
    private synchronized void sendTopic(DeviceTopicMessage<?> topic, OnTopicListener listener) {
        // A null topic is ignored.
        if (topic != null) {
            ControlDelegateService.getInstance().sendTopMessage(topic, listener);
        }
    }

    public void fetchDeviceProperties() {
        // The public form always passes true, so it may post offlineDevices.
        fetchDeviceProperties(true);
    }

    public void fetchOtherDeviceProperties() {
        BleMeshManager.getInstance().getMeshNodeStatus();
    }

    /**
     * 获取设备的属性信息
     */
    private void fetchDeviceProperties(boolean isScanBle) {
        // A non-positive saved house id returns without posting offlineDevices. An empty
        // device list posts an empty list only when isScanBle is true.
        int houseId = mModel.getHouseId();
        if (houseId <= 0)
            return;
        List<DeviceDetail> allDev = mModel.getAllDeviceListByHouseId(houseId);
        if (allDev == null || allDev.size() == 0) {
            if (isScanBle)
                offlineDevices.postValue(Collections.emptyList());
            return;
        }


        List<WCloudDeviceRequestInfo> reqDevices = new ArrayList<>();
        List<PackageInfo> packages = new ArrayList<>();
        Set<String> productKeySet = new HashSet<>();
        // Each product key is queued once for a React Native package download, even for BLE
        // devices. Single-BLE devices get their status from the connector, while mesh devices and
        // any device with a MAC are skipped. Only the rest go to the cloud. Example: A(pk1,
        // cloud), B(pk1, mesh), C(pk2, single BLE) gives packages [pk1, pk2] and reqDevices [A].
        for (DeviceDetail detail : allDev) {
            //同步产品
            if (!productKeySet.contains(detail.getProductKey())) {
                productKeySet.add(detail.getProductKey());
                packages.add(PackageInfo.with(detail.getProductKey()));
            }

            if (Product.isSingleBleProduct(detail.getDeviceType())) {
                BleDeviceConnector.getInstance().getDeviceStatus(detail.getDeviceId());
                continue;
            }

            if (Product.isBleMeshProduct(detail.getDeviceType()) || !TextUtils.isEmpty(detail.getMac())) {
                continue;
            }

            WCloudDeviceRequestInfo requestInfo = new WCloudDeviceRequestInfo();
            requestInfo.setDeviceId(detail.getDeviceId());
            requestInfo.setProductKey(detail.getProductKey());
            reqDevices.add(requestInfo);
        }
        // The download runs before the early return below, so packages sync even when no cloud
        // device exists.
        ReactNativeManager.getInstance().silentDownload(packages);

        // With no cloud devices, offlineDevices is not posted here even when isScanBle is true.
        if (reqDevices.isEmpty())
            return;

        // The flag stays true from the request until its callback arrives, whatever the result.
        isCheckDeviceStatus().set(true);
        mModel.fetchDeviceProperties(reqDevices, viewState -> {
            isCheckDeviceStatus().set(false);
            viewState.onSuccess(listInfo -> {
                // An empty result skips the caching below, but the offlineDevices post further
                // down still runs.
                if (listInfo.getList() == null || listInfo.getList().isEmpty()) {
                    return;
                }
                WSMessageCallback.clearAllMessageId();

                for (DeviceDetail deviceDetail : allDev) {
                    String deviceId = deviceDetail.getDeviceId();
                    for (WCloudDeviceProperty property : listInfo.getList()) {
                        if (TextUtils.equals(deviceId, property.getDeviceId())) {
                            // A property with no dp status stops the inner search for that device,
                            // so nothing is cached for it.
                            if (property.getDpStatus() == null)
                                break;
                            // Wraps the single property as a status report and caches its JSON in
                            // SPUtils under the device id.
                            DeviceTopicRNRespMessage statusReport = new DeviceTopicRNRespMessage(Device.STATUS, 0, "", "");
                            statusReport.setData(Collections.singletonList(property));
                            String message = GsonUtils.toJson(statusReport);
                            SPUtils.get().putString(deviceId, message);
                            // Devices of model "sxzes" with a non-empty online value that are not
                            // yet linked get linked here.
                            if (!TextUtils.isEmpty(deviceDetail.getOnline()) && TextUtils.equals("sxzes", deviceDetail.getModel()) && !ControlDelegateService.getInstance().getLinkDevice(deviceId).isLinkSuccess())
                                ControlDelegateService.getInstance().getLinkDevice(deviceId).linkDevice();
                        }
                    }
                }
            });
            viewState.onError(wCloudListInfoError -> getShowErrorViewEvent().postValue(wCloudListInfoError));
            // Posted after both success and error.
            if (isScanBle) {
                offlineDevices.postValue(mModel.loadOfflineDevices());
            }
        });
    }

    public void fetchProductInfo(List<ProductScanDevice> deviceList) {
        StringBuilder productKeyArray = new StringBuilder();
        Set<String> productKeySet = new HashSet<>();
        for (int i = 0; i < deviceList.size(); i++) {
            final ProductScanDevice device = deviceList.get(i);
            String productKey;
            // Mesh devices and devices with an other type use the other web key, while the rest
            // use the web key.
            if (ProductDevice.isMeshProduct(device) || device.getOtherType() != null)
                productKey = device.getOtherWebProductKey();
            else
                productKey = device.getWebProductKey();
            if (!TextUtils.isEmpty(productKey)) {
                // A cached WebProduct is applied at once. Uncached keys are deduplicated into a
                // comma list, for example k1 cached with k2, k2, k3 uncached gives "k2,k3".
                WebProduct webProduct = ScanManager.getInstance().getWebProducts(productKey);
                if (webProduct != null) {
                    setFoundDeviceWebData(webProduct, device);
                } else {
                    if (!productKeySet.contains(productKey)) {
                        productKeySet.add(productKey);
                        productKeyArray.append(productKeyArray.length() > 0 ? "," : "").append(productKey);
                    }
                }
            }
        }
        // Returns without a request when every key was cached or empty.
        if (productKeyArray.toString().isEmpty()) {
            LogUtil.d("productKeyArray is null");
            return;
        }


        mModel.fetchInfoByProductKey(productKeyArray.toString(), viewStatus -> viewStatus.onSuccess(
                listInfo -> {
                    for (WCloudProductSimpleInfo info : listInfo.getList()) {
                        for (ProductScanDevice device : deviceList) {
                            // Products missing an icon or name are skipped. A matching device gets
                            // the product cached in ScanManager, so its next lookup is served from
                            // cache.
                            if (!TextUtils.isEmpty(info.getProductIcon()) && !TextUtils.isEmpty(info.getProductName())) {
                                // For mesh and other-type devices the plain web key is also
                                // compared, not only the other key.
                                if (TextUtils.equals(device.getWebProductKey(), info.getProductKey()) || ((ProductDevice.isMeshProduct(device) || device.getOtherType() != null) && TextUtils.equals(info.getProductKey(), device.getOtherWebProductKey()))) {
                                    WebProduct webProduct = new WebProduct(info.getProductKey(), info.getProductName(), info.getProductIcon(), info.getDomain(), info.getProductPlatform());
                                    ScanManager.getInstance().setWebProduct(webProduct);
                                    setFoundDeviceWebData(webProduct, device);
                                }
                            }
                        }
                    }
                }
        ).onError(error -> getShowErrorViewEvent().postValue(error)));
    }

    /**
     * 设置蓝牙扫描到的设备服务器返回的信息
     *
     * @param webProduct 服务器返回的信息
     * @param device     本地扫描到的设备
     */
    private void setFoundDeviceWebData(WebProduct webProduct, ProductScanDevice device) {
        device.setProductName(webProduct.getProductName());
        device.setProductKey(webProduct.getProductKey());
        device.setProductIcon(webProduct.getProductIcon());
        device.setDomain(webProduct.getDomain());
        device.setProduct_platform(webProduct.getProduct_platform());
        // State 0 is set on every device that gets web data.
        device.setState(0);
        if (BleDeviceConnector.getInstance().isInBleManager(device.getMacAddress())) {
            LogUtils.e("发现一个正在连接的设备进入了配网模式:" + device.getMacAddress());
            BleDeviceConnector.getInstance().removeDeviceByMacAddress(device.getMacAddress());
        }
        // Deduplication relies on ProductScanDevice equality.
        if (!bleDeviceList.contains(device)) {
            Set<ProductScanDevice> logoDevices = ScanManager.getInstance().getLogoDevices();
            bleDeviceList.add(device);
            // A device not yet in the logo set is posted, raises the found flag and is added to
            // the logo list. A logo device is posted only while the flag is set, and otherwise it
            // is just recorded in bleDeviceList.
            if (!logoDevices.contains(device)) {
                // Several postValue calls before the main thread runs deliver only the last device
                // to observers.
                foundBleDevice.postValue(device);
                ScanManager.getInstance().setFoundFlag(true);
                ScanManager.getInstance().fixLogoDeviceList(device);
            } else if (ScanManager.getInstance().isFoundFlag()) {
                foundBleDevice.postValue(device);
                ScanManager.getInstance().fixLogoDeviceList(device);
            }
        }
    }

    public String returnUserId() {
        return mModel.getUserId();
    }

    /**
     * 打开蓝牙
     */
    public void checkEnableAndScan() {
        BleUtils.enableBle();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The shared mesh, control and BLE connector singletons are released when the screen's
        // ViewModel goes away.
        BleMeshManager.getInstance().clear();
        ControlDelegateService.getInstance().clear();
        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
        BleDeviceConnector.getInstance().onCleared();
        for (Disposable disposable : mDisposables) {
            if (!disposable.isDisposed()) disposable.dispose();
        }
    }

    /**
     * 刷新获取天气数据
     */
    public void refreshWeatherInfo(double lng, double lat) {
        // Loading is posted first. An error goes to the shared error event rather than
        // weatherInfoModel, so this LiveData keeps the loading state in that case.
        weatherInfoModel.postValue(ViewState.ofLoading());
        weatherRepository.requsetWeatherNow(lng, lat, viewState -> viewState.onSuccess(
                weatherNow -> weatherInfoModel.postValue(ViewState.ofSuccess(weatherNow))
        ).onError(
                error -> getShowErrorViewEvent().postValue(error)
        ).onComplete(
                aVoid -> getShowLoadingViewEvent().postValue(false)
        ));
    }

    public void refreshWeatherInfoFailed(int code, String message) {
        weatherInfoModel.postValue(ViewState.ofError(code, message));
    }

    public void refreshWeatherInfoNoPermission() {
        // Code -1 marks the missing-permission case.
        weatherInfoModel.postValue(ViewState.ofError(-1, "没有权限"));
    }

    @Override
    public void onConnectActive(boolean b) {

    }

    public void deleteDevice(String mDeviceId) {
        // An unknown id does nothing. After deletion an empty WCloudGroupDevice event is posted
        // whatever the returned view state holds.
        DeviceDetail deviceDetail = mModel.getDeviceById(mDeviceId);
        if (deviceDetail != null) {
            mModel.deleteDevice(deviceDetail, stringViewState -> EventBus.getDefault().post(new WCloudGroupDevice()));
        }
    }

    /**
     * 绑定阿里推送账号并监听通知点击
     */
    public void registerAliPush() {
        // Bind results are only logged.
        WCloudAliPushManager.bindAccount(mModel.getLoggedInAuthorization().getUid(), new WCloudAliPushManager.PushCommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("alipush: bind success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.d("alipush: bind fail");
            }
        });
        // The observer is stored in the field in the same expression so the vendor-channel
        // forwarder can reuse it.
        WCloudAliPushManager.setOnMessageObserver(mPushMessageObserver = new WCloudPushMessageObserver() {
            @Override
            public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
                LogsUtil.d("onOpenNotification ===", extraMap);
                try {
                    Map<?, ?> map = JsonUtils.jsonToMap(extraMap);
                    // "message" opens the message center. "event" opens the camera screen only
                    // when the raw extras contain device_id and the camera activity is not already
                    // on top.
                    String msgType = (String) map.get("msg_type");
                    if (TextUtils.equals(msgType, "message")) {
                        ARouter.getInstance().build("/user/message_center")
                                .withString("msgType", msgType)
                                .withBoolean("isNewMessage", true)
                                .navigation();
                    } else if (TextUtils.equals(msgType, "event")) {
                        LogUtils.d("msgMap ===", map);
                        if (extraMap.contains("device_id") && !SystemUtils.isTopActivity("CameraActivity", SyreTroApplication.getAppContext())) {
                            // The extras are parsed again with Gson to read device_id as a string.
                            String deviceId = (String) new Gson().fromJson(extraMap, HashMap.class).get("device_id");
                            openCameraActivity(deviceId);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(Context context, WCloudCPushMessage cPushMessage) {

            }

            @Override
            public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {

            }
        });
    }

    public void initNotificationListener() {
    }

    public void initNotificationOpenListener() {
        // a vendor channel's notice opens PopupPushActivity: route it as registerAliPush's observer does
        WCloudAliPushManager.setOnSysMessageObserver((title, summary, extMap) -> {
            if (mPushMessageObserver != null && extMap != null) {
                // The map is re-serialized to JSON so it takes the same parsing path as a normal
                // notification tap.
                mPushMessageObserver.onNotificationOpened(getApplication(), title, summary, new Gson().toJson(extMap));
            }
        });
    }

    @Override
    public void onTopicMessage(String json) {

    }

    /**
     * 打开摄像头页面
     *
     * @param deviceId 设备ID
     */
    public void openCameraActivity(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) return;
        // The house is read on the calling thread and the device is looked up on a single
        // background pool. Navigation happens on the UI thread only when the device belongs to the
        // current house.
        HouseDetail houseDetail = mHouseDetail.getValue();
        //获取设备
        ThreadUtils.getSinglePool().execute(() -> {
            final DeviceDetail deviceDetail = mModel.getDeviceById(deviceId);
            if (deviceDetail != null && houseDetail != null && deviceDetail.getHouseId() == houseDetail.getHouseId()) {
                ThreadUtils.runOnUiThread(() -> ARouter.getInstance().build("/device/camera").withSerializable("deviceId", deviceId).navigation());
            }
        });

    }


    public void asyncLoadBleDevices() {
        LogUtils.w("同步要连接的蓝牙设备");
        // Loads offline devices off the main thread and hands them to the connector together with
        // the current provision flag.
        ThreadUtils.getFixedPool(3).execute(() -> {
            List<DeviceDetail> list = mModel.loadOfflineDevices();
            BleDeviceConnector.getInstance().updateDeviceList(list, isScanProvision());
        });
    }

    /**
     * Runs only if this ViewModel is registered as a lifecycle observer. It stops scanning but
     * keeps the scan listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        ScanManager.getInstance().stopScan();
    }
}
