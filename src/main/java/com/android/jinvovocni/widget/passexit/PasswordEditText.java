/*
 * Draws six boxes in place of the EditText's own text and background. The field accepts at most
 * six digits. Each onDraw splits the padded width into six equal boxes and fills a dot in the
 * first box for each character typed. Every text change invalidates the view so the dots are
 * redrawn. When a change inserts characters and leaves six, the registered listener receives the
 * whole string.
 */
package com.android.jinvovocni.widget.passexit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A 6-digit password box: six boxes side by side, each showing a dot for a typed digit. When the
 * sixth digit is typed the onCompletionListener gets the whole password.
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * Used as the length filter's limit, the number of boxes drawn and the length that triggers
     * completion.
     */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * Gets the password once all digits are typed.
     */
    public interface onCompletionListener {
        void onCompletion(String passWord);
    }

    private onCompletionListener mListener;
    private Paint borderPaint;
    private Paint dotPaint;
    private final RectF box = new RectF();

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // Numeric password input, so the keyboard offers digits.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter drops input past six characters, so the completion length is also the most
        // the field can hold.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // With the cursor hidden and long-click off, no selection handles or text menu appear over
        // the drawn boxes.
        setLongClickable(false);
        // Removed because onDraw draws the boxes itself.
        setBackground(null);
        // A minimum height from XML or style is kept; 44dp is used only when none was set.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setOnCompleteListener(onCompletionListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the fields are set.
        invalidate();
        // Fires on any change that inserted at least one character and leaves exactly six, such as
        // typing the sixth digit or setting a six-digit text.
        if (mListener != null && text != null && text.length() == PASSWORD_LENGTH && lengthAfter > 0) {
            mListener.onCompletion(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The typed digits are never drawn, only the boxes and a dot per digit.
        if (borderPaint == null) {
            // Nothing is drawn until init() has created the paints.
            return;
        }
        // Each box is inset by half the stroke width so its border stays inside its slot; e.g.
        // 360px of width and a stroke of 3 give 60px boxes, the first drawn from 1.5 to 58.5.
        float half = borderPaint.getStrokeWidth() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxWidth = width / PASSWORD_LENGTH;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        int typed = getText() == null ? 0 : getText().length();
        // An eighth of the box's smaller side, e.g. 7.5px for boxes 60 wide and 132 high.
        float dotRadius = Math.min(boxWidth, height) / 8f;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            box.set(left + i * boxWidth + half, top + half, left + (i + 1) * boxWidth - half, top + height - half);
            canvas.drawRect(box, borderPaint);
            // Boxes fill from the left, one dot per typed character.
            if (i < typed) {
                canvas.drawCircle(box.centerX(), box.centerY(), dotRadius, dotPaint);
            }
        }
    }
}
