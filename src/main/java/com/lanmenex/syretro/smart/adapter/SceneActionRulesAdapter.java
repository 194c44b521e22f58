/*
 * Binds scene actions to rule rows, and each row is filled in one of three ways. An action of type
 * 2 shows a fixed manual-task icon and the linked scene's name. An action with no device info
 * shows only its description and the default cover. Any other action shows the device's icon,
 * name, and either its room or an offline label. Rows are recycled, so each branch sets the
 * visibility of the views it relies on.
 */
package com.lanmenex.syretro.smart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.smart.R;

public class SceneActionRulesAdapter extends BaseQuickAdapter<WCloudSceneAction, BaseViewHolder> {

    public SceneActionRulesAdapter() {
        super(R.layout.smart_rules_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WCloudSceneAction item) {
        // Without a name, the description is built as label, colon, value. For example, label
        // "Brightness" with value "80" gives "Brightness:80".
        if (TextUtils.isEmpty(item.getName())) {
            String resultStr = item.getPropertyNameLabel() + ":" + item.getPropertyValue();
            baseViewHolder.setText(R.id.tv_rules_desp, resultStr);
        } else {
            baseViewHolder.setText(R.id.tv_rules_desp, item.getName());
        }

        // For type 2, the description set above is overwritten with the linked scene task's name.
        // It becomes an empty string when the task info is null or has no name.
        if (item.getType() == 2) {
            baseViewHolder.setImageResource(R.id.iv_device_cover, R.mipmap.ic_manual_task);

            baseViewHolder.setVisible(R.id.tv_manual_scene_name, true);
            baseViewHolder.setText(R.id.tv_manual_scene_name, R.string.scene_launch_manually);
            baseViewHolder.setText(R.id.tv_rules_desp, null != item.getSceneTaskInfo() && !TextUtils.isEmpty(
                    item.getSceneTaskInfo().getSceneName()) ? item.getSceneTaskInfo().getSceneName() : "");

            // Device-only views are hidden so that a row recycled from a device action does not
            // show stale device details.
            baseViewHolder.setGone(R.id.tv_device_name, true);
            baseViewHolder.setGone(R.id.tv_room_name, true);
            baseViewHolder.setGone(R.id.tv_device_offline, true);
            baseViewHolder.setVisible(R.id.iv_arrow_right, false);
        } else {
            // With no device info, the row keeps only the description. The cover shows the default
            // image, and name and status stay as the recycled view left them.
            if (null == item.getDeviceInfo()) {
                baseViewHolder.setImageResource(R.id.iv_device_cover, R.mipmap.ic_default_empty);
                baseViewHolder.setGone(R.id.tv_manual_scene_name, true);
                return;
            }

            // Glide loads the device icon into the cover and shows the default-empty image while
            // loading.
            GlideApp.with(baseViewHolder.itemView).load(item.getDeviceInfo().getDeviceIcon())
                    .placeholder(R.mipmap.ic_default_empty)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_device_cover));

            baseViewHolder.setVisible(R.id.iv_arrow_right, true);
            baseViewHolder.setVisible(R.id.tv_device_name, true);
            baseViewHolder.setText(R.id.tv_device_name, item.getDeviceInfo().getDeviceName());
            baseViewHolder.setGone(R.id.tv_manual_scene_name, true);
            // Only an online value of exactly "1" counts as online. A null value or any other
            // string shows the offline label in place of the room.
            if (!TextUtils.equals(item.getDeviceInfo().getOnline(), "1")) {
                baseViewHolder.setVisible(R.id.tv_room_name, false);
                baseViewHolder.setVisible(R.id.tv_device_offline, true);
                baseViewHolder.setText(R.id.tv_device_offline, baseViewHolder.itemView.getResources().getString(R.string.device_offline));
            } else {
                baseViewHolder.setVisible(R.id.tv_room_name, true);
                baseViewHolder.setVisible(R.id.tv_device_offline, false);
                // An empty room name falls back to the no-room string.
                baseViewHolder.setText(R.id.tv_room_name, TextUtils.isEmpty(item.getDeviceInfo().getRoomName()) ?
                        getContext().getString(R.string.scene_device_no_room) : item.getDeviceInfo().getRoomName());
            }
        }
    }
}
