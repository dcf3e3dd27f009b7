package com.android.jinvovocni.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The get-SMS-code button. start() counts 60 seconds down, showing "N秒后重新获取", and then shows
 * its own text again. The screens ask isFinish() before sending another code.
 */
public class CountDownButton extends AppCompatButton {
    /** Length of the countdown. */
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long STEP_MILLIS = 1000L;

    private CountDownTimer timer;
    private boolean finish = true;
    /** The button's own text, shown again when the countdown ends. */
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the countdown. A countdown already running starts over.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        finish = false;
        setText(countText(TOTAL_MILLIS));
        timer = new CountDownTimer(TOTAL_MILLIS, STEP_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(countText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown and shows the button's own text again.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        reset();
    }

    /**
     * True when no countdown runs, so a new code may be requested.
     */
    public boolean isFinish() {
        return finish;
    }

    private void reset() {
        if (timer != null) {
            setText(normalText);
            timer = null;
        }
        finish = true;
    }

    private String countText(long millisUntilFinished) {
        // Rounded up, so the first tick reads 60 and the last one 1.
        long seconds = (millisUntilFinished + STEP_MILLIS - 1) / STEP_MILLIS;
        return seconds + "秒后重新获取";
    }

    @Override
    protected void onDetachedFromWindow() {
        // A countdown must not outlive the screen.
        if (timer != null) {
            timer.cancel();
            reset();
        }
        super.onDetachedFromWindow();
    }
}
