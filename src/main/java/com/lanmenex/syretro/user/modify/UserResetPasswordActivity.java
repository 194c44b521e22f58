/*
 * Screen routed as /user/account_vertification. It shows the current username and asks its view
 * model to send a reset code when the next button is tapped. When the view model reports the code
 * was sent, it opens /login/register_forget in reset-password mode with the ResetPWD auth-code
 * type and the view model's user type. Loading and errors are mirrored from the view model's
 * shared events.
 */
package com.lanmenex.syretro.user.modify;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.common.utils.ResUtil;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.databinding.UserResetPasswordActivityBinding;

@Route(path = "/user/account_vertification")
public class UserResetPasswordActivity extends BaseMvvmActivity<UserResetPasswordViewModel, UserResetPasswordActivityBinding> {
    @Override
    protected int getContentLayoutId() {
        return R.layout.user_reset_password_activity;
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getShowLoadingViewEvent().observe(this, this::toggleLoading);
        // The emitted value is ignored; any emission opens the code-entry screen.
        mViewModel.getSendCodeResult().observe(this, v -> {
            ARouter.getInstance().build("/login/register_forget")
                    .withBoolean("resetPwd", true)
                    .withInt("type", WCloudUser.AuthCodeType.ResetPWD.getValue())
                    .withInt("userType", mViewModel.getUserType())
                    .navigation();
        });
        // An error with code -2 carries its own message and is shown as is; every other code is
        // turned into text by ResUtil.
        mViewModel.getShowErrorViewEvent().observe(this, e -> ToastUtils.showShort(e.code == -2 ? e.message : ResUtil.getErrorMessageByCode(getApplicationContext(), e.code)));
    }

    @Override
    public void initView() {
        mDataBinding.tvUsername.setText(getString(R.string.user_vertification_account, mViewModel.getUsername()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // No local input check; each tap asks for a new code.
        mDataBinding.btnNext.setOnClickListener(v -> {
            mViewModel.sendResetCode();
        });
    }
}
