/*
 * Exposes scene data and actions to the UI as LiveData and relays each request to
 * IntelligentModel. The async methods follow one pattern: they post the shared loading event from
 * BaseViewModel as true, call the model, and post its result and a false loading event in the
 * callback. fetchSceneList differs because it only clears the initial-loading event. Results are
 * posted with postValue, so the model may call back from any thread. The database reads and house
 * detail are returned straight from the model.
 */
package com.lanmenex.syretro.smart.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;
import com.lanmenex.syretro.smart.model.IntelligentModel;

import java.util.List;

public class IntelligentViewModel extends BaseViewModel<IntelligentModel> {

    /**
     * Holds the whole ViewState, error states included, so observers must check for success
     * themselves before reading the list.
     */
    private final MutableLiveData<ViewState<WCloudSceneListInfo>> sceneList = new MutableLiveData<>();
    /**
     * The enable value last applied by enableScene, posted only after the server accepts the
     * change.
     */
    private final MutableLiveData<Integer> sceneEnable = new MutableLiveData<>();

    private final MutableLiveData<ViewState<Object>> sceneExecute = new MutableLiveData<>();
    private final MutableLiveData<ViewState<WCloudSceneDetailInfo>> sceneDetail = new MutableLiveData<>();

    public IntelligentViewModel(Application application, IntelligentModel model) {
        super(application, model);
    }

    public MutableLiveData<ViewState<Object>> getSceneExecute() {
        return sceneExecute;
    }

    public MutableLiveData<ViewState<WCloudSceneDetailInfo>> getSceneDetail() {
        return sceneDetail;
    }

    /**
     * Returns the model's result directly rather than through LiveData, so the caller receives the
     * stored SceneDetail for sceneId or whatever the model gives when none exists.
     */
    public SceneDetail loadDBSceneDetail(String sceneId) {
        return mModel.fetchSceneDetail(sceneId);
    }

    public List<DeviceDetail> getAllDeviceListByHouseId() {
        return mModel.getAllDeviceListByHouseId();
    }

    public LiveData<HouseDetail> getHouseDetail() {
        return mModel.getHouseDetail();
    }

    public MutableLiveData<Integer> getSceneEnable() {
        return sceneEnable;
    }

    public MutableLiveData<ViewState<WCloudSceneListInfo>> getSceneList() {
        return sceneList;
    }

    /**
     * Never sets a loading event to true. It only hides the initial-loading view once any result,
     * success or error, has been posted.
     */
    public void fetchSceneList() {
        mModel.fetchSceneList(state -> {
            sceneList.postValue(state);
            getShowInitLoadingViewEvent().postValue(false);
        });
    }

    /**
     * sceneEnable receives this same enable argument and not a value read from the response.
     * Observers therefore see the value that was requested once the call succeeds.
     */
    public void enableScene(final String sceneId, final int enable) {
        getShowLoadingViewEvent().postValue(true);
        mModel.enableScene(sceneId, enable, new OnViewStateCallback<Object>() {
            @Override
            public void onCallback(ViewState<Object> state) {
                // The enable value changes only on success. The loading view is cleared on
                // completion whatever the outcome.
                state.onSuccess(data -> sceneEnable.postValue(enable))
                        .onError(getShowErrorViewEvent()::postValue)
                        .onComplete(unused -> getShowLoadingViewEvent().postValue(false));
            }
        });
    }

    public void executeScene(String sceneId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.executeScene(sceneId, new OnViewStateCallback<Object>() {
            @Override
            public void onCallback(ViewState<Object> state) {
                // Posts the raw state, error included, so an observer of getSceneExecute handles
                // failures itself. Unlike enableScene, nothing is sent to the shared error event.
                sceneExecute.postValue(state);
                getShowLoadingViewEvent().postValue(false);
            }
        });
    }

    /**
     * 获取场景详情
     * @param sceneId 场景Id
     */
    public void fetchSceneDetailInfo(String sceneId) {
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchSceneDetailInfo(sceneId, new OnViewStateCallback<WCloudSceneDetailInfo>() {
            @Override
            public void onCallback(ViewState<WCloudSceneDetailInfo> state) {
                // The detail state is posted before the loading view is hidden, so an observer can
                // render the result before the overlay goes away.
                sceneDetail.postValue(state);
                getShowLoadingViewEvent().postValue(false);
            }
        });
    }

    /**
     * 进入详情页
     *
     * @param sceneInfo 场景信息对象
     */
    public void enterDetailPage(WCloudSceneInfo sceneInfo) {
        // A null scene is ignored and no navigation happens. Otherwise the edit page is opened
        // with the scene's task id passed under the "sceneId" key.
        if (sceneInfo != null) {
            ARouter.getInstance().build("/scene/scene_edit")
                    .withString("sceneId", sceneInfo.getTaskId())
                    .navigation();
        }
    }
}
