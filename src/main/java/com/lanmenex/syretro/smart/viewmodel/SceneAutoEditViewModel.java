/*
 * Drives saving, loading and deleting one automatic scene, each reporting through its own
 * LiveData. Create and update share one callback: it posts success to scene, sends errors to the
 * shared error event and lowers loading. Detail and delete post the whole ViewState for the screen
 * to inspect. Loading is raised before detail and delete requests and lowered when their reply
 * arrives.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.smart.model.IntelligentModel;

import java.util.List;

/**
 * 自动场景的新建、编辑和删除
 */
public class SceneAutoEditViewModel extends BaseViewModel<IntelligentModel> {

    /**
     * 新建或修改成功时发出
     */
    private final MutableLiveData<Object> scene = new MutableLiveData<>();
    private final MutableLiveData<ViewState<WCloudSceneDetailInfo>> sceneDetail = new MutableLiveData<>();
    private final MutableLiveData<ViewState<Object>> deleteScene = new MutableLiveData<>();

    public SceneAutoEditViewModel(Application application, IntelligentModel model) {
        super(application, model);
    }

    public LiveData<Object> getScene() {
        return scene;
    }

    public LiveData<ViewState<WCloudSceneDetailInfo>> getSceneDetail() {
        return sceneDetail;
    }

    /**
     * 删除结果
     */
    public LiveData<ViewState<Object>> deleteScene() {
        return deleteScene;
    }

    public int getHouseId() {
        return mModel.getHouseId();
    }

    public List<DeviceDetail> getAllDeviceListByHouseId() {
        return mModel.getAllDeviceListByHouseId();
    }

    public List<SceneDetail> getManualList() {
        return mModel.getManualList();
    }

    /**
     * Unlike fetch and delete, no loading true is posted here; only the false on completion is.
     */
    public void createScene(WCloudSceneDetailInfo info) {
        mModel.createScene(info, saved());
    }

    public void updateScene(WCloudSceneDetailInfo info) {
        mModel.updateScene(info, saved());
    }

    /**
     * Success goes to getScene, failure to the error event; loading ends either way.
     */
    private OnViewStateCallback<Object> saved() {
        // Create and update both feed the same scene LiveData, so an observer cannot tell from the
        // event alone which request succeeded.
        return state -> state.onSuccess(scene::postValue)
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(unused -> getShowLoadingViewEvent().postValue(false));
    }

    public void fetchSceneDetailInfo(String sceneId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchSceneDetailInfo(sceneId, state -> {
            // The whole state is posted, success or error, and the observer checks which it is.
            // Loading is lowered afterwards on every reply.
            sceneDetail.postValue(state);
            getShowLoadingViewEvent().postValue(false);
        });
    }

    public void deleteScene(String sceneId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.deleteScene(sceneId, state -> {
            deleteScene.postValue(state);
            getShowLoadingViewEvent().postValue(false);
        });
    }
}
