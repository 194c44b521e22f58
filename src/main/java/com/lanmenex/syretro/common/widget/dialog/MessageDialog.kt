/*
 * A message dialog that inflates its layout when it is constructed and is created only through the
 * companion show overloads. Each overload resolves its strings and calls the five-argument show.
 * That show builds the dialog, binds texts and click handlers through bind, shows it only while
 * the activity is alive, and returns it in every case. The chained listener setters can be called
 * on the returned dialog, because the click handlers read the listener fields when a button is
 * clicked, not when it is bound.
 */
package com.lanmenex.syretro.common.widget.dialog

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.lanmenex.syretro.common.R

/**
 * A message with a cancel and a confirm button (or the confirm button alone). Either button
 * closes the dialog, then calls its listener.
 */
class MessageDialog private constructor(activity: AppCompatActivity) :
    AppCompatDialog(activity, R.style.CommonDialog) {

    fun interface OnButtonClickListener {
        fun onClick(dialog: MessageDialog)
    }

    /**
     * Both listeners are nullable; a button with no listener only dismisses the dialog.
     */
    private var confirmListener: OnButtonClickListener? = null
    private var cancelListener: OnButtonClickListener? = null

    init {
        // The layout is set during construction so that bind can find its views straight after new
        // MessageDialog(activity).
        setContentView(R.layout.common_message_dialog)
    }

    fun setConfirmClickListener(listener: OnButtonClickListener?): MessageDialog {
        confirmListener = listener
        return this
    }

    fun setCancelClickListener(listener: OnButtonClickListener?): MessageDialog {
        cancelListener = listener
        return this
    }

    /**
     * An empty title hides the title; an empty cancel text leaves only the confirm button.
     */
    private fun bind(title: CharSequence?, message: CharSequence?, cancel: CharSequence?, confirm: CharSequence?) {
        // Each !! throws if the layout lacks that view id, so the ids used here must stay in
        // common_message_dialog.
        val titleView = findViewById<TextView>(R.id.dialog_title)!!
        titleView.text = title
        titleView.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.dialog_message)!!.text = message
        val cancelView = findViewById<TextView>(R.id.dialog_cancel)!!
        // A null or empty cancel text hides both the cancel button and the divider. For example,
        // onlyConfirm = true or cancel = 0 passes null here and leaves only confirm.
        val noCancel = TextUtils.isEmpty(cancel)
        cancelView.text = cancel
        cancelView.visibility = if (noCancel) View.GONE else View.VISIBLE
        findViewById<View>(R.id.dialog_button_divider)!!.visibility = if (noCancel) View.GONE else View.VISIBLE
        cancelView.setOnClickListener {
            dismiss()
            // Dismisses first, then gives the listener this dialog. The confirm handler below does
            // the same.
            cancelListener?.onClick(this)
        }
        val confirmView = findViewById<TextView>(R.id.dialog_confirm)!!
        confirmView.text = confirm
        confirmView.setOnClickListener {
            dismiss()
            confirmListener?.onClick(this)
        }
    }

    companion object {

        /**
         * A message with cancel and confirm.
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, message: String?): MessageDialog =
            show(activity, null, message,
                activity.getString(R.string.cancel), activity.getString(R.string.confirm))

        /**
         * @param cancel the cancel button's text, 0 for no cancel button
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, @StringRes message: Int, @StringRes cancel: Int, @StringRes confirm: Int): MessageDialog =
            show(activity, null, activity.getString(message),
                if (cancel == 0) null else activity.getString(cancel), activity.getString(confirm))

        /**
         * @param onlyConfirm true shows the confirm button alone
         * @param isCancel whether back and a touch outside close the dialog
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, @StringRes message: Int, onlyConfirm: Boolean, isCancel: Boolean): MessageDialog {
            // onlyConfirm replaces the cancel label with null, which bind treats as no cancel
            // button. setCancelable is applied after show, so it governs later back presses and
            // outside touches.
            val dialog = show(activity, null, activity.getString(message),
                if (onlyConfirm) null else activity.getString(R.string.cancel),
                activity.getString(R.string.confirm))
            dialog.setCancelable(isCancel)
            return dialog
        }

        @JvmStatic
        fun show(activity: AppCompatActivity, title: String?, message: String?, cancel: String?, confirm: String?): MessageDialog {
            val dialog = MessageDialog(activity)
            dialog.bind(title, message, cancel, confirm)
            // When the activity is finishing or destroyed, the dialog is bound but never shown,
            // and it is still returned to the caller.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
                // window can be null, hence the safe call. The width is 80% of the screen width,
                // for example 720 px gives 576 px, and the height wraps the content.
                dialog.window?.setLayout(
                    (activity.resources.displayMetrics.widthPixels * 0.8f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return dialog
        }
    }
}
