/*
 * Holds main_activity's two tab buttons, device list and scene container, each looked up by id
 * once when the binding is built.
 */
package com.lanmenex.syretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.R;

/**
 * Binding for main_activity.
 */
public class MainActivityBinding extends ViewDataBinding {
    public final Button mainTabDevices;
    public final Button mainTabScenes;
    public final RecyclerView mainDeviceList;
    public final FrameLayout mainSceneContainer;

    private MainActivityBinding(View root) {
        super(root);
        mainTabDevices = root.findViewById(R.id.main_tab_devices);
        mainTabScenes = root.findViewById(R.id.main_tab_scenes);
        mainDeviceList = root.findViewById(R.id.main_device_list);
        mainSceneContainer = root.findViewById(R.id.main_scene_container);
    }

    /**
     * bind wraps an already inflated root; each field is whatever findViewById finds under that
     * root at construction.
     */
    public static MainActivityBinding bind(View root) {
        return new MainActivityBinding(root);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is the layout's own
        // top view and is not attached anywhere.
        return bind(inflater.inflate(R.layout.main_activity, null, false));
    }
}
