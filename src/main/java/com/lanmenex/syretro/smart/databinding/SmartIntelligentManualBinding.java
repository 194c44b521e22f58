/*
 * Typed references to the scene list screen's views: two lists, their headings and add buttons, a
 * tips text and two layouts. The constructor looks up every view by id. inflate creates the
 * detached root from the layout and passes it to bind.
 */
package com.lanmenex.syretro.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.smart.R;

/**
 * Binding of smart_intelligent_manual.xml.
 */
public final class SmartIntelligentManualBinding extends ViewDataBinding {

    /**
     * Fields are final and set only in the constructor, so a binding is tied to one inflated tree.
     * Inflating again gives a new binding with new views, so references taken from an older
     * binding do not follow it.
     */
    @NonNull
    public final RecyclerView rvRecommendSceneList;
    @NonNull
    public final RecyclerView rvCustomizeSceneList;
    @NonNull
    public final TextView tvCustomizeSceneAdd;
    @NonNull
    public final TextView tvSceneAdd;
    @NonNull
    public final TextView tvDataTips;
    @NonNull
    public final TextView tvRecommendScene;
    @NonNull
    public final TextView tvCustomizeScene;
    @NonNull
    public final LinearLayout llEmptyView;
    @NonNull
    public final LinearLayout llCustomizeScene;

    private SmartIntelligentManualBinding(@NonNull View root) {
        super(root);
        rvRecommendSceneList = Bindings.find(root, R.id.rv_recommend_scene_list);
        rvCustomizeSceneList = Bindings.find(root, R.id.rv_customize_scene_list);
        tvCustomizeSceneAdd = Bindings.find(root, R.id.tv_customize_scene_add);
        tvSceneAdd = Bindings.find(root, R.id.tv_scene_add);
        tvDataTips = Bindings.find(root, R.id.tv_data_tips);
        tvRecommendScene = Bindings.find(root, R.id.tv_recommend_scene);
        tvCustomizeScene = Bindings.find(root, R.id.tv_customize_scene);
        llEmptyView = Bindings.find(root, R.id.ll_empty_view);
        llCustomizeScene = Bindings.find(root, R.id.ll_customize_scene);
    }

    @NonNull
    public static SmartIntelligentManualBinding inflate(@NonNull LayoutInflater inflater) {
        // Same inflation as the other bindings: null parent and not attached, so the caller must
        // attach the returned root itself before it is shown.
        return bind(inflater.inflate(R.layout.smart_intelligent_manual, null, false));
    }

    @NonNull
    public static SmartIntelligentManualBinding bind(@NonNull View root) {
        return new SmartIntelligentManualBinding(root);
    }
}
