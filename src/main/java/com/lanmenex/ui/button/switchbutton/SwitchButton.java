/*
 * Draws an on/off switch whose thumb position is the float mProgress, running from 0 at the left
 * to 1 at the right. setChecked lets CompoundButton change the state, then slideTo animates or
 * jumps mProgress to the matching end. Each step invalidates the view, and onDraw repaints the
 * back and thumb from mProgress. onMeasure sizes the view from the thumb size and the range ratio.
 * The drawable setters and drawableStateChanged keep the optional drawables tied to this view and
 * its state.
 */
package com.lanmenex.ui.button.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * An on/off switch: a thumb that slides across a back. Both are drawables when set (they follow
 * the checked state), otherwise a grey/green rounded back and a white round thumb. A tap toggles
 * it with a short slide; {@link #toggleImmediatelyNoEvent(boolean)} sets it without slide and
 * without calling the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Without a back drawable, the back colour is blended from this colour at progress 0 to
     * COLOR_ON at progress 1.
     */
    private static final int COLOR_OFF = 0xFFE0E0E0;
    private static final int COLOR_ON = 0xFF4CD964;

    private Drawable mBackDrawable;
    private Drawable mThumbDrawable;
    /**
     * With a 20 dp thumb at density 2, which is 40 px, a ratio of 1.8 gives a 72 px wide back
     * before padding.
     */
    private float mThumbRangeRatio = 1.8f;
    /**
     * Given in milliseconds. A value of zero or less makes every change jump without a slide.
     */
    private long mAnimationDuration = 250;
    /**
     * Kept here so toggleImmediatelyNoEvent can reattach the listener after detaching it.
     */
    private OnCheckedChangeListener mListener;

    /**
     * Thumb position: 0 = off (left), 1 = on (right).
     */
    private float mProgress;
    /**
     * Kept so that a new change can cancel a slide that is still running.
     */
    private ValueAnimator mAnimator;
    private Paint mPaint;
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final RectF mRect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param defStyle a style resource applied to the view's attributes
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        // A defStyleAttr of 0 means only the given style resource supplies default attribute
        // values.
        super(context, attrs, 0, defStyle);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CompoundButton may apply a checked XML attribute before mPaint exists, in which case
        // setChecked returns early. This line syncs the thumb with that state.
        mProgress = isChecked() ? 1f : 0f;
        setClickable(true);
        setFocusable(true);
    }

    public void setAnimationDuration(long duration) {
        mAnimationDuration = duration;
    }

    /**
     * Width of the back as a multiple of the thumb's width.
     */
    public void setThumbRangeRatio(float ratio) {
        // The measured width depends on this ratio, so a new layout pass is needed.
        mThumbRangeRatio = ratio;
        requestLayout();
    }

    public void setBackDrawableRes(@DrawableRes int resId) {
        mBackDrawable = setUp(mBackDrawable, ContextCompat.getDrawable(getContext(), resId));
        requestLayout();
    }

    public void setThumbDrawableRes(@DrawableRes int resId) {
        mThumbDrawable = setUp(mThumbDrawable, ContextCompat.getDrawable(getContext(), resId));
        requestLayout();
    }

    private Drawable setUp(Drawable old, Drawable drawable) {
        // The old drawable stops invalidating this view once its callback is cleared.
        if (old != null) old.setCallback(null);
        if (drawable != null) {
            // The callback lets an animated or changing drawable redraw this view. Setting the
            // state makes it match the current checked and pressed state right away.
            drawable.setCallback(this);
            drawable.setState(getDrawableState());
        }
        invalidate();
        return drawable;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // CompoundButton keeps its listener private, so a copy is kept here for
        // toggleImmediatelyNoEvent.
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked updates the state. Otherwise the comparison would
        // always see the new value.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // CompoundButton's constructor may call this before the fields exist
        if (mPaint == null || !changed) return;
        slideTo(checked ? 1f : 0f);
    }

    /**
     * Sets the state at once, without the slide and without notifying the listener.
     */
    public void toggleImmediatelyNoEvent(boolean checked) {
        // The running slide is cancelled so it cannot overwrite mProgress after the jump.
        if (mAnimator != null) mAnimator.cancel();
        super.setOnCheckedChangeListener(null);
        // Calling super bypasses this class's setChecked, so no slide starts, and the detached
        // listener is not notified.
        super.setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
        mProgress = checked ? 1f : 0f;
        invalidate();
    }

    private void slideTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        // A view that is not attached gets no frames to animate in, so it jumps to the target
        // instead.
        if (mAnimationDuration <= 0 || !isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        // Starting from the current progress means that reversing mid-slide, say at 0.6, continues
        // from 0.6 rather than from an end.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private int thumbWidth() {
        // getIntrinsicWidth returns -1 when a drawable has no size, so both a missing and a
        // sizeless drawable fall back to 20 dp.
        int width = mThumbDrawable == null ? -1 : mThumbDrawable.getIntrinsicWidth();
        return width > 0 ? width : dp(20);
    }

    private int thumbHeight() {
        int height = mThumbDrawable == null ? -1 : mThumbDrawable.getIntrinsicHeight();
        return height > 0 ? height : dp(20);
    }

    private int dp(float value) {
        // At density 2.75, dp(20) gives 55 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the thumb width times the ratio plus the horizontal padding, while the
        // height is the thumb height plus the vertical padding.
        int width = Math.round(thumbWidth() * mThumbRangeRatio) + getPaddingLeft() + getPaddingRight();
        int height = thumbHeight() + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec is exact or caps it lower.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;

        if (mBackDrawable != null) {
            mBackDrawable.setBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            mBackDrawable.draw(canvas);
        } else {
            // At progress 0.5 the colour is halfway between grey and green, so the back shifts
            // colour during the slide.
            mPaint.setColor(ColorUtils.blendARGB(COLOR_OFF, COLOR_ON, mProgress));
            mRect.set(left, top, right, bottom);
            // A corner radius of half the height turns the rectangle into a pill shape.
            canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
        }

        // The thumb is capped at the inner width, so it never overhangs a narrow view.
        float thumbWidth = Math.min(thumbWidth(), right - left);
        // The thumb travels the inner width minus its own width. With left 0, right 100, a 40 px
        // thumb and progress 0.5, the thumb's left edge is at 30.
        float thumbLeft = left + (right - left - thumbWidth) * mProgress;
        if (mThumbDrawable != null) {
            mThumbDrawable.setBounds(Math.round(thumbLeft), Math.round(top),
                    Math.round(thumbLeft + thumbWidth), Math.round(bottom));
            mThumbDrawable.draw(canvas);
        } else {
            // The white thumb is inset 2 dp so a rim of the back shows around it.
            float inset = dp(2);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(thumbLeft + thumbWidth / 2, top + height / 2,
                    Math.min(thumbWidth, height) / 2 - inset, mPaint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] state = getDrawableState();
        // Only stateful drawables are updated, since the others ignore their state.
        if (mBackDrawable != null && mBackDrawable.isStateful()) mBackDrawable.setState(state);
        if (mThumbDrawable != null && mThumbDrawable.isStateful()) mThumbDrawable.setState(state);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Without this check, invalidations from these two drawables would be rejected, and state
        // or animation changes would not redraw the view.
        return super.verifyDrawable(who) || who == mBackDrawable || who == mThumbDrawable;
    }
}
