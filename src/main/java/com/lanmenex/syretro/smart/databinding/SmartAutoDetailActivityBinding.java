/*
 * Binds twelve views of the automatic scene detail layout: scene name row, add-condition and
 * add-action entries, condition type row, delete text, enable switch and the condition and task
 * lists.
 */
package com.lanmenex.syretro.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.smart.R;

/**
 * Binding of smart_auto_detail_activity.xml.
 */
public final class SmartAutoDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clSceneName;
    @NonNull
    public final TextView tvSceneName;
    @NonNull
    public final TextView ivAddCondition;
    @NonNull
    public final TextView layoutAddCondition;
    @NonNull
    public final TextView ivAddTask;
    @NonNull
    public final TextView layoutAddAction;
    @NonNull
    public final LinearLayout llConditionType;
    @NonNull
    public final TextView tvConditionType;
    @NonNull
    public final TextView tvSceneDelete;
    @NonNull
    public final Switch switchSceneEnable;
    @NonNull
    public final RecyclerView rvSceneCondition;
    @NonNull
    public final RecyclerView rvSceneTask;

    /**
     * Views are found in field order; the first missing id throws, so no half-built binding is
     * returned.
     */
    private SmartAutoDetailActivityBinding(@NonNull View root) {
        super(root);
        // Bindings.find casts without a check, so a view of the wrong type fails with
        // ClassCastException at the field assignment, not inside find.
        clSceneName = Bindings.find(root, R.id.cl_scene_name);
        tvSceneName = Bindings.find(root, R.id.tv_scene_name);
        ivAddCondition = Bindings.find(root, R.id.iv_add_condition);
        layoutAddCondition = Bindings.find(root, R.id.layout_add_condition);
        ivAddTask = Bindings.find(root, R.id.iv_add_task);
        layoutAddAction = Bindings.find(root, R.id.layout_add_action);
        llConditionType = Bindings.find(root, R.id.ll_condition_type);
        tvConditionType = Bindings.find(root, R.id.tv_condition_type);
        tvSceneDelete = Bindings.find(root, R.id.tv_scene_delete);
        switchSceneEnable = Bindings.find(root, R.id.switch_scene_enable);
        rvSceneCondition = Bindings.find(root, R.id.rv_scene_condition);
        rvSceneTask = Bindings.find(root, R.id.rv_scene_task);
    }

    @NonNull
    public static SmartAutoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root, for example with setContentView.
        return bind(inflater.inflate(R.layout.smart_auto_detail_activity, null, false));
    }

    @NonNull
    public static SmartAutoDetailActivityBinding bind(@NonNull View root) {
        // bind() suits a root that is already inflated, as long as it holds all twelve ids.
        return new SmartAutoDetailActivityBinding(root);
    }
}
