/*
 * The code page: it shows the account stored by the first page, resends the code to that account,
 * and verifies the typed code through the shared RegisterOrForgetViewModel. A verified-code event
 * moves the host on to the password page, and the countdown drives the resend button.
 */
package com.lanmenex.syretro.login.fragment;

import com.lanmenex.syretro.common.mvvm.BaseFragmentsActivity;
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;
import com.lanmenex.syretro.login.R;
import com.lanmenex.syretro.login.RegisterOrForgetViewModel;
import com.lanmenex.syretro.login.databinding.LoginVerCodeFragmentBinding;

/**
 * "/login/ver_code_fragment": the code sent to the account, and sending it again.
 */
public class VerCodeFragment extends BaseMvvmFragment<CommonViewModel, LoginVerCodeFragmentBinding> {

    private RegisterOrForgetViewModel mRootViewModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_ver_code_fragment;
    }

    @Override
    public void initView() {
        mRootViewModel = getRootViewModel(RegisterOrForgetViewModel.class);
        // userName was stored by sendVerCode before the sent-code event opened this page.
        mDataBinding.tvAccount.setText(getString(R.string.login_ver_code_sent, mRootViewModel.userName));
    }

    @Override
    public void initListener() {
        mDataBinding.btnResend.setOnClickListener(v -> mRootViewModel.sendVerCode(mRootViewModel.userName));
        mDataBinding.btnNext.setOnClickListener(v -> mRootViewModel.verifyCode(mDataBinding.etCode.getText().toString().trim()));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViewObservable() {
        // Before the first code the countdown has no value, so this is not called and the button
        // keeps its layout state. At 45 the button is disabled and shows 45; at 0 it is enabled
        // with the plain resend text.
        mRootViewModel.getCountdown().observe(getViewLifecycleOwner(), seconds -> {
            mDataBinding.btnResend.setEnabled(seconds == 0);
            mDataBinding.btnResend.setText(seconds == 0 ? getString(R.string.login_resend) : getString(R.string.login_resend_countdown, seconds));
        });
        // Fires only after the server has verified the code; code login and account deletion post
        // other events instead.
        mRootViewModel.getVerifyEvent().observe(getViewLifecycleOwner(), o -> ((BaseFragmentsActivity<?, ?>) requireActivity()).nextFragment());
    }
}
