/*
 * Binds the account page: the account field and the next button, found by id under the root.
 * RegisterFragment sends a code to the trimmed account when next is pressed. inflate builds the
 * layout without a parent, and bind wraps a root already inflated.
 */
package com.lanmenex.syretro.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.login.R;

public final class LoginRegisterFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAccount;
    @NonNull
    public final Button btnNext;

    private LoginRegisterFragmentBinding(@NonNull View root) {
        super(root);
        // Found once; the layout is expected to hold both ids for the @NonNull fields to be
        // filled.
        etAccount = root.findViewById(R.id.et_account);
        btnNext = root.findViewById(R.id.btn_next);
    }

    @NonNull
    public static LoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.login_register_fragment, null, false));
    }

    @NonNull
    public static LoginRegisterFragmentBinding bind(@NonNull View root) {
        return new LoginRegisterFragmentBinding(root);
    }
}
