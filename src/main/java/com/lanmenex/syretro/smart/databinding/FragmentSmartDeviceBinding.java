/*
 * Binds the device list and its empty-state text in fragment_smart_device; inflate() and bind()
 * both end in the constructor, which looks up each view once.
 */
package com.lanmenex.syretro.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.smart.R;

/**
 * Binding of fragment_smart_device.xml.
 */
public final class FragmentSmartDeviceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvDevices;
    @NonNull
    public final TextView emptyDevice;

    /**
     * Bindings.find throws a NullPointerException naming the id if the layout lacks either view.
     */
    private FragmentSmartDeviceBinding(@NonNull View root) {
        super(root);
        rvDevices = Bindings.find(root, R.id.rv_devices);
        emptyDevice = Bindings.find(root, R.id.empty_device);
    }

    @NonNull
    public static FragmentSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes wait until the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.fragment_smart_device, null, false));
    }

    @NonNull
    public static FragmentSmartDeviceBinding bind(@NonNull View root) {
        return new FragmentSmartDeviceBinding(root);
    }
}
