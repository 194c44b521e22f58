/*
 * Holds the seven views of the login layout, each looked up by id once when the binding is made.
 * inflate builds the layout with no parent and binds it, while bind wraps a view already inflated.
 * LoginActivity reads these fields to get input and to set listeners.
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

public final class LoginActivityBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvCodeLogin;
    @NonNull
    public final TextView tvServer;

    private LoginActivityBinding(@NonNull View root) {
        super(root);
        etAccount = root.findViewById(R.id.et_account);
        etPassword = root.findViewById(R.id.et_password);
        btnLogin = root.findViewById(R.id.btn_login);
        tvRegister = root.findViewById(R.id.tv_register);
        tvForget = root.findViewById(R.id.tv_forget);
        tvCodeLogin = root.findViewById(R.id.tv_code_login);
        tvServer = root.findViewById(R.id.tv_server);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root to its container.
        return bind(inflater.inflate(R.layout.login_activity, null, false));
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View root) {
        return new LoginActivityBinding(root);
    }
}
