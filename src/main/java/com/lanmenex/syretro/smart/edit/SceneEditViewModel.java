/*
 * Carries the conditions and actions the edit screen was opened with. The activity sets them
 * before adding its fragment, so the fragment can read them from this shared view model.
 */
package com.lanmenex.syretro.smart.edit;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;

import java.util.List;

/**
 * 场景编辑页面的数据：打开页面时带来的待加入的条件和动作
 */
public class SceneEditViewModel extends CommonViewModel {

    public List<WCloudSceneCondtion> sceneConditions;

    public List<WCloudSceneAction> sceneActions;

    public SceneEditViewModel(Application application) {
        super(application);
    }
}
