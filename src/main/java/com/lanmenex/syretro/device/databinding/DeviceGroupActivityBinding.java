/*
 * Binds device_group_activity's tip text, list, bottom frame and create button. bind looks all
 * four up under a root and builds the binding only when every one is found; inflate inflates the
 * layout and then goes through bind.
 */
package com.lanmenex.syretro.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.device.R;

public final class DeviceGroupActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView topTips;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final Button btnCreate;

    private DeviceGroupActivityBinding(@NonNull View root, TextView topTips, RecyclerView list, FrameLayout flBottom, Button btnCreate) {
        super(root);
        this.topTips = topTips;
        this.list = list;
        this.flBottom = flBottom;
        this.btnCreate = btnCreate;
    }

    @NonNull
    public static DeviceGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the caller gets the detached root and must add it to a
        // view tree itself.
        return bind(inflater.inflate(R.layout.device_group_activity, null, false));
    }

    @NonNull
    public static DeviceGroupActivityBinding bind(@NonNull View root) {
        TextView topTips = root.findViewById(R.id.top_tips);
        RecyclerView list = root.findViewById(R.id.list);
        FrameLayout flBottom = root.findViewById(R.id.fl_bottom);
        Button btnCreate = root.findViewById(R.id.btn_create);
        // One check covers all four views: the exception names the layout but not which id was
        // missing.
        if (topTips == null || list == null || flBottom == null || btnCreate == null) {
            throw new NullPointerException("Missing required view in device_group_activity");
        }
        return new DeviceGroupActivityBinding(root, topTips, list, flBottom, btnCreate);
    }
}
