/*
 * Holds the login screen's state for the view: it checks input, asks LoginModel to log in, and
 * reports back through events. These are an error event, a loading flag, and enterApp, which fires
 * once per successful login. Server switching and the country list are forwarded to the model
 * unchanged.
 */
package com.lanmenex.syretro.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.RegexUtils;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.login.data.Country;

import java.util.List;

public class LoginViewModel extends BaseViewModel<LoginModel> {

    public ObservableField<String> phoneCode = new ObservableField<>();

    /**
     * A new Object is posted per success so observers see every login, though the payload carries
     * no data.
     */
    private MutableLiveData<Object> enterApp = new MutableLiveData<>();

    public LoginViewModel(Application application, LoginModel model) {
        super(application, model);
    }

    public String getUserName() {
        return mModel.getUserName();
    }

    public LiveData<Object> getEnterApp() {
        return enterApp;
    }

    /**
     * Code -2 means an empty field and -3 a password that breaks the format rule; in both cases no
     * request is sent.
     */
    public void login(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.login_account_password_empty)));
            return;
        }
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.login_account_password_empty)));
            return;
        }
        // 6-16 letters and digits, not all digits and not all letters
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", password)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-3, getApplication().getString(R.string.login_password_set_tips)));
            return;
        }
        // Loading is switched on before the request and off in onComplete, which is chained after
        // both the success and the error handler.
        getShowLoadingViewEvent().postValue(true);

        mModel.login(userName, password, state ->
                state.onSuccess(authorization -> enterApp.postValue(new Object()))
                        .onError(getShowErrorViewEvent()::postValue)
                        .onComplete(v -> getShowLoadingViewEvent().postValue(false)));
    }

    public void changeAPIServer(String serverName) {
        mModel.changeAPIServer(serverName);
    }

    public List<Country> loadCountries() {
        return mModel.getCountries();
    }

    /**
     * Results go to the same events as login; the code itself is not checked here.
     */
    public void loginByWeChat(String code) {
        mModel.loginByWeChat(code, state ->
                state.onSuccess(authorization -> enterApp.postValue(new Object()))
                        .onError(getShowErrorViewEvent()::postValue)
                        .onComplete(v -> getShowLoadingViewEvent().postValue(false)));
    }
}
