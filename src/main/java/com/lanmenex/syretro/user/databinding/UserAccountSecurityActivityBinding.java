/*
 * Gives typed access to the four views of the account-security layout. inflate builds the layout
 * with no parent and passes its root to bind, which only calls the private constructor. The
 * constructor looks up each field by id once and stores whatever findViewById returns. Unlike the
 * bindings here that throw on a missing view, nothing checks these lookups.
 */
package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.user.R;
import com.lanmenex.ui.settingbar.SettingBar;

public final class UserAccountSecurityActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBindAccount;
    @NonNull
    public final SettingBar btnAccount;
    @NonNull
    public final SettingBar btnModifyPassword;
    @NonNull
    public final SettingBar accountDelete;

    private UserAccountSecurityActivityBinding(@NonNull View root) {
        super(root);
        llBindAccount = root.findViewById(R.id.ll_bind_account);
        btnAccount = root.findViewById(R.id.btn_account);
        btnModifyPassword = root.findViewById(R.id.btn_modify_password);
        accountDelete = root.findViewById(R.id.account_delete);
    }

    @NonNull
    public static UserAccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, so the caller
        // must add it to a window or container.
        return bind(inflater.inflate(R.layout.user_account_security_activity, null, false));
    }

    @NonNull
    public static UserAccountSecurityActivityBinding bind(@NonNull View root) {
        return new UserAccountSecurityActivityBinding(root);
    }
}
