/*
 * Builder for a bottom list dialog. The with/set calls store the title, row filler, data and click
 * callback. Each show then makes a new AppCompatDialog whose RecyclerView adapter works on a copy
 * of the data. A tap hands the dialog to the listener, which decides whether to dismiss it. The
 * window is pinned to the bottom at full width once shown.
 */
package com.lanmenex.syretro.common.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A list that slides up from the bottom, under a title. The caller fills each row (layout
 * common_bottom_list_item: a text {@code android:id/title} and a divider {@code R.id.line}) and
 * gets the tapped item.
 */
public class BottomListDialogV2<T> {

    private final String mTitle;
    private final Function4<BaseQuickAdapter<T, BaseViewHolder>, BaseViewHolder, T, Integer, Unit> mConvert;
    /**
     * Starts empty, so show works without setData.
     */
    private List<T> mData = new ArrayList<>();
    private Function4<Dialog, BaseQuickAdapter<T, BaseViewHolder>, T, Integer, Unit> mOnItemClickListener;

    private BottomListDialogV2(String title, Function4<BaseQuickAdapter<T, BaseViewHolder>, BaseViewHolder, T, Integer, Unit> convert) {
        mTitle = title;
        mConvert = convert;
    }

    /**
     * @param convert fills a row: (adapter, holder, item, position)
     */
    public static <T> BottomListDialogV2<T> with(String title,
                                                 Function4<BaseQuickAdapter<T, BaseViewHolder>, BaseViewHolder, T, Integer, Unit> convert) {
        return new BottomListDialogV2<>(title, convert);
    }

    public BottomListDialogV2<T> setData(List<T> data) {
        // Null becomes an empty list; a given list is kept as is until show copies it.
        mData = data == null ? new ArrayList<>() : data;
        return this;
    }

    /**
     * @param listener (dialog, adapter, item, position); the dialog stays open until it is dismissed
     */
    public BottomListDialogV2<T> setOnItemClickListener(Function4<Dialog, BaseQuickAdapter<T, BaseViewHolder>, T, Integer, Unit> listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public void show(AppCompatActivity activity) {
        // Does nothing when the activity is going away, since a dialog cannot be shown over it
        // then.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.CommonBottomDialog);
        dialog.setContentView(R.layout.common_bottom_list_dialog);

        TextView titleView = dialog.findViewById(R.id.dialog_title);
        titleView.setText(mTitle);
        // A null or empty title hides the title row, so the list starts at the top.
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);

        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(
                R.layout.common_bottom_list_item, new ArrayList<>(mData)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, T item) {
                // Passes the data index: layout position minus header rows. No headers are added
                // here, so row 3 gets index 3; with one header it would get 2.
                mConvert.invoke(this, holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (mOnItemClickListener != null) {
                // With no listener a tap does nothing and the dialog stays open; the position is
                // the one the adapter reports.
                mOnItemClickListener.invoke(dialog, adapter, adapter.getItem(position), position);
            }
        });
        RecyclerView list = dialog.findViewById(R.id.dialog_list);
        // A LinearLayoutManager built from just a context lays rows out vertically.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        dialog.show();
        Window window = dialog.getWindow();
        // The window is null-checked. When it exists, it is placed at the bottom edge, as wide as
        // the screen and as tall as its content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
