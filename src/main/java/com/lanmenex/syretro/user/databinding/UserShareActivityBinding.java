/*
 * Wraps the share screen's root view and exposes no child views. inflate builds the layout
 * detached and bind only keeps the root.
 */
package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.user.R;

public final class UserShareActivityBinding extends ViewDataBinding {

    private UserShareActivityBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static UserShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_share_activity, null, false));
    }

    @NonNull
    public static UserShareActivityBinding bind(@NonNull View root) {
        return new UserShareActivityBinding(root);
    }
}
