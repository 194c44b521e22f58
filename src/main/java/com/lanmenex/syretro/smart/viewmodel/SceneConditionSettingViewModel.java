/*
 * Gives the condition device picker the current house's devices as a one-time list read from the
 * database through the model.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.smart.model.IntelligentModel;

import java.util.List;

/**
 * 选择条件设备：当前家庭的设备
 */
public class SceneConditionSettingViewModel extends BaseViewModel<IntelligentModel> {

    public SceneConditionSettingViewModel(Application application, IntelligentModel model) {
        super(application, model);
    }

    /**
     * A snapshot; call again to see later changes.
     */
    public List<DeviceDetail> getAllDeviceListByHouseId() {
        return mModel.getAllDeviceListByHouseId();
    }
}
