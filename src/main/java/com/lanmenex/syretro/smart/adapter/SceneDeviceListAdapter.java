/*
 * Fills the shared smart_list_item row for each DeviceDetail with its name, room and icon;
 * SmartDeviceListAdapter reuses it unchanged.
 */
package com.lanmenex.syretro.smart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.smart.R;

/**
 * 可选的设备：图标、名称、房间
 */
public class SceneDeviceListAdapter extends BaseQuickAdapter<DeviceDetail, BaseViewHolder> {

    public SceneDeviceListAdapter() {
        super(R.layout.smart_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceDetail item) {
        holder.setText(R.id.smart_item_title, item.getName());
        // A null or empty room name shows the scene_device_no_room text instead.
        holder.setText(R.id.smart_item_sub, TextUtils.isEmpty(item.getRoomName())
                ? getContext().getString(R.string.scene_device_no_room) : item.getRoomName());
        // Glide is scoped to the row view; into() also cancels any earlier load on the recycled
        // ImageView, and the placeholder shows while the icon loads.
        GlideApp.with(holder.itemView).load(item.getIcon())
                .placeholder(R.mipmap.ic_default_empty)
                .into((ImageView) holder.getView(R.id.smart_item_icon));
    }
}
