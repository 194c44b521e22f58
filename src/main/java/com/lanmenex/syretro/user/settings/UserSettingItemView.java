package com.lanmenex.syretro.user.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmenex.syretro.user.R;

/**
 * A settings row: its title (android:text), a detail text and an arrow (the extra view) at the
 * end.
 */
public class UserSettingItemView extends LinearLayout {

    private final TextView mDetail;
    private final TextView mExtra;

    public UserSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(android.R.color.white);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        title.setTextColor(getResources().getColor(R.color.common_text_primary));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setTextColor(getResources().getColor(R.color.common_text_secondary));
        addView(mDetail);
        mExtra = new TextView(context);
        mExtra.setText(" >");
        mExtra.setTextColor(getResources().getColor(R.color.common_text_secondary));
        addView(mExtra);
    }

    public void setDetail(CharSequence detail) {
        mDetail.setText(detail);
    }

    public void setExtraViewVisibility(int visibility) {
        mExtra.setVisibility(visibility);
    }
}
