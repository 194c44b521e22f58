/*
 * Holds the conditions already chosen, shared between the action picking pages so they travel with
 * the new actions; the public field is set by the pages that use it.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;

import java.util.List;

/**
 * 选择动作页面共享的数据：之前已选的条件，随新动作一起传递
 */
public class SceneNewTaskSettingViewModel extends CommonViewModel {

    public List<WCloudSceneCondtion> sceneConditions;

    public SceneNewTaskSettingViewModel(Application application) {
        super(application);
    }
}
