/*
 * Gives typed access to the two setting bars of the message-center settings layout. bind resolves
 * both views before any object is built and throws a NullPointerException naming the missing id,
 * so the constructor only ever receives views that were found. inflate builds the layout detached
 * and goes through the same bind checks.
 */
package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.user.R;
import com.lanmenex.ui.settingbar.SettingBar;

public final class UserMessageCenterSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final SettingBar noticePush;
    @NonNull
    public final SettingBar warnPush;

    private UserMessageCenterSettingsActivityBinding(@NonNull View root, SettingBar noticePush, SettingBar warnPush) {
        super(root);
        this.noticePush = noticePush;
        this.warnPush = warnPush;
    }

    @NonNull
    public static UserMessageCenterSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_message_center_settings_activity, null, false));
    }

    @NonNull
    public static UserMessageCenterSettingsActivityBinding bind(@NonNull View root) {
        SettingBar noticePush = root.findViewById(R.id.notice_push);
        // The checks run in order, so a layout missing both ids reports notice_push first, and no
        // binding is created in either case.
        if (noticePush == null) throw new NullPointerException("Missing required view with ID: notice_push");
        SettingBar warnPush = root.findViewById(R.id.warn_push);
        if (warnPush == null) throw new NullPointerException("Missing required view with ID: warn_push");
        return new UserMessageCenterSettingsActivityBinding(root, noticePush, warnPush);
    }
}
