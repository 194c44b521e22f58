package com.lanmenex.syretro.user.share.fragment;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;

/**
 * The my-share page keeps no state: its list comes from the host's UserShareViewModel.
 */
public class UserMyShareViewModel extends CommonViewModel {

    public UserMyShareViewModel(Application application) {
        super(application);
    }
}
