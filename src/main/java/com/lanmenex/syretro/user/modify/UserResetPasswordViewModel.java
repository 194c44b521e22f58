/*
 * Drives the reset-password start screen. It reads the username and account type from the model on
 * demand. sendResetCode shows the loading view, asks the model to send the code, and then posts
 * either the result to sendCodeResult or the error to the error event. The loading view is hidden
 * once the request completes.
 */
package com.lanmenex.syretro.user.modify;

import android.app.Application;

import com.lanmenex.syretro.common.event.SingleLiveEvent;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;

public class UserResetPasswordViewModel extends BaseViewModel<UserResetPasswordModel> {

    private SingleLiveEvent<Object> sendCodeResult;

    public UserResetPasswordViewModel(Application application, UserResetPasswordModel model) {
        super(application, model);
    }

    public String getUsername() {
        return mModel.getUserName();
    }

    public int getUserType() {
        return mModel.getUserType();
    }

    /**
     * Posted when the reset code was sent.
     */
    public SingleLiveEvent<Object> getSendCodeResult() {
        // Passes the current field to createSingleLiveData and stores what comes back, so every
        // later call returns that stored instance to observers and posters alike.
        return sendCodeResult = createSingleLiveData(sendCodeResult);
    }

    public void sendResetCode() {
        getShowLoadingViewEvent().postValue(true);
        // getUserType runs a synchronous query on the calling thread before the request starts.
        // The loading flag is cleared in onComplete, so it drops on success and on error alike.
        mModel.sendResetCode(getUserType(), state -> state.onSuccess(o -> getSendCodeResult().postValue(o))
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(v -> getShowLoadingViewEvent().postValue(false)));
    }
}
