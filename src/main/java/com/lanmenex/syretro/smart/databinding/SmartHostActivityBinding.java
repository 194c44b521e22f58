/*
 * Typed references to the host screen's tab group and page container, found by id when bind wraps
 * a root view. inflate creates that root from the host layout without attaching it anywhere.
 */
package com.lanmenex.syretro.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.smart.R;

/**
 * Binding of smart_host_activity.xml.
 */
public final class SmartHostActivityBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup smartRoomTabs;
    @NonNull
    public final FrameLayout smartPages;

    private SmartHostActivityBinding(@NonNull View root) {
        super(root);
        smartRoomTabs = Bindings.find(root, R.id.smart_room_tabs);
        // SceneEditActivity adds its editor fragment to this container's id, R.id.smart_pages.
        smartPages = Bindings.find(root, R.id.smart_pages);
    }

    @NonNull
    public static SmartHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.smart_host_activity, null, false));
    }

    @NonNull
    public static SmartHostActivityBinding bind(@NonNull View root) {
        return new SmartHostActivityBinding(root);
    }
}
