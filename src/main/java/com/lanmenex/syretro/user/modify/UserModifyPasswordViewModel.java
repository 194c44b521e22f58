/*
 * Checks and submits a password change in two stages. doFinish only checks the form of the three
 * inputs and posts true or false to regexContent. modifyPassword then requires the confirmation to
 * equal the new password and the new password to differ from the old one, shows loading and sends
 * the request through the model under the model's stored user name. On success it ends the
 * logged-in session and routes to the login page. Errors go to the shared error event, and loading
 * is hidden on completion.
 */
package com.lanmenex.syretro.user.modify;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.service.ControlDelegateService;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.user.R;

public class UserModifyPasswordViewModel extends BaseViewModel<UserModifyPasswordModel> {

    /**
     * Holds true only when all three fields are non-empty and each matches PASSWORD_REGEX;
     * otherwise false.
     */
    public MutableLiveData<Boolean> regexContent = new MutableLiveData<>();

    //Creating Regular Expression
    public static String PASSWORD_REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";


    public MutableLiveData<Boolean> getRegexContent() { return regexContent; }


    public UserModifyPasswordViewModel(Application application, UserModifyPasswordModel model) {
        super(application, model);
    }

    /**
     * PASSWORD_REGEX accepts 6 to 16 ASCII letters and digits but rejects strings of only digits
     * or only letters: "abc123" passes, while "123456", "abcdef" and the too-short "abc12" fail.
     */
    public void doFinish(String oldPassword, String newPassword, String confirmNewPassword) {
        // TextUtils.isEmpty treats null as empty, so null inputs post false here and never reach
        // the regex check.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmNewPassword)) {
            regexContent.postValue(false);
        } else {
            if (RegexUtils.isMatch(PASSWORD_REGEX, oldPassword)
                    && RegexUtils.isMatch(PASSWORD_REGEX, newPassword)
                    && RegexUtils.isMatch(PASSWORD_REGEX, confirmNewPassword)) {
                regexContent.postValue(true);
            } else {
                regexContent.postValue(false);
            }
        }
    }

    public void modifyPassword(String oldPassword, String newPassword, String confirmNewPassword) {
        // Mismatch is checked before sameness and yields code -2; old equal to new yields -1. Both
        // are posted locally and no request is sent.
        if (!TextUtils.equals(newPassword, confirmNewPassword)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.user_settings_password_error_tips)));
            return;
        }

        if (TextUtils.equals(oldPassword, newPassword)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-1, getApplication().getString(R.string.user_settings_password_same_tips)));
            return;
        }

        // Loading is shown only after both checks pass, so the early returns never leave a spinner
        // showing.
        getShowLoadingViewEvent().postValue(true);

        // On success the session is torn down: the delegate service is uninitialized, the topic_id
        // and auth keys are removed and the cached user rows are cleared. Login then opens with
        // FLAG_ACTIVITY_CLEAR_TASK, so the settings screens can't be reached with Back.
        OnViewStateCallback callback = (OnViewStateCallback<WCloudUser>) state -> state
                .onSuccess(user -> {
                    // 删除当前登录用户相关数据
                    ControlDelegateService.getInstance().unInitialize();
                    SPUtils.get().remove("topic_id");
                    SPUtils.get().remove("auth");
                    AppDatabase.getInstance(SyreTroApplication.getMainApplication()).userDao().clear();
                    // Go back to login page
                    ARouter.getInstance().build("/login/login")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                })
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(v -> getShowLoadingViewEvent().postValue(false));

        // The user name comes from the model's stored login, not from the form.
        mModel.passwordResetByOldPassword(mModel.getUserName(), oldPassword, newPassword, callback);
    }
}
