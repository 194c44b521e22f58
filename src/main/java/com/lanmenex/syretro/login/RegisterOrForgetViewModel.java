/*
 * Holds the state of one code flow shared by its three pages. sendVerCode stores the account and
 * starts a 60-second resend countdown, verifyCode stores the code, and submitPassword uses both.
 * Which server call each step makes depends on viewType, with deleteAccount choosing the deletion
 * branch when verifying. Results go back as single events (a sent code, a verified code, a
 * finished flow with its account, or a deleted account), while every request shows loading and
 * reports errors through the base events. The timer is cancelled when the view model is cleared.
 */
package com.lanmenex.syretro.login;

import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.RegexUtils;
import com.lanmenex.syretro.common.event.SingleLiveEvent;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.service.ControlDelegateService;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser.AuthCodeType;

/**
 * The code pages of RegisterOrForgetActivity: the account (register page), the code (ver_code
 * page) and the password (password page). viewType is the AuthCodeType value of the flow.
 */
public class RegisterOrForgetViewModel extends BaseViewModel<RegisterOrForgetModel> {

    /**
     * Compared with AuthCodeType values; a value not matched by an earlier branch falls into the
     * last branch of each chain.
     */
    public int viewType;
    public int userType;
    public boolean reLogin;
    public boolean resetPwd;
    public boolean deleteAccount;
    public String phoneCode;
    /**
     * Set by sendVerCode before the request, so the code page and the later steps read it even if
     * sending fails.
     */
    public String userName;
    /**
     * Set by verifyCode and sent again by submitPassword, so the password page depends on a verify
     * having run first.
     */
    public String verCode;

    private final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    // made here, on the main thread: codes are sent back on any thread
    private final CountDownTimer mTimer = new CountDownTimer(60_000, 1_000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds: 59400 ms left shows (59400 + 999) / 1000 = 60, and 400
            // ms left shows 1, so 0 is posted only by onFinish.
            countdown.postValue((int) ((millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            countdown.postValue(0);
        }
    };

    private SingleLiveEvent<String> successEvent;
    private SingleLiveEvent<Integer> deleteAccountEvent;
    private SingleLiveEvent<Object> sendCodeEvent;
    private SingleLiveEvent<Object> verifyEvent;

    public RegisterOrForgetViewModel(Application application, RegisterOrForgetModel model) {
        super(application, model);
    }

    /**
     * The account of the flow, when it is done.
     */
    public SingleLiveEvent<String> getSuccessEvent() {
        // Created on first use and kept in the field, so observers and posters share one instance.
        return successEvent = createSingleLiveData(successEvent);
    }

    /**
     * 1 when the account was deleted.
     */
    public SingleLiveEvent<Integer> getDeleteAccountEvent() {
        return deleteAccountEvent = createSingleLiveData(deleteAccountEvent);
    }

    /**
     * A code was sent.
     */
    public SingleLiveEvent<Object> getSendCodeEvent() {
        return sendCodeEvent = createSingleLiveData(sendCodeEvent);
    }

    /**
     * The code was verified: the password page follows.
     */
    public SingleLiveEvent<Object> getVerifyEvent() {
        return verifyEvent = createSingleLiveData(verifyEvent);
    }

    /**
     * Seconds until a code may be sent again, 0 when it may.
     */
    public LiveData<Integer> getCountdown() {
        return countdown;
    }

    public void startCountdown() {
        // Cancelling first restarts a running timer, so each new code gets a full 60 seconds.
        mTimer.cancel();
        mTimer.start();
    }

    public void sendVerCode(String account) {
        // An empty account posts error -2 and returns before loading is shown or userName is
        // changed.
        if (TextUtils.isEmpty(account)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.login_account_empty)));
            return;
        }
        userName = account;
        getShowLoadingViewEvent().postValue(true);
        OnViewStateCallback<Object> callback = callback(o -> {
            startCountdown();
            getSendCodeEvent().postValue(o);
        });
        if (viewType == AuthCodeType.Register.getValue()) {
            mModel.sendRegisterAuthCode(userType, account, phoneCode, callback);
        } else if (viewType == AuthCodeType.Login.getValue()) {
            mModel.sendLoginAuthCode(userType, account, phoneCode, callback);
        } else if (viewType == AuthCodeType.ResetPWD.getValue()) {
            mModel.sendResetCode(userType, account, phoneCode, callback);
        } else if (viewType == AuthCodeType.DeleteAccount.getValue()) {
            mModel.sendDeleteAccountCode(userType, account, phoneCode, callback);
        } else {
            // BindAccount and any other unmatched viewType send a bind-account code.
            mModel.sendBindAccountCode(userType, account, phoneCode, callback);
        }
    }

    /**
     * Code login and account deletion end here; the other flows verify the code and go on to the
     * password page.
     */
    public void verifyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.login_ver_code_empty)));
            return;
        }
        verCode = code;
        getShowLoadingViewEvent().postValue(true);
        // Login is tested before deleteAccount, so the flag takes effect only in the other flows.
        if (viewType == AuthCodeType.Login.getValue()) {
            mModel.authCodeLogin(code, userType, userName, callback(a -> getSuccessEvent().postValue(userName)));
        } else if (deleteAccount) {
            mModel.deleteAccount(code, callback(o -> {
                // 移除当前用户的登录数据
                SPUtils.get().remove("topic_id").remove("auth");
                // Runs after the stored login keys are removed; the deleted event is posted last,
                // once the service is uninitialized.
                ControlDelegateService.getInstance().unInitialize();
                getDeleteAccountEvent().postValue(1);
            }));
        } else {
            OnViewStateCallback<Object> next = callback(o -> getVerifyEvent().postValue(o));
            if (viewType == AuthCodeType.Register.getValue()) {
                mModel.authCodeVerify4Register(code, userName, next);
            } else if (viewType == AuthCodeType.BindAccount.getValue()) {
                mModel.authCodeVerify4Account(code, userName, next);
            } else {
                mModel.authCodeVerify4Password(code, userName, next);
            }
        }
    }

    /**
     * Register, bind the account, or set the new password, with the verified code.
     */
    public void submitPassword(String password) {
        // 6-16 letters and digits, not all digits and not all letters
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", password)) {
            // Reached for "123456" (all digits), "abcdef" (all letters), "ab1" (too short) or
            // "abc_123" (underscore), while "abc123" passes.
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.login_password_set_tips)));
            return;
        }
        getShowLoadingViewEvent().postValue(true);
        if (viewType == AuthCodeType.Register.getValue()) {
            mModel.register(userType, userName, password, verCode, callback(a -> getSuccessEvent().postValue(userName)));
        } else if (viewType == AuthCodeType.BindAccount.getValue()) {
            mModel.thirdPartBindAccount(userType, userName, password, verCode, callback(u -> getSuccessEvent().postValue(userName)));
        } else {
            // Every flow other than Register and BindAccount resets the password using the stored
            // account and code.
            mModel.passwordResetByAuthCode(userName, verCode, password, callback(u -> getSuccessEvent().postValue(userName)));
        }
    }

    /**
     * Each request gets its own callback: success runs the given consumer, an error is posted to
     * the error event, and completion hides loading whichever way the request ended.
     */
    private <T> OnViewStateCallback<T> callback(Consumer<T> success) {
        return state -> state.onSuccess(success)
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(v -> getShowLoadingViewEvent().postValue(false));
    }

    @Override
    protected void onCleared() {
        // Stops ticks from posting to the countdown after the view model is gone.
        mTimer.cancel();
        super.onCleared();
    }
}
