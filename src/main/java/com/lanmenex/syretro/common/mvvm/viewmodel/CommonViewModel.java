package com.lanmenex.syretro.common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;

/**
 * The view model of a screen that keeps no state of its own (for example a fragment that works
 * on its host's view model). It has no model.
 */
public class CommonViewModel extends BaseViewModel<BaseModel> {

    public CommonViewModel(@NonNull Application application) {
        super(application, null);
    }
}
