/*
 * The last page of the code flow: pressing done hands the raw password to the activity's
 * RegisterOrForgetViewModel, which checks its format and makes the server call. This page observes
 * none of that view model's events.
 */
package com.lanmenex.syretro.login.fragment;

import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;
import com.lanmenex.syretro.login.R;
import com.lanmenex.syretro.login.RegisterOrForgetViewModel;
import com.lanmenex.syretro.login.databinding.LoginPasswordFragmentBinding;

/**
 * "/login/password_fragment": the password of the new, reset or bound account.
 */
public class PasswordFragment extends BaseMvvmFragment<CommonViewModel, LoginPasswordFragmentBinding> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_password_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The password is not trimmed, unlike the account and the code, so surrounding spaces
        // reach the format check and fail it.
        mDataBinding.btnDone.setOnClickListener(v -> getRootViewModel(RegisterOrForgetViewModel.class)
                .submitPassword(mDataBinding.etPassword.getText().toString()));
    }

    @Override
    public void initData() {

    }
}
