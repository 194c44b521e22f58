/*
 * View model for the user settings screens, handling logout and account deletion. It exposes the
 * model's user name, registration source and user type, plus three one-shot events for logout,
 * existing account data and the delete result. Each is created on first access. Logout and
 * deletion show loading and call the model. On success they clear stored session keys and
 * uninitialize ControlDelegateService; loading is hidden on completion. Deletion has two steps:
 * deleteAccountCheck asks the model first, then either deletes at once or routes to code
 * verification.
 */
package com.lanmenex.syretro.user.settings;

import android.app.Application;

import androidx.core.util.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.common.event.SingleLiveEvent;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.service.ControlDelegateService;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

public class UserSettingsViewModel extends BaseViewModel<UserSettingsModel> {

    public UserSettingsViewModel(Application application, UserSettingsModel model) {
        super(application, model);
    }

    public String getUserName() {
        return mModel.getUserName();
    }

    public int getUserRegisterFrom(){
        return mModel.getUserRegisterFrom();
    }

    public int getUserType(){
        return mModel.getUserType();
    }


    /**
     * Created on the first getLogoutEvent call and null before it, so read it through the getter
     * only.
     */
    private SingleLiveEvent<Object> logoutEvent;

    public SingleLiveEvent<Object> getLogoutEvent() {
        // Storing the result of createSingleLiveData keeps the first instance, so later calls and
        // observers share one event.
        return logoutEvent = createSingleLiveData(logoutEvent);
    }

    private SingleLiveEvent<Object> existAccountDataEvent;

    public SingleLiveEvent<Object> getExistAccountDataEvent() {
        return existAccountDataEvent = createSingleLiveData(existAccountDataEvent);
    }

    private SingleLiveEvent<Integer> deleteAccountEvent;

    public SingleLiveEvent<Integer> getDeleteAccountEvent() {
        return deleteAccountEvent = createSingleLiveData(deleteAccountEvent);
    }

    /**
     * Only forwards to the model; no loading state or result event is posted here.
     */
    public void fetchUserProfile() {
        mModel.fetchUserProfile();
    }

    public void logout() {
        getShowLoadingViewEvent().postValue(true);

        OnViewStateCallback callback = (OnViewStateCallback<Object>) state -> state
                .onSuccess(o -> {
                    // The finally block posts the logout event even if cleanup throws, so the
                    // screen still leaves; the exception is only logged.
                    try {
                        // 移除userId相关数据
                        SPUtils.get().remove("topic_id")
                                .remove(mModel.getUserId())
                                .remove("auth");
                        ControlDelegateService.getInstance().unInitialize();
                    } catch (Exception e) {
                        LogUtils.e(e);
                    } finally {
                        getLogoutEvent().postValue(o);
                    }
                })
                .onError(e -> {
                    // Code 20202 marks an expired login: only auth is removed and logout is posted
                    // with a new object, and the return keeps it off the error event.
                    if (e.code == 20202) { // 登录过期
                        // 移除userToken
                        SPUtils.get().remove("auth");
                        getLogoutEvent().postValue(new Object());
                        return;
                    }
                    getShowErrorViewEvent().postValue(e);
                })
                .onComplete(v -> getShowLoadingViewEvent().postValue(false));

        mModel.logout(callback);
    }

    /**
     * Shows loading, then either deletes at once or sends the user to verify by code; four
     * specific error codes go to the existing-data event.
     */
    public void deleteAccountCheck() {
        getShowLoadingViewEvent().postValue(true);
        mModel.deleteAccountCheck(new OnViewStateCallback<Object>() {
            @Override
            public void onCallback(ViewState<Object> state) {
                state.onSuccess(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // no bound account of type 1 or 2: delete directly, otherwise verify by code first
                        if (getUserRegisterFrom() == 2
                                && getUserType() != 1
                                && getUserType() != 2) {
                            deleteAccount();
                        } else {
                            ARouter.getInstance().build("/login/register_forget")
                                    .withInt("type", WCloudUser.AuthCodeType.DeleteAccount.getValue())
                                    .withInt("userType", mModel.getUserType())
                                    .navigation();
                        }
                    }
                }).onError(new Consumer<ViewState.Error<Object>>() {
                    @Override
                    public void accept(ViewState.Error<Object> error) {
                        // These four codes post the error object to existAccountDataEvent instead
                        // of the generic error event.
                        if (error.code == 20327 || error.code == 20330 || error.code == 20328 || error.code == 20329) {
                            getExistAccountDataEvent().postValue(error);
                        } else {
                            getShowErrorViewEvent().postValue(error);
                        }
                    }
                }).onComplete(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {
                        getShowLoadingViewEvent().postValue(false);
                    }
                });
            }
        });
    }

    public void deleteAccount() {
        getShowLoadingViewEvent().postValue(true);

        mModel.deleteAccount(new OnViewStateCallback<Object>() {
            @Override
            public void onCallback(ViewState<Object> state) {
                state.onSuccess(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The finally block posts 1 to the delete event even if clearing topic_id
                        // or auth, or uninitializing the service, throws.
                        try {
                            // 移除userId相关数据
                            SPUtils.get().remove("topic_id");
                            // 移除userToken
                            SPUtils.get().remove("auth");
                            ControlDelegateService.getInstance().unInitialize();
                        } catch (Exception e) {
                            LogUtils.e(e);
                        } finally {
                            getDeleteAccountEvent().postValue(1);
                        }
                    }
                }).onError(new Consumer<ViewState.Error<Object>>() {
                    @Override
                    public void accept(ViewState.Error<Object> error) {
                        // On 20202 only auth is removed and 0 is posted to the delete event. With
                        // no return, the same error also reaches the error event.
                        if (error.code == 20202) { // 登录过期
                            // 移除userToken
                            SPUtils.get().remove("auth");
                            getDeleteAccountEvent().postValue(0);
                        }
                        getShowErrorViewEvent().postValue(error);
                    }
                }).onComplete(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {
                        // Runs after either outcome, ending the loading started at the top of
                        // deleteAccount.
                        getShowLoadingViewEvent().postValue(false);
                    }
                });
            }
        });
    }

}
