package com.android.jinvovocni.view.tools.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A TextView that counts up from 0 to a number: withNumber(...) sets the number, setDuration the
 * time it takes, start() runs it. A float number shows with two decimals, an int without.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private static final long DEFAULT_DURATION = 1500L;

    /**
     * Told when the count reaches the number.
     */
    public interface EndListener {
        void onEndFinish();
    }

    private float number;
    private boolean isInt;
    private long duration = DEFAULT_DURATION;
    private ValueAnimator animator;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        this.isInt = false;
        return this;
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        this.isInt = true;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setOnEnd(EndListener endListener) {
        this.endListener = endListener;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * Counts from 0 up to the number. A count already running starts over.
     */
    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showNumber((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // The last frame may fall short of the number; the text ends on it exactly.
                showNumber(number);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        showNumber(0f);
        animator.start();
    }

    private void showNumber(float value) {
        if (isInt) {
            setText(String.valueOf((int) value));
        } else {
            setText(String.format(Locale.CHINA, "%.2f", value));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
