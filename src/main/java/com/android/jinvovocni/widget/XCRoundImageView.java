/*
 * Clips each draw of the image view to a circle centred in the view, built fresh in onDraw from
 * the current size.
 */
package com.android.jinvovocni.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn as a circle (avatars, store heads): the image is clipped to the largest
 * circle that fits the view.
 */
public class XCRoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size there is no circle to clip to, so the image is drawn as a plain ImageView
        // would draw it.
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // A 200 by 100 view gives a circle at (100, 50) with radius 50, touching the top and
        // bottom edges.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving here and restoring to the saved count keeps the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
