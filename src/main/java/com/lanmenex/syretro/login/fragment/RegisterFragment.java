/*
 * The first page of the code flow. Next sends a code to the trimmed account through the activity's
 * RegisterOrForgetViewModel, and a sent-code event moves the host on to the next page. The view
 * model is fetched in initView, so it is set before the listener and the observer use it.
 */
package com.lanmenex.syretro.login.fragment;

import com.lanmenex.syretro.common.mvvm.BaseFragmentsActivity;
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;
import com.lanmenex.syretro.login.R;
import com.lanmenex.syretro.login.RegisterOrForgetViewModel;
import com.lanmenex.syretro.login.databinding.LoginRegisterFragmentBinding;

/**
 * "/login/register_fragment": the account to send the code to.
 */
public class RegisterFragment extends BaseMvvmFragment<CommonViewModel, LoginRegisterFragmentBinding> {

    private RegisterOrForgetViewModel mRootViewModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_register_fragment;
    }

    @Override
    public void initView() {
        // The activity-scoped view model is shared with the code and password pages, which read
        // the account it stores.
        mRootViewModel = getRootViewModel(RegisterOrForgetViewModel.class);
    }

    @Override
    public void initListener() {
        mDataBinding.btnNext.setOnClickListener(v -> mRootViewModel.sendVerCode(mDataBinding.etAccount.getText().toString().trim()));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViewObservable() {
        // the code page sends again too: only a code sent from here moves on
        mRootViewModel.getSendCodeEvent().observe(getViewLifecycleOwner(), o -> {
            // The host has to be a BaseFragmentsActivity for this cast to hold.
            if (!isHidden()) ((BaseFragmentsActivity<?, ?>) requireActivity()).nextFragment();
        });
    }
}
