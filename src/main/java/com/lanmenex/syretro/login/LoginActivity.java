/*
 * Login screen: it fills in the phone code and the last account, sends a password login, cycles
 * the API server, and opens the shared code page in one of three modes. The view model's enter-app
 * event and a successful code-login result both lead to enterApp. enterApp connects the push
 * socket, opens the main screen and finishes this activity. Register and reset results only refill
 * the account field, so the user still logs in with a password.
 */
package com.lanmenex.syretro.login;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.common.entity.ServerAppInfo;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.common.ws.PushConnector;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.login.data.Country;
import com.lanmenex.syretro.login.databinding.LoginActivityBinding;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.util.List;

/**
 * The launcher: password login, the server switch, and the code pages for register, forgotten
 * password and code login. A successful login opens the main screen.
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseMvvmActivity<LoginViewModel, LoginActivityBinding> {

    /**
     * Request code for register and forgotten password, whose result carries the account under
     * "name".
     */
    private static final int REQUEST_ACCOUNT = 1;
    private static final int REQUEST_CODE_LOGIN = 2;

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        // A stored country wins; without one the first loaded country is used, and with neither
        // the phone code is set to null.
        Country country = GsonUtils.fromJson(AppDataRepository.getCountryRegion(), Country.class);
        List<Country> countries = mViewModel.loadCountries();
        if (country == null && countries != null && !countries.isEmpty()) {
            country = countries.get(0);
        }
        mViewModel.phoneCode.set(country == null ? null : country.getPhoneCode());
        mDataBinding.etAccount.setText(mViewModel.getUserName());
        showServer();
    }

    private void showServer() {
        mDataBinding.tvServer.setText(getString(R.string.login_server, SyreTroApplication.getMainApplication().currentServer().getServerName()));
    }

    @Override
    public void initListener() {
        mDataBinding.btnLogin.setOnClickListener(v -> mViewModel.login(
                mDataBinding.etAccount.getText().toString().trim(), mDataBinding.etPassword.getText().toString()));
        // 依次切换到下一个服务器
        mDataBinding.tvServer.setOnClickListener(v -> {
            // Picks the server after the current one, wrapping round: with three servers and the
            // current one at index 2, (2 + 1) % 3 picks index 0. A current server missing from the
            // list gives index -1, and so the first server. The label is refreshed after the
            // switch.
            List<ServerAppInfo> servers = SyreTroApplication.getMainApplication().serverAppInfoList;
            mViewModel.changeAPIServer(servers.get((servers.indexOf(SyreTroApplication.getMainApplication().currentServer()) + 1) % servers.size()).getServerName());
            showServer();
        });
        mDataBinding.tvRegister.setOnClickListener(v -> openCodePage(WCloudUser.AuthCodeType.Register, REQUEST_ACCOUNT));
        mDataBinding.tvForget.setOnClickListener(v -> openCodePage(WCloudUser.AuthCodeType.ResetPWD, REQUEST_ACCOUNT));
        mDataBinding.tvCodeLogin.setOnClickListener(v -> openCodePage(WCloudUser.AuthCodeType.Login, REQUEST_CODE_LOGIN));
    }

    private void openCodePage(WCloudUser.AuthCodeType type, int requestCode) {
        // userType is always 1 here, and the phone code is read when the page opens, so it is the
        // one set in initView.
        ARouter.getInstance().build("/login/register_forget")
                .withInt("type", type.getValue())
                .withInt("userType", 1)
                .withString("phoneCode", mViewModel.phoneCode.get())
                .navigation(this, requestCode);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViewObservable() {
        mViewModel.getEnterApp().observe(this, o -> enterApp());
    }

    /** Every login (password, WeChat, code) enters here: the push socket connects with its token. */
    private void enterApp() {
        PushConnector.connectWebSocket();
        ARouter.getInstance().build("/main/index").navigation(this);
        // Finishing removes login from the back stack, so pressing back on the main screen does
        // not return here.
        finish();
    }

    /**
     * Register and forgotten password give back the account to log in with; code login has
     * logged in already.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled page changes nothing, and a register or reset result without data leaves the
        // account field as it was.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_LOGIN) {
            enterApp();
        } else if (data != null) {
            mDataBinding.etAccount.setText(data.getStringExtra("name"));
        }
    }
}
