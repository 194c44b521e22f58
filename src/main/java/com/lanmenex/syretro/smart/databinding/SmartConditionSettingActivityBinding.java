/*
 * Binds the condition setting layout: the device list with its background frame and empty text,
 * plus the timer, weather and location entries as TextViews.
 */
package com.lanmenex.syretro.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.smart.R;

/**
 * Binding of smart_condition_setting_activity.xml.
 */
public final class SmartConditionSettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvDevices;
    @NonNull
    public final TextView llTimer;
    @NonNull
    public final TextView llWeather;
    @NonNull
    public final TextView llLocation;
    @NonNull
    public final TextView llDataEmpty;
    @NonNull
    public final FrameLayout cardviewBgDevices;

    /**
     * Each of the six lookups must succeed, or construction stops with a NullPointerException
     * naming the missing id.
     */
    private SmartConditionSettingActivityBinding(@NonNull View root) {
        super(root);
        // The cast is unchecked inside find, so a view of another class fails here with
        // ClassCastException.
        rvDevices = Bindings.find(root, R.id.rv_devices);
        llTimer = Bindings.find(root, R.id.ll_timer);
        llWeather = Bindings.find(root, R.id.ll_weather);
        llLocation = Bindings.find(root, R.id.ll_location);
        llDataEmpty = Bindings.find(root, R.id.ll_data_empty);
        cardviewBgDevices = Bindings.find(root, R.id.cardview_bg_devices);
    }

    @NonNull
    public static SmartConditionSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.smart_condition_setting_activity, null, false));
    }

    @NonNull
    public static SmartConditionSettingActivityBinding bind(@NonNull View root) {
        return new SmartConditionSettingActivityBinding(root);
    }
}
