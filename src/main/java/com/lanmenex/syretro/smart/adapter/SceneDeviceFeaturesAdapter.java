/*
 * Fills the shared smart_list_item row for each device function, showing its name and desp and no
 * icon.
 */
package com.lanmenex.syretro.smart.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;
import com.lanmenex.syretro.smart.R;

/**
 * 设备功能：名称和当前设置的值（desp）
 */
public class SceneDeviceFeaturesAdapter extends BaseQuickAdapter<WCloudDeviceFeatureInfo, BaseViewHolder> {

    public SceneDeviceFeaturesAdapter() {
        super(R.layout.smart_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WCloudDeviceFeatureInfo item) {
        // Features carry no image here, so the icon view is removed from the row layout rather
        // than left blank.
        holder.setGone(R.id.smart_item_icon, true);
        holder.setText(R.id.smart_item_title, item.getName());
        holder.setText(R.id.smart_item_sub, item.getDesp());
    }
}
