/*
 * Hosts the register, forgot-password, in-app reset and delete-account flows as a sequence of
 * fragments sharing one RegisterOrForgetViewModel. The route parameters pick the flow: initView
 * copies them onto the view model, and initFragments decides which pages are built and whether a
 * code is sent at once. initViewObservable turns the view model's events into dialogs, toasts, a
 * result for the caller, or a return to the login screen. A caller that waits for a result gets
 * the account name under the "name" extra.
 */
package com.lanmenex.syretro.login;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanmenex.syretro.common.mvvm.BaseFragmentsActivity;
import com.lanmenex.syretro.common.utils.ResUtil;
import com.lanmenex.syretro.common.utils.ToastExUtils;
import com.lanmenex.syretro.common.widget.dialog.MessageDialog;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.login.data.Country;
import com.lanmenex.syretro.login.databinding.LoginRegisterActivityBinding;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/login/register_forget")
public class RegisterOrForgetActivity extends BaseFragmentsActivity<RegisterOrForgetViewModel, LoginRegisterActivityBinding> {

    /**
     * Route parameters declared for ARouter; type is compared with WCloudUser.AuthCodeType values
     * to choose the flow.
     */
    @Autowired
    int type;
    @Autowired
    int userType;
    @Autowired
    String userName;
    @Autowired
    String phoneCode;
    @Autowired
    boolean reLogin;
    @Autowired
    boolean resetPwd;

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_register_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mViewModel.viewType = type;
        mViewModel.userType = userType;
        mViewModel.reLogin = reLogin;
        mViewModel.resetPwd = resetPwd;
        // && binds tighter than ||, so this covers a reset without resetPwd, a login or a
        // register. For these, userType becomes 1 when the route's phone code equals the stored
        // country's, e.g. "86" and "86", and 2 otherwise. It keeps the route value when no country
        // is stored.
        if (mViewModel.viewType == WCloudUser.AuthCodeType.ResetPWD.getValue() && !resetPwd
                || mViewModel.viewType == WCloudUser.AuthCodeType.Login.getValue()
                || mViewModel.viewType == WCloudUser.AuthCodeType.Register.getValue()) {

            Country country = GsonUtils.fromJson(AppDataRepository.getCountryRegion(),Country.class);
            if(country != null){
                mViewModel.userType = TextUtils.equals(phoneCode, country.getPhoneCode()) ? 1 : 2;
            }
        }
        mViewModel.phoneCode = phoneCode;
        // Only the delete-account type sets this; every other type leaves it false.
        mViewModel.deleteAccount = type == WCloudUser.AuthCodeType.DeleteAccount.getValue();
        super.initView();
    }

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Delete-account and in-app reset skip the register page, so their list starts at the code
        // page and holds two fragments instead of three.
        if (type == WCloudUser.AuthCodeType.DeleteAccount.getValue()) {
            // 注销账号直接发送验证码
            mViewModel.sendVerCode(AppDataRepository.getUserName());
        } else if (type == WCloudUser.AuthCodeType.ResetPWD.getValue() && resetPwd) {
            // The in-app reset uses the saved user name and starts the countdown at once, since no
            // page asks for the account.
            mViewModel.userName = AppDataRepository.getUserName();
            mViewModel.startCountdown();
        } else {
            fragments.add((Fragment) ARouter.getInstance().build("/login/register_fragment").navigation());
        }

        fragments.add((Fragment) ARouter.getInstance().build("/login/ver_code_fragment").navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/login/password_fragment").navigation());

        return fragments;
    }

    @Override
    protected void initViewObservable() {
        super.initViewObservable();
        mViewModel.getShowErrorViewEvent().observe(this, e -> {
            // 20311: account already registered
            if (e.code == 20311
                    && type == WCloudUser.AuthCodeType.Register.getValue()) {
                // Shown only in the register flow; confirming returns the entered name to the
                // caller as if the flow had finished.
                MessageDialog.show(RegisterOrForgetActivity.this
                        , R.string.account_is_register
                        , 0, R.string.login_login)
                        .setConfirmClickListener(dialog -> {
                            Intent intent = new Intent();
                            intent.putExtra("name", mViewModel.userName);
                            setResult(RESULT_OK, intent);
                            finish();
                        });
                return;
            }
            // Code -2 already carries display text; every other code is looked up through ResUtil.
            ToastUtils.showShort(e.code == -2 ? e.message : ResUtil.getErrorMessageByCode(getApplicationContext(), e.code));
        });
        mViewModel.getShowLoadingViewEvent().observe(this, this::toggleLoading);
        // After an in-app reset the user must log in again; every other flow returns the name s to
        // the caller and closes.
        mViewModel.getSuccessEvent().observe(this, s -> {
            if (type == WCloudUser.AuthCodeType.ResetPWD.getValue() && resetPwd) {
                goToLogin();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("name", s);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Any value leads back to login; only 1 also shows the success toast.
        mViewModel.getDeleteAccountEvent().observe(this, integer -> {
            if (integer == 1) {
                ToastExUtils.showCustomToast(0, getString(R.string.login_account_delete_success));
            }
            goToLogin();
        });
    }

    /**
     * Other activities are finished first, so the login screen opened with reLogin true ends up
     * alone once this one finishes too.
     */
    public void goToLogin() {
        // 结束其他activity
        ActivityUtils.finishOtherActivities(getClass());
        ARouter.getInstance().build("/login/login")
                .withBoolean("reLogin", true)
                .navigation(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mCurIndex is clamped to 0 when negative; the result goes to the current fragment, or to
        // the activity when the index is past the list.
        int current = Math.max(mCurIndex, 0);
        if (current < getFragmentCount()) {
            Fragment fragment = getFragment(current);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initListener() {

    }
}
