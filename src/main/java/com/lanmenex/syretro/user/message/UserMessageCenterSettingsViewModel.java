/*
 * Connects the push settings screen to its model. It loads all switch states into
 * switchStatusEvent, sends single changes, and posts either the server's confirmation or a
 * rollback value to switchEvent. Both requests post the loading event true first and false on
 * completion. Before an error reaches the shared error event, its message is replaced using
 * ResUtil and the error code.
 */
package com.lanmenex.syretro.user.message;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.utils.ResUtil;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;

import java.util.HashMap;
import java.util.Map;

public class UserMessageCenterSettingsViewModel extends BaseViewModel<UserMessageCenterSettingsModel> {
    /**
     * Carries one type's value at a time, coming both from a server confirmation and from the
     * rollback on failure.
     */
    private MutableLiveData<WCloudPushSwitchStatus.ControlListBean> switchEvent = new MutableLiveData<>();
    private MutableLiveData<WCloudPushSwitchStatus> switchStatusEvent = new MutableLiveData<>();
    public UserMessageCenterSettingsViewModel(Application application, UserMessageCenterSettingsModel model) {
        super(application, model);
    }

    public LiveData<WCloudPushSwitchStatus.ControlListBean> getSwitch() {
        return switchEvent;
    }

    public LiveData<WCloudPushSwitchStatus> switchStatus() {
        return switchStatusEvent;
    }

    public void pushControl(int type, int enable) {
        getShowLoadingViewEvent().postValue(true);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("enable", enable);
        hashMap.put("uid", mModel.getUserId());

        mModel.pushControl(type, enable, mModel.getUserId(), new OnViewStateCallback<WCloudPushSwitchStatus.ControlListBean>() {
            @Override
            public void onCallback(ViewState<WCloudPushSwitchStatus.ControlListBean> state) {
                // A successful result is posted as the confirmation. On error the state before the
                // tap is posted back, so the switch shows what the server still holds.
                state.onSuccess(data -> switchEvent.postValue(data))
                        .onError(error -> {
                            // The error text is looked up by code before display, so the user sees
                            // the app's message rather than the raw server text.
                            error.message = ResUtil.getErrorMessageByCode(getApplication(), error.code, error.message);
                            getShowErrorViewEvent().postValue(error);
                            // For example, tapping warnings off sends type 5 with enable 2. On
                            // failure, type 5 with enable 1 is posted, and the activity turns the
                            // switch back on without firing its listener.
                            WCloudPushSwitchStatus.ControlListBean unchanged = new WCloudPushSwitchStatus.ControlListBean();
                            unchanged.type = type;
                            // The tap asked for the other state, so its opposite is posted back.
                            unchanged.enable = enable == UserMessageCenterSettingsActivity.SWITCH_ENABLE
                                    ? UserMessageCenterSettingsActivity.SWITCH_DISABLE : UserMessageCenterSettingsActivity.SWITCH_ENABLE;
                            switchEvent.postValue(unchanged);
                        }).onComplete(unused -> getShowLoadingViewEvent().postValue(false));
            }
        });
    }

    public void fetchMessageCenterPushSwitchStatus() {
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchMessageCenterPushSwitchStatus("", new OnViewStateCallback<WCloudPushSwitchStatus>() {
            @Override
            public void onCallback(ViewState<WCloudPushSwitchStatus> state) {
                // On success the whole status is posted and the activity reads each type from it.
                // On error nothing is posted, so the switches keep the state they had before.
                state.onSuccess(data -> switchStatusEvent.postValue(data))
                        .onError(error -> {
                            error.message = ResUtil.getErrorMessageByCode(getApplication(), error.code, error.message);
                            getShowErrorViewEvent().postValue(error);
                        }).onComplete(unused -> getShowLoadingViewEvent().postValue(false));
            }
        });
    }
}
