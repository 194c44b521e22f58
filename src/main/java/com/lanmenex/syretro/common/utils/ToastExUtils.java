/*
 * Shows a short toast in the middle of the screen, built from the common_toast layout with an icon
 * chosen by type. Both public methods hand the text to show. show drops empty text and moves the
 * work to the main thread, so callers on any thread may use it.
 */
package com.lanmenex.syretro.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.lanmenex.syretro.common.R;

/**
 * A toast with an icon for its kind. type: 0 成功, 1 失败, 2 提示.
 */
public final class ToastExUtils {

    private ToastExUtils() {
    }

    public static void showCustomToast(int type, String message) {
        show(Utils.getApp(), type, message);
    }

    public static void showCustomToast(Context context, int type, @StringRes int resId) {
        show(context.getApplicationContext(), type, context.getString(resId));
    }

    /**
     * Both callers pass the application context, so the toast keeps no activity alive.
     */
    private static void show(Context context, int type, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        // Views and toasts must be made on the UI thread; this posts there when the caller is
        // elsewhere.
        ThreadUtils.runOnUiThread(() -> {
            // Any type other than 0 or 1, for example 2 or 7, gets the tips icon.
            View view = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
            ((ImageView) view.findViewById(android.R.id.icon)).setImageResource(
                    type == 0 ? R.drawable.common_toast_success
                            : type == 1 ? R.drawable.common_toast_fail : R.drawable.common_toast_tips);
            ((TextView) view.findViewById(android.R.id.message)).setText(message);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
