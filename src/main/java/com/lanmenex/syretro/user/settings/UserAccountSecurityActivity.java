/*
 * Account-security screen backed by UserSettingsViewModel. It works out from the registration
 * source and user type whether the account still needs binding: register-from 2 with a user type
 * other than 1 or 2. In that case the bind row is enabled and shows a prompt, and the
 * modify-password button asks the user to bind first. Binding opens /login/register_forget for a
 * result under REQUEST_CODE_BIND, and an OK result redraws the bind state and refetches the
 * profile. The other buttons route to account verification or account deletion.
 */
package com.lanmenex.syretro.user.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.common.widget.dialog.MessageDialog;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.databinding.UserAccountSecurityActivityBinding;

@Route(path = "/user/account_security")
public class UserAccountSecurityActivity extends BaseMvvmActivity<UserSettingsViewModel, UserAccountSecurityActivityBinding> {

    /**
     * Matched in onActivityResult to tell the bind flow's result apart from other results.
     */
    public static final int REQUEST_CODE_BIND  = 4;

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_account_security_activity;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initView() {
        showBindAccountStatus();
    }

    /**
     * Example: register-from 2 and type 0 gives a visible, enabled row with the bind prompt and
     * the extra view shown. Register-from 2 and type 1 gives a visible but disabled row showing
     * the user name. Any other register-from hides the row.
     */
    private void showBindAccountStatus() {
        // registered via type 2 and no bound account of type 1 or 2 yet
        boolean isShowBindLayout = mViewModel.getUserRegisterFrom() == 2
                && mViewModel.getUserType() != 1
                && mViewModel.getUserType() != 2;

        mDataBinding.llBindAccount.setVisibility(mViewModel.getUserRegisterFrom() == 2 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the extra view's space, so the row layout does not
        // shift between states.
        mDataBinding.btnAccount.setExtraViewVisibility(isShowBindLayout ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.btnAccount.setDetail(isShowBindLayout ? getString(R.string.to_bind_account) : mViewModel.getUserName());
        mDataBinding.llBindAccount.setEnabled(isShowBindLayout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The bind flow is always started with user type 1, whatever the current type.
        mDataBinding.llBindAccount.setOnClickListener(v -> ARouter.getInstance().build("/login/register_forget")
                .withInt("type", WCloudUser.AuthCodeType.BindAccount.getValue())
                .withInt("userType", 1)
                .navigation(this, REQUEST_CODE_BIND));

        mDataBinding.accountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/account_delete").navigation();
            }
        });

        mDataBinding.btnModifyPassword.setOnClickListener(v -> {
            // Same condition as isShowBindLayout in showBindAccountStatus; the two must change
            // together or the button and the row will disagree.
            if (mViewModel.getUserRegisterFrom() == 2
                    && mViewModel.getUserType() != 1
                    && mViewModel.getUserType() != 2) {
                MessageDialog.show(UserAccountSecurityActivity.this,
                        getString(R.string.hint_bind_account_dialog_title),
                        getString(R.string.hint_bind_account_dialog_message),
                        getString(R.string.cancel),
                        getString(R.string.hint_bind_account_dialog_confirm))
                        .setConfirmClickListener(dialog -> ARouter.getInstance().build("/login/register_forget")
                                .withInt("type", WCloudUser.AuthCodeType.BindAccount.getValue())
                                .withInt("userType", 1)
                                .navigation(UserAccountSecurityActivity.this, REQUEST_CODE_BIND));
            } else {
                // Accounts already bound go to the verification screen, which sends the reset
                // code.
                ARouter.getInstance().build("/user/account_vertification").navigation();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind refreshes; the redraw runs before the profile refetch is
        // requested.
        if (requestCode == REQUEST_CODE_BIND && resultCode == Activity.RESULT_OK) {
            showBindAccountStatus();
            mViewModel.fetchUserProfile();
        }
    }
}
