package com.lanmenex.ui.settingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A settings row: its children from the layout (the label) on the left, a detail view put at its
 * end.
 */
public class SettingBar extends LinearLayout {

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Puts {@code view} (for example a switch) at the end of the row.
     */
    public void setCustomDetailView(View view) {
        addView(view);
    }
}
