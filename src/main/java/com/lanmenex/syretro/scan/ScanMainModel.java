/*
 * Turns a scanned code into a single cloud call: joining a shared house, accepting a shared
 * device, adding a virtual device, or opening a panel experience. Each method wraps the caller's
 * callback with toViewState and hands it to one of three data sources built with the model. No
 * state is kept between calls.
 */
package com.lanmenex.syretro.scan;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseFamilyModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSourceImpl;
import com.lanmenex.syretro.data.repository.product.source.ProductDataSourceImpl;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;

/**
 * 扫码 model: what a scanned code leads to: a share, a house invite, a virtual device or a panel
 * experience.
 */
public class ScanMainModel extends BaseFamilyModel {

    private final DeviceDataSourceImpl mDeviceDataSource;
    private final ProductDataSourceImpl mProductDataSource;
    /**
     * Built without the application, unlike the two sources below.
     */
    private final UserDataSourceImpl mUserDataSource = new UserDataSourceImpl();

    public ScanMainModel(Application application) {
        super(application);
        mDeviceDataSource = new DeviceDataSourceImpl(application);
        mProductDataSource = new ProductDataSourceImpl(application);
    }

    /**
     * The house id comes from the caller rather than from getHouseId, so it need not be the
     * current house.
     */
    public void shareHouse(int houseId, String account, OnViewStateCallback<Object> callback) {
        mUserDataSource.shareHouse(houseId, account, toViewState(callback));
    }

    public void shareDeviceByShareCode(String shareCode, OnViewStateCallback<WCloudStayShare> callback) {
        mDeviceDataSource.shareDeviceByShareCode(shareCode, toViewState(callback));
    }

    public void addVirtualDeviceByShareCode(String shareCode, OnViewStateCallback<WCloudDevice> callback) {
        mDeviceDataSource.addVirtualDeviceByShareCode(shareCode, toViewState(callback));
    }

    public void panelExperience(String shareCode, OnViewStateCallback<WCloudProductPanelExpInfo> callback) {
        mProductDataSource.panelExperience(shareCode, toViewState(callback));
    }
}
