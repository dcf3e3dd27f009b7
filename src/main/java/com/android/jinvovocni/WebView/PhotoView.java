package com.android.jinvovocni.WebView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * The image viewer's zoomable picture: pinch to zoom between 1x and 3x, drag to move a zoomed
 * picture, double tap to zoom in to 2x or back to 1x. At 1x it draws with the scale type it was
 * given; while zoomed it draws through its own matrix and keeps the pager (HackyViewPager) from
 * taking the drag until the picture's edge is reached.
 */
public class PhotoView extends ImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    /** The picture at 1x, as the given scale type places it. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag on top of baseMatrix. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];

    private ScaleType userScaleType = ScaleType.FIT_CENTER;
    private boolean zoomed = false;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleType type = getScaleType();
        if (type != null && type != ScaleType.MATRIX) {
            userScaleType = type;
        }
        super.setScaleType(userScaleType);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!zoomed || scaleDetector.isInProgress()) {
                    return false;
                }
                dragBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomed) {
                    resetZoom();
                } else {
                    zoomBy(MID_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null || scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
            return;
        }
        userScaleType = scaleType;
        if (!zoomed) {
            super.setScaleType(scaleType);
        }
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    /** The current zoom, 1 when not zoomed. */
    public float getScale() {
        if (!zoomed) {
            return MIN_SCALE;
        }
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Back to 1x with the given scale type. */
    public void resetZoom() {
        if (suppMatrix == null) {
            // Called from ImageView's constructor, before this class's fields are set.
            return;
        }
        suppMatrix.reset();
        if (zoomed) {
            zoomed = false;
            super.setScaleType(userScaleType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // A zoomed picture keeps the drag; the pager gets it back at the picture's edge.
            parent.requestDisallowInterceptTouchEvent(zoomed);
        }
        if (event.getPointerCount() > 1 && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (!zoomed) {
            // Start from where the scale type draws the picture now.
            baseMatrix.set(getImageMatrix());
            suppMatrix.reset();
            zoomed = true;
            super.setScaleType(ScaleType.MATRIX);
        }
        float scale = getScale();
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        if (target <= MIN_SCALE) {
            resetZoom();
            return;
        }
        applyMatrix(true);
    }

    private void dragBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        boolean atEdge = applyMatrix(true);
        ViewParent parent = getParent();
        if (parent != null && atEdge && Math.abs(dx) > Math.abs(dy)) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Draws base * supp, first moving the picture back inside the view where it would leave a
     * gap. Returns true when the horizontal move had to be held back (the edge was reached).
     */
    private boolean applyMatrix(boolean clamp) {
        boolean atEdge = false;
        if (clamp && getDrawable() != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            Drawable d = getDrawable();
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float deltaX = 0;
            float deltaY = 0;
            if (displayRect.width() <= viewWidth) {
                deltaX = (viewWidth - displayRect.width()) / 2 - displayRect.left;
                atEdge = true;
            } else if (displayRect.left > 0) {
                deltaX = -displayRect.left;
                atEdge = true;
            } else if (displayRect.right < viewWidth) {
                deltaX = viewWidth - displayRect.right;
                atEdge = true;
            }
            if (displayRect.height() <= viewHeight) {
                deltaY = (viewHeight - displayRect.height()) / 2 - displayRect.top;
            } else if (displayRect.top > 0) {
                deltaY = -displayRect.top;
            } else if (displayRect.bottom < viewHeight) {
                deltaY = viewHeight - displayRect.bottom;
            }
            suppMatrix.postTranslate(deltaX, deltaY);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
        return atEdge;
    }
}
