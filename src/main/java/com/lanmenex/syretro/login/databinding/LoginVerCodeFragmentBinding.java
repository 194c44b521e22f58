/*
 * Binds the code page: a label for the account, the code field, a resend button and a next button,
 * each found by id under the root. VerCodeFragment fills the label, drives the resend button from
 * the countdown and verifies the code on next. inflate builds the layout without a parent, and
 * bind wraps a root already inflated.
 */
package com.lanmenex.syretro.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.login.R;

public final class LoginVerCodeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final Button btnResend;
    @NonNull
    public final Button btnNext;

    private LoginVerCodeFragmentBinding(@NonNull View root) {
        super(root);
        tvAccount = root.findViewById(R.id.tv_account);
        etCode = root.findViewById(R.id.et_code);
        btnResend = root.findViewById(R.id.btn_resend);
        btnNext = root.findViewById(R.id.btn_next);
    }

    @NonNull
    public static LoginVerCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller adds the root.
        return bind(inflater.inflate(R.layout.login_ver_code_fragment, null, false));
    }

    @NonNull
    public static LoginVerCodeFragmentBinding bind(@NonNull View root) {
        return new LoginVerCodeFragmentBinding(root);
    }
}
