/*
 * Shows a dialog with one text field over an activity. The static show fills the private fields
 * and shows it in one call; Builder fills the same fields one by one and is followed by the
 * instance show. show(activity) reads the title, text, hint and confirm label once, when it builds
 * a new AppCompatDialog. The confirm handler reads mListener only when clicked. Confirm dismisses
 * and then passes the field's text to the listener; cancel only dismisses.
 */
package com.lanmenex.syretro.common.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.Consumer;

import com.lanmenex.syretro.common.R;

/**
 * A dialog with a title and one text field. Confirm closes it and hands the text to the listener;
 * cancel just closes it.
 */
public class CommonEditDialog {

    private String mTitle;
    private String mText;
    private String mHint;
    private String mConfirmText;
    /**
     * Defaults to true, and Builder has no setter for it, so back and an outside touch can close
     * any dialog built through Builder. Builder also sets no starting text, so its dialogs open
     * with an empty field.
     */
    private boolean mCancelable = true;
    private Consumer<CharSequence> mListener;

    private CommonEditDialog() {
    }

    /**
     * @param text       the field's starting text
     * @param cancelable whether back and a touch outside close the dialog
     */
    public static CommonEditDialog show(AppCompatActivity activity, String title, String text, String hint,
                                        boolean cancelable, Consumer<CharSequence> listener) {
        CommonEditDialog dialog = new CommonEditDialog();
        dialog.mTitle = title;
        dialog.mText = text;
        dialog.mHint = hint;
        dialog.mCancelable = cancelable;
        dialog.mListener = listener;
        dialog.show(activity);
        return dialog;
    }

    public void show(AppCompatActivity activity) {
        // Returns without building anything when the activity is finishing or destroyed, so the
        // listener can never run for this call.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.common_edit_dialog);
        dialog.setCancelable(mCancelable);

        TextView titleView = dialog.findViewById(R.id.dialog_title);
        titleView.setText(mTitle);
        // A null or empty title hides the title view rather than leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        EditText input = dialog.findViewById(R.id.dialog_input);
        input.setHint(mHint);
        // A null text leaves the field as the layout has it. Otherwise the cursor goes to the end:
        // "abc" gives selection 3, so typing appends.
        if (mText != null) {
            input.setText(mText);
            input.setSelection(input.length());
        }
        TextView confirm = dialog.findViewById(R.id.dialog_confirm);
        // A null or empty label keeps the confirm text set in the layout.
        if (!TextUtils.isEmpty(mConfirmText)) {
            confirm.setText(mConfirmText);
        }
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The dialog is already dismissed when the listener runs. The text is read from the
            // field afterwards and still holds what was typed.
            dialog.dismiss();
            if (mListener != null) {
                mListener.accept(input.getText().toString());
            }
        });
        // The width is set after show(): 80% of the screen width, so 1080 px gives 864 px. The
        // height wraps the content.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {

        /**
         * Every setter writes into this single instance, and build returns it, so repeated build
         * calls hand out the same dialog object.
         */
        private final CommonEditDialog mDialog = new CommonEditDialog();

        public Builder setTitleText(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setHintText(String hint) {
            mDialog.mHint = hint;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            mDialog.mConfirmText = confirmText;
            return this;
        }

        /**
         * Receives the entered text on confirm.
         */
        public Builder setListener(Consumer<String> listener) {
            // Wraps the String consumer so the CharSequence is turned into a String before it is
            // passed on; a null listener clears any earlier one.
            mDialog.mListener = listener == null ? null : text -> listener.accept(text.toString());
            return this;
        }

        public CommonEditDialog build() {
            return mDialog;
        }
    }
}
