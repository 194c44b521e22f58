/*
 * Typed references to the action device screen: two scene type texts, the device list, an
 * empty-state text and its background container. The constructor looks up all five by id from the
 * root. inflate creates that root from the layout, unattached, and bind wraps an existing one.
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
 * Binding of smart_task_setting_activity.xml.
 */
public final class SmartTaskSettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSceneManual;
    @NonNull
    public final TextView tvSceneAuto;
    @NonNull
    public final RecyclerView rvDevices;
    @NonNull
    public final TextView llDataEmpty;
    @NonNull
    public final FrameLayout cardviewBgDevices;

    /**
     * Each lookup depends only on the root and its own id, so their order does not matter.
     */
    private SmartTaskSettingActivityBinding(@NonNull View root) {
        super(root);
        tvSceneManual = Bindings.find(root, R.id.tv_scene_manual);
        tvSceneAuto = Bindings.find(root, R.id.tv_scene_auto);
        rvDevices = Bindings.find(root, R.id.rv_devices);
        llDataEmpty = Bindings.find(root, R.id.ll_data_empty);
        cardviewBgDevices = Bindings.find(root, R.id.cardview_bg_devices);
    }

    @NonNull
    public static SmartTaskSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Every call returns a new binding over a new view tree; no instance is cached or reused.
        return bind(inflater.inflate(R.layout.smart_task_setting_activity, null, false));
    }

    @NonNull
    public static SmartTaskSettingActivityBinding bind(@NonNull View root) {
        return new SmartTaskSettingActivityBinding(root);
    }
}
