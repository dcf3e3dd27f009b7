/*
 * Draws eight dots spaced evenly on a ring inside the bounds, fading each by how far it lies
 * behind a moving head index. start() posts a frame runnable through the drawable's callback. Each
 * frame advances the head, redraws and posts itself again 100ms later. This repeats until stop()
 * clears the running flag and unschedules the runnable. With no callback set, scheduleSelf does
 * nothing and the dots stay still.
 */
package com.android.jinvovocni.widget.loading;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The loading spinner of the status layouts: a ring of dots in one colour whose bright dot runs
 * round while started. It animates through the view it is set on (Drawable.Callback).
 */
public class Circle extends Drawable implements Animatable {
    private static final int DOTS = 8;
    private static final long FRAME_MILLIS = 100L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.GRAY;
    private int alpha = 255;
    /**
     * Index of the fully opaque dot, 0 to 7; it moves one step per frame and wraps with the
     * modulo.
     */
    private int head;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Checked so that a frame already posted when stop() ran does nothing and posts no
            // follow-up.
            if (!running) {
                return;
            }
            head = (head + 1) % DOTS;
            invalidateSelf();
            scheduleSelf(frame, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    };

    public Circle() {
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dotRadius = radius / 6f;
        // Dot centres sit one dot radius in from the edge so whole dots stay inside the bounds;
        // e.g. 96px bounds give radius 48, dots of radius 8 and a ring of 40.
        float ring = radius - dotRadius;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        for (int i = 0; i < DOTS; i++) {
            // The head dot is opaque; the ones behind it fade out.
            int behind = (head - i + DOTS) % DOTS;
            // behind counts steps back from the head, with wrap; with head 2, dot 7 is 3 behind,
            // so at alpha 255 it gets 255*5/8 = 159.
            int dotAlpha = alpha * (DOTS - behind) / DOTS;
            paint.setColor(color);
            // Multiplies in the colour's own alpha, so a translucent colour stays translucent on
            // every dot.
            paint.setAlpha(Color.alpha(color) * dotAlpha / 255);
            // Offset by minus pi/2 so dot 0 sits at the top and the index runs clockwise on the
            // y-down canvas.
            double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)),
                    dotRadius, paint);
        }
    }

    @Override
    public void start() {
        // Returns early when already running, so a second start() does not post a second frame
        // chain.
        if (running) {
            return;
        }
        running = true;
        scheduleSelf(frame, SystemClock.uptimeMillis() + FRAME_MILLIS);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(frame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
