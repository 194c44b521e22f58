/*
 * Declares the product requests: features of a device type usable as scene conditions or actions,
 * the product list, the guide, spec and simple info looked up by product key, the shared panel
 * experience, and the voice skill, guide and verify-code requests. Every method reports through a
 * WCloudHttpCallback typed with the server entity it returns.
 */
package com.lanmenex.syretro.data.repository.product.source;

import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudArrayProductSimpleInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductGuide;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpec;

import java.util.List;

/**
 * Product, product feature and voice speaker requests.
 */
public interface ProductDataSource {

    /**
     * 获取产品可作为条件的功能
     */
    void fetchProductConditionFeatures(String deviceType, WCloudHttpCallback<List<WCloudDeviceFeatureInfo>> callback);

    /**
     * 获取产品可作为动作的功能
     */
    void fetchProductActionFeatures(String deviceType, WCloudHttpCallback<List<WCloudDeviceFeatureInfo>> callback);

    /**
     * Takes no filter; the whole product list comes back through the callback.
     */
    void fetchProductList(WCloudHttpCallback<List<WCloudProductInfo>> callback);

    void fetchProductGuide(String productKey, WCloudHttpCallback<List<WCloudProductGuide>> callback);

    void fetchProductSpec(String productKey, WCloudHttpCallback<List<WCloudSpec>> callback);

    /**
     * Unlike the guide and spec lookups, which return lists, this returns one
     * WCloudArrayProductSimpleInfo for the key.
     */
    void fetchInfoByProductKey(String productKey, WCloudHttpCallback<WCloudArrayProductSimpleInfo> callback);

    void fetchVoiceSkills(String group, WCloudHttpCallback<List<WCloudVoiceSkillsConfigInfo>> callback);

    void panelExperience(String shareCode, WCloudHttpCallback<WCloudProductPanelExpInfo> callback);

    void fetchVoiceGuide(String speaker, WCloudHttpCallback<WCloudSpeaker> callback);

    void voiceCreateVerifyCode(String platform, WCloudHttpCallback<WCloudSpeakerVerifyCode> callback);
}
