/*
 * Gives typed access to the username text and the next button of the reset-password layout.
 * inflate builds it detached, and bind wraps the root through the private constructor. The
 * constructor looks up both views by id and does not check the results.
 */
package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.user.R;

/**
 * Nothing here fills tvUsername, so the screen has to set its text itself.
 */
public final class UserResetPasswordActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final Button btnNext;

    private UserResetPasswordActivityBinding(@NonNull View root) {
        super(root);
        tvUsername = root.findViewById(R.id.tv_username);
        btnNext = root.findViewById(R.id.btn_next);
    }

    @NonNull
    public static UserResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_reset_password_activity, null, false));
    }

    @NonNull
    public static UserResetPasswordActivityBinding bind(@NonNull View root) {
        return new UserResetPasswordActivityBinding(root);
    }
}
