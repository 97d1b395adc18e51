// Replaces PhotoView's OnScaleChangedListener (com.github.chrisbanes:PhotoView is served by no registry here).
package com.github.chrisbanes.photoview;

/**
 * Told each time a pinch changes the zoom of a {@link PhotoView}.
 */
public interface OnScaleChangedListener {
    /**
     * @param scaleFactor the change of scale of this step (above 1 zooms in)
     * @param focusX      x of the pinch centre, in the view
     * @param focusY      y of the pinch centre, in the view
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
