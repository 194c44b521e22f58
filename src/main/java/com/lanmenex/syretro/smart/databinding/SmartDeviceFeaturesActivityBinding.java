/*
 * Holds typed references to the features screen's list, empty-state text and background container.
 * The constructor looks up each view by its id once, so the fields stay fixed for the binding's
 * life. inflate builds the view tree without a parent and passes its root to bind.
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
 * Binding of smart_device_features_activity.xml.
 */
public final class SmartDeviceFeaturesActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFeatures;
    @NonNull
    public final TextView llDataEmpty;
    @NonNull
    public final FrameLayout cardviewBgDevices;

    private SmartDeviceFeaturesActivityBinding(@NonNull View root) {
        super(root);
        rvFeatures = Bindings.find(root, R.id.rv_features);
        llDataEmpty = Bindings.find(root, R.id.ll_data_empty);
        cardviewBgDevices = Bindings.find(root, R.id.cardview_bg_devices);
    }

    @NonNull
    public static SmartDeviceFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached, so the
        // caller must attach it, for example through setContentView.
        return bind(inflater.inflate(R.layout.smart_device_features_activity, null, false));
    }

    @NonNull
    public static SmartDeviceFeaturesActivityBinding bind(@NonNull View root) {
        return new SmartDeviceFeaturesActivityBinding(root);
    }
}
