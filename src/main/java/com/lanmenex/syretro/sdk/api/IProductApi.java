package com.lanmenex.syretro.sdk.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudArrayProductSimpleInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductGuide;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpec;

import java.util.List;

/**
 * Product catalogue requests: panel settings, product list, pairing guides, specs, features,
 * latest firmware and OTA type. The product parameter is named productId throughout, although some
 * docs call it the product key. getProductList is the only method that needs an Android Context.
 * getProductFeatures has the same signature as ISceneApi.getProductFeatures.
 */
@SuppressWarnings("unused")
public interface IProductApi {

    /**
     * 获取产品面板配置信息
     *
     * @param productId 产品ID
     * @param callback  请求回调
     */
    void panelExperience(String productId, WCloudHttpCallback<WCloudProductPanelExpInfo> callback);

    /**
     * 获取产品相关信息
     *
     * @param context  上下文
     * @param callback 请求回调
     */
    void getProductList(@NonNull Context context,
                        WCloudHttpCallback<List<WCloudProductInfo>> callback);

    /**
     * 获取产品的配网流程相关信息
     *
     * @param productId 产品ID
     * @param callback  请求回调
     */
    void getProductGuide(String productId, WCloudHttpCallback< List<WCloudProductGuide>> callback);

    /**
     * 获取指定产品相关信息
     *
     * @param productId 产品Key
     * @param callback   请求回调
     */
    void getSpecifiedProductInfo(String productId,
            WCloudHttpCallback<WCloudArrayProductSimpleInfo> callback);

    /**
     * 获取指定产品规格列表
     *
     * @param productId 产品Key
     * @param callback       请求回调
     */
    void getProductSpecList(String productId,
            WCloudHttpCallback<List<WCloudSpec>> callback);

    /**
     * 获取指定产品所有特性
     *
     * @param productId 产品ID
     * @param callback  请求回调
     */
    void getProductFeatures(String productId,
                            WCloudHttpCallback<WCloudDeviceFeatureParentInfo> callback);

    /**
     * 获取指定设备最新的固件升级信息
     *
     * @param productKey 产品Key
     * @param callback 请求回调
     */
    void getDeviceLatestFirmware(String productKey,
            WCloudHttpCallback<WCloudDeviceFirmwareInfo> callback);

    /**
     * 检查设备OTA类型
     *
     * @param productKey 产品Key
     * @param labelKey    标签Key
     * @param callback 请求回调
     */
    void checkDeviceOTAType(String productKey, String labelKey,
            WCloudHttpCallback<List<WCloudDeviceLabel>> callback);
}
