/*
 * Wraps the app's private preferences file, named by SP_NAME, in one lazily built instance. get
 * creates it on first call from the application context, using double-checked locking on the
 * volatile field so every thread shares the same instance. Each put, remove and clear opens its
 * own editor and applies it, so the change shows in memory at once but reaches disk later; commit
 * is the call that waits for the disk write.
 */
package com.lanmenex.syretro.data.repository.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * App key-value storage over SharedPreferences. Writes are applied at once, and put and remove
 * return this instance so calls can be chained.
 */
public class SPUtils {

    private static final String SP_NAME = "syretro";

    /**
     * volatile so that a thread seeing a non-null value in the unlocked check of get also sees the
     * fully built instance.
     */
    private static volatile SPUtils sInstance;

    private final SharedPreferences mPreferences;

    private SPUtils(Context context) {
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils get() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils(Utils.getApp());
                }
            }
        }
        return sInstance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public SPUtils putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public String getString(String key) {
        // An absent key reads as the empty string rather than null, unless a default is passed to
        // the two-argument form.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public SPUtils putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return this;
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public SPUtils putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
        return this;
    }

    public SPUtils remove(String key) {
        mPreferences.edit().remove(key).apply();
        return this;
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }

    /**
     * Writes synchronously, so it returns only after the earlier applied writes are on disk.
     */
    public boolean commit() {
        return mPreferences.edit().commit();
    }
}
