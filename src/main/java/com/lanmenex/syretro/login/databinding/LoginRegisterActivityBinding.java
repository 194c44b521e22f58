/*
 * Builds the binding for the register activity's layout. It finds no views by id, so the root from
 * the base class is all it offers.
 */
package com.lanmenex.syretro.login.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.login.R;

/**
 * login_register_activity: the root is the container of the pages.
 */
public final class LoginRegisterActivityBinding extends ViewDataBinding {

    private LoginRegisterActivityBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and the root is not attached, so the caller places it.
        return bind(inflater.inflate(R.layout.login_register_activity, null, false));
    }

    @NonNull
    public static LoginRegisterActivityBinding bind(@NonNull View root) {
        return new LoginRegisterActivityBinding(root);
    }
}
