// Replaces PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an ImageView
// with pinch zoom, with only what the app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms its image between 1x and 3x with a pinch (a ScaleGestureDetector), around
 * the pinch centre, telling the scale listener each step. Back at 1x the image is laid out as before.
 * Taps still reach the click listener.
 */
public class PhotoView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType baseScaleType;
    private float scale = MIN_SCALE;
    private OnScaleChangedListener onScaleChangedListener;

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return getDrawable() != null;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        this.onScaleChangedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        float step = next / scale;
        if (step == 1f) {
            return;
        }
        if (scale == MIN_SCALE) {
            // Start from the image fitted to the view, then zoom that.
            Drawable drawable = getDrawable();
            baseScaleType = getScaleType();
            RectF image = new RectF(0, 0, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth(),
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight());
            zoomMatrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            setScaleType(ScaleType.MATRIX);
        }
        scale = next;
        if (scale == MIN_SCALE) {
            setScaleType(baseScaleType);
        } else {
            zoomMatrix.postScale(step, step, focusX, focusY);
            setImageMatrix(zoomMatrix);
        }
        if (onScaleChangedListener != null) {
            onScaleChangedListener.onScaleChange(step, focusX, focusY);
        }
    }
}
