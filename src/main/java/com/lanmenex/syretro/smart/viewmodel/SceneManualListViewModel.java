/*
 * Fetches the house's scene list for the manual scene picker and posts it whole to one LiveData,
 * with loading and error events around the request.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;
import com.lanmenex.syretro.smart.model.IntelligentModel;

/**
 * 手动场景的选择列表
 */
public class SceneManualListViewModel extends BaseViewModel<IntelligentModel> {

    private final MutableLiveData<WCloudSceneListInfo> sceneDataLiveData = new MutableLiveData<>();

    public SceneManualListViewModel(Application application, IntelligentModel model) {
        super(application, model);
    }

    public LiveData<WCloudSceneListInfo> getSceneDataLiveData() {
        return sceneDataLiveData;
    }

    public void fetchSceneList() {
        getShowLoadingViewEvent().postValue(true);
        // Only a success updates sceneDataLiveData, so after an error it keeps its previous list;
        // loading is lowered in both cases.
        mModel.fetchSceneList(state -> state
                .onSuccess(sceneDataLiveData::postValue)
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(unused -> getShowLoadingViewEvent().postValue(false)));
    }
}
