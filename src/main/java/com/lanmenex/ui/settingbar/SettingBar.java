package com.lanmenex.ui.settingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmenex.syretro.common.R;

/**
 * A settings row: its title (android:text), a detail text and an arrow (the extra view) at the
 * end, or a detail view of its own (for example a switch) in place of the arrow.
 */
public class SettingBar extends LinearLayout {

    private final TextView mDetail;
    private final TextView mExtra;

    public SettingBar(Context context, AttributeSet attrs) {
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

    /**
     * Puts {@code view} at the end of the row, in place of the arrow.
     */
    public void setCustomDetailView(View view) {
        mExtra.setVisibility(GONE);
        addView(view);
    }
}
