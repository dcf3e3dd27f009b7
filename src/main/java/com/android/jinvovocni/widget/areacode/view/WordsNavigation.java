/*
 * Vertical index bar of 27 entries, A to Z then "#", each given an equal slice of the view's
 * height. onDraw lays the entries out from the current height and paints the entry at touchIndex
 * white on a green disc, tinting the whole bar while a finger is down. onTouchEvent turns the
 * finger's y into an index, stores it and tells the listener. setTouchIndex moves the highlight
 * from outside without calling the listener.
 */
package com.android.jinvovocni.widget.areacode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z letter bar beside the country list. It draws the letters top to bottom, reports the
 * letter under the finger to its listener while touched, and highlights the letter given by
 * setTouchIndex (the list's current section).
 */
public class WordsNavigation extends View {
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint wordsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * Starts at 0, so "A" is highlighted before any touch or setTouchIndex call.
     */
    private int touchIndex = 0;
    private boolean touching;
    private onWordsChangeListener listener;

    public WordsNavigation(Context context) {
        this(context, null);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordsPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        wordsPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setColor(Color.parseColor("#1AAD19"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(Color.parseColor("#22000000"));
        }
        float itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        for (int i = 0; i < WORDS.length; i++) {
            // Each entry is centred in its slice, e.g. a height of 540 gives slices of 20 with
            // centres at 10, 30, 50 and so on.
            float centerY = itemHeight * i + itemHeight / 2f;
            wordsPaint.getTextBounds(WORDS[i], 0, 1, textBounds);
            if (i == touchIndex) {
                // The disc's radius is half the smaller of slice height and view width, so it fits
                // both ways.
                canvas.drawCircle(centerX, centerY, Math.min(itemHeight, getWidth()) / 2f, bgPaint);
                wordsPaint.setColor(Color.WHITE);
            } else {
                wordsPaint.setColor(Color.GRAY);
            }
            // drawText takes a baseline, so half the glyph's bounds height is added to bring the
            // letter's middle onto centerY.
            canvas.drawText(WORDS[i], centerX, centerY + textBounds.height() / 2f, wordsPaint);
        }
    }

    private float getItemHeight() {
        return (float) getHeight() / WORDS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                float itemHeight = getItemHeight();
                // A view not yet laid out has height 0 and gets index 0; otherwise, e.g., y 95
                // with slices of 20 gives index 4, "E".
                int index = itemHeight <= 0 ? 0 : (int) (event.getY() / itemHeight);
                // Clamps a finger dragged above or below the bar to the first or last entry.
                index = Math.max(0, Math.min(WORDS.length - 1, index));
                // The listener hears the letter on every press, but during a drag only when the
                // letter changes.
                if (index != touchIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.wordsChange(WORDS[index]);
                    }
                }
                invalidate();
                return true;
            // Up, cancel and any other action end the touch and remove the tint; returning true in
            // every case keeps the rest of the gesture coming to this view.
            default:
                touching = false;
                invalidate();
                return true;
        }
    }

    /**
     * Highlights the given letter (unknown letters are ignored).
     */
    public void setTouchIndex(String word) {
        // Linear search; a word not in WORDS leaves the highlight where it is.
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                if (touchIndex != i) {
                    touchIndex = i;
                    invalidate();
                }
                return;
            }
        }
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Told the letter the finger is on.
     */
    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
