/*
 * Reuses the condition picker's lookup unchanged, giving the action picker the current house's
 * devices.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import com.lanmenex.syretro.smart.model.IntelligentModel;

/**
 * 选择动作设备：与选择条件设备相同，当前家庭的设备
 */
public class SceneTaskSettingViewModel extends SceneConditionSettingViewModel {

    public SceneTaskSettingViewModel(Application application, IntelligentModel model) {
        super(application, model);
    }
}
