/*
 * Loads a product's scene features and exposes the part matching the chosen role: trigger features
 * for conditions, and implement features for any other type. The result is posted to featureList,
 * with loading and error events around the request.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;
import com.lanmenex.syretro.smart.constant.DeviceFuncType;
import com.lanmenex.syretro.smart.model.IntelligentModel;

import java.util.List;

/**
 * 产品可用于场景的功能
 */
public class SceneDeviceFeaturesViewModel extends BaseViewModel<IntelligentModel> {

    private final MutableLiveData<List<WCloudDeviceFeatureInfo>> featureList = new MutableLiveData<>();

    public SceneDeviceFeaturesViewModel(Application application, IntelligentModel model) {
        super(application, model);
    }

    public LiveData<List<WCloudDeviceFeatureInfo>> getFeatureList() {
        return featureList;
    }

    /**
     * 条件取产品的 trigger 功能，动作取 implement 功能
     */
    public void fetchProductConditionFeatures(DeviceFuncType funcType, String productKey) {
        getShowLoadingViewEvent().postValue(true);
        // funcType is captured per request, so each reply posts its own list, and observers keep
        // whichever reply arrives last.
        mModel.fetchProductFeatures(productKey, state -> state
                .onSuccess(info -> featureList.postValue(funcType == DeviceFuncType.CONDITION ? info.getTrigger() : info.getImplement()))
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(unused -> getShowLoadingViewEvent().postValue(false)));
    }
}
