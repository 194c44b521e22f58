/*
 * Binds the password page: the password field and the done button, found by id under the root.
 * inflate creates the layout without a parent, and bind wraps a root already inflated.
 * PasswordFragment submits the field's text when the button is pressed.
 */
package com.lanmenex.syretro.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.login.R;

public final class LoginPasswordFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etPassword;
    @NonNull
    public final Button btnDone;

    /**
     * Both lookups run once here, so the views stay fixed for the life of the binding.
     */
    private LoginPasswordFragmentBinding(@NonNull View root) {
        super(root);
        etPassword = root.findViewById(R.id.et_password);
        btnDone = root.findViewById(R.id.btn_done);
    }

    @NonNull
    public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.login_password_fragment, null, false));
    }

    @NonNull
    public static LoginPasswordFragmentBinding bind(@NonNull View root) {
        return new LoginPasswordFragmentBinding(root);
    }
}
