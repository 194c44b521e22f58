/*
 * Binds scene conditions to rule rows. Conditions of type 2 are timers: their cron string is
 * parsed for the repeat days and a time shown as the description. All other conditions describe a
 * device property with its match rule and value. The device's icon, name, and room or offline
 * state are shown when device info exists, and the default cover is shown when it does not. Rows
 * are recycled, so each branch resets the views its output depends on.
 */
package com.lanmenex.syretro.smart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.smart.R;
import com.lanmenex.syretro.smart.constant.SceneConditionMatchRule;
import com.lanmenex.syretro.smart.utils.TimerUtils;

public class SceneConditionRulesAdapter extends BaseQuickAdapter<WCloudSceneCondtion, BaseViewHolder> {

    public SceneConditionRulesAdapter() {
        super(R.layout.smart_rules_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WCloudSceneCondtion item) {
        // The timer branch uses the room field for the repeat-day text, so it forces that view
        // visible and hides the offline label.
        if (item.getType() == 2) {
            baseViewHolder.setVisible(R.id.tv_room_name, true);
            baseViewHolder.setVisible(R.id.tv_device_offline, false);
            baseViewHolder.setImageResource(R.id.iv_device_cover, R.mipmap.ic_scene_condition_timer);
            baseViewHolder.setText(R.id.tv_device_name, getContext().getString(R.string.timing));
            baseViewHolder.setText(R.id.tv_room_name, TimerUtils.repeatFormat(getContext(), TimerUtils.getWeekList(item.getCron())));

            // The description is set only when parsing yields an array of at least two elements.
            // It passes element 1 then element 0 to hourMinuteFormat. On a shorter or null result,
            // the description keeps its previous text.
            int[] times = TimerUtils.getTimer(item.getCron());

            if (null != times && times.length > 1) {
                baseViewHolder.setText(R.id.tv_rules_desp, TimerUtils.hourMinuteFormat(times[1], times[0]));
            }
        } else {
            // Without a name, the description joins the label, a colon, the match rule's
            // description and the value. For example, "Temperature", the rule's text and "26" are
            // concatenated in that order.
            if (TextUtils.isEmpty(item.getName())) {
                String resultStr = item.getPropertyNameLabel() + ":" +
                        getMatchRuleDesp(item.getMatchRule()) + item.getPropertyValue();
                baseViewHolder.setText(R.id.tv_rules_desp, resultStr);
            } else {
                baseViewHolder.setText(R.id.tv_rules_desp, item.getName());
            }
            // Missing device info stops here, after the description is set, with the default
            // cover and no name or room, so a row recycled from a timer shows none of it.
            if (null == item.getDeviceInfo()) {
                baseViewHolder.setImageResource(R.id.iv_device_cover, R.mipmap.ic_default_empty);
                baseViewHolder.setText(R.id.tv_device_name, "");
                baseViewHolder.setText(R.id.tv_room_name, "");
                return;
            }

            baseViewHolder.setText(R.id.tv_device_name, item.getDeviceInfo().getDeviceName());
            // Only an online value equal to "1" shows the room. Any other value, including null,
            // hides the room and shows the offline string.
            if (!TextUtils.equals(item.getDeviceInfo().getOnline(), "1")) {
                baseViewHolder.setVisible(R.id.tv_room_name, false);
                baseViewHolder.setVisible(R.id.tv_device_offline, true);
                baseViewHolder.setText(R.id.tv_device_offline, baseViewHolder.itemView.getResources().getString(R.string.device_offline));
            } else {
                baseViewHolder.setVisible(R.id.tv_room_name, true);
                baseViewHolder.setVisible(R.id.tv_device_offline, false);
                // An empty room name is replaced with the no-room string.
                baseViewHolder.setText(R.id.tv_room_name, TextUtils.isEmpty(item.getDeviceInfo().getRoomName()) ?
                        getContext().getString(R.string.scene_device_no_room)  : item.getDeviceInfo().getRoomName());
            }

            // The icon loads last, after all text is set, using the default-empty image as a
            // placeholder.
            GlideApp.with(baseViewHolder.itemView).load(item.getDeviceInfo().getDeviceIcon())
                    .placeholder(R.mipmap.ic_default_empty)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_device_cover));
        }
    }

    /**
     * Looks up the match rule by its string value and returns that rule's description text for the
     * current context.
     */
    private String getMatchRuleDesp(String matchRule) {
        return SceneConditionMatchRule.getByValue(matchRule).getDesp(getContext());
    }
}
