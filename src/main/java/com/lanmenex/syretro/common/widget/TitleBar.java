package com.lanmenex.syretro.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lanmenex.syretro.common.R;

/**
 * The title bar the base screens put above their content: a back button on the left, the title
 * in the middle and an optional text action on the right (hidden while its text is empty).
 */
public class TitleBar extends FrameLayout {

    /**
     * Receives the clicks on the left (back) and the right (action) view.
     */
    public interface OnTitleBarListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }

    private final View mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true);
        mLeftView = findViewById(R.id.title_bar_left);
        mTitleView = findViewById(R.id.title_bar_title);
        mRightView = findViewById(R.id.title_bar_right);
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getText(resId));
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setRightTitle(@StringRes int resId) {
        setRightTitle(getContext().getText(resId));
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
        mRightView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public TextView getRightView() {
        return mRightView;
    }
}
