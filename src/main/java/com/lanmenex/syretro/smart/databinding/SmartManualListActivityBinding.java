/*
 * Typed references to a list screen's views: the list, an empty-state text and a message text,
 * each found by id in the constructor. inflate builds the detached layout root and hands it to
 * bind.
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
 * Binding of smart_manual_list_activity.xml.
 */
public final class SmartManualListActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    /**
     * The field type must match the element the layout declares for this id, since the lookup
     * result is assigned straight to it.
     */
    @NonNull
    public final TextView llDataEmpty;
    @NonNull
    public final TextView tvMsg;

    private SmartManualListActivityBinding(@NonNull View root) {
        super(root);
        list = Bindings.find(root, R.id.list);
        llDataEmpty = Bindings.find(root, R.id.ll_data_empty);
        tvMsg = Bindings.find(root, R.id.tv_msg);
    }

    @NonNull
    public static SmartManualListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.smart_manual_list_activity, null, false));
    }

    @NonNull
    public static SmartManualListActivityBinding bind(@NonNull View root) {
        return new SmartManualListActivityBinding(root);
    }
}
