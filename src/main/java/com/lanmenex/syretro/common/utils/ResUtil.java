package com.lanmenex.syretro.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lanmenex.syretro.common.R;

/**
 * Turns the cloud's error codes into text for the user.
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getErrorMessageByCode(Context context, int code) {
        return getErrorMessageByCode(context, code, null);
    }

    /**
     * The app's own text for a known code; otherwise {@code message} when it is not empty, else a
     * generic text that names the code.
     */
    public static String getErrorMessageByCode(Context context, int code, String message) {
        switch (code) {
            case 20202: // 登录过期
                return context.getString(R.string.common_error_login_expired);
            case 20311: // 账号已注册
                return context.getString(R.string.common_error_account_registered);
            default:
                break;
        }
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return context.getString(R.string.common_error_code_default, code);
    }
}
