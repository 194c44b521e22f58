/*
 * Product data is fetched by forwarding each request to the SDK's product or other API and handing
 * the outcome to the caller's callback. Most methods pass the caller's callback straight through,
 * so the SDK reports to it directly. The two feature fetches send the same getProductFeatures
 * request and differ only in which list they take from the returned parent info: the trigger list
 * for conditions, the implement list for actions. The guide fetch wraps the callback so it can log
 * a failure's message before passing it on.
 */
package com.lanmenex.syretro.data.repository.product.source;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudArrayProductSimpleInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductGuide;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpec;

import java.util.List;

public class ProductDataSourceImpl implements ProductDataSource {

    /**
     * Used only by the product-list request, the one SDK call here that takes an Application.
     */
    private final Application mApplication;

    public ProductDataSourceImpl(Application application) {
        mApplication = application;
    }

    @Override
    public void fetchProductConditionFeatures(String deviceType, final WCloudHttpCallback<List<WCloudDeviceFeatureInfo>> callback) {
        // The wrapper narrows the parent result to its trigger list. A null callback drops the
        // response. A null result reports nothing at all, so the caller then hears neither success
        // nor failure.
        WCloudAPISDK.getProductApi().getProductFeatures(deviceType, new WCloudHttpCallback<WCloudDeviceFeatureParentInfo>() {
            @Override
            public void httpSuccessCallback(WCloudDeviceFeatureParentInfo argResult) {
                if (callback != null && argResult != null) {
                    // Only the trigger part is delivered; the implement part of the same response
                    // is discarded here.
                    callback.httpSuccessCallback(argResult.getTrigger());
                }
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // Failures pass through unchanged, with only the callback checked for null.
                if (callback != null) {
                    callback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    @Override
    public void fetchProductActionFeatures(String deviceType, final WCloudHttpCallback<List<WCloudDeviceFeatureInfo>> callback) {
        // This is the same request as the condition fetch, but it keeps the implement list
        // instead. A null result again produces no callback.
        WCloudAPISDK.getProductApi().getProductFeatures(deviceType, new WCloudHttpCallback<WCloudDeviceFeatureParentInfo>() {
            @Override
            public void httpSuccessCallback(WCloudDeviceFeatureParentInfo argResult) {
                if (callback != null && argResult != null) {
                    callback.httpSuccessCallback(argResult.getImplement());
                }
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                if (callback != null) {
                    callback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    @Override
    public void fetchProductList(WCloudHttpCallback<List<WCloudProductInfo>> callback) {
        // The caller's callback goes straight to the SDK, so its null handling is whatever the SDK
        // does.
        WCloudAPISDK.getProductApi().getProductList(mApplication, callback);
    }

    @Override
    public void fetchProductGuide(String productKey, WCloudHttpCallback<List<WCloudProductGuide>> callback) {
        // Both branches call the caller's callback without a null check, so a non-null callback is
        // required here.
        WCloudAPISDK.getProductApi().getProductGuide(productKey, new WCloudHttpCallback<List<WCloudProductGuide>>() {
            @Override
            public void httpSuccessCallback(List<WCloudProductGuide> argProductGuide) {
                callback.httpSuccessCallback(argProductGuide);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // The error message is logged at debug level before the same error object is
                // forwarded.
                LogUtils.d(argHTTPError.getErrorMsg());
                callback.httpFailureCallback(argHTTPError);
            }
        });
    }

    /**
     * From here on, every method hands the caller's callback directly to the SDK, with no wrapping
     * or result shaping.
     */
    @Override
    public void fetchProductSpec(String productKey, WCloudHttpCallback<List<WCloudSpec>> callback) {
        WCloudAPISDK.getProductApi().getProductSpecList(productKey, callback);
    }

    @Override
    public void fetchInfoByProductKey(String productKey, WCloudHttpCallback<WCloudArrayProductSimpleInfo> callback) {
        WCloudAPISDK.getProductApi().getSpecifiedProductInfo(productKey, callback);
    }

    @Override
    public void fetchVoiceSkills(String group, WCloudHttpCallback<List<WCloudVoiceSkillsConfigInfo>> callback) {
        WCloudAPISDK.getOtherApi().getVoiceSkills(group, callback);
    }

    @Override
    public void panelExperience(String shareCode, WCloudHttpCallback<WCloudProductPanelExpInfo> callback) {
        WCloudAPISDK.getProductApi().panelExperience(shareCode, callback);
    }

    @Override
    public void fetchVoiceGuide(String speaker, WCloudHttpCallback<WCloudSpeaker> callback) {
        WCloudAPISDK.getOtherApi().getVoiceGuide(speaker, callback);
    }

    @Override
    public void voiceCreateVerifyCode(String platform, WCloudHttpCallback<WCloudSpeakerVerifyCode> callback) {
        WCloudAPISDK.getOtherApi().voiceCreateVerifyCode(platform, callback);
    }

}
