package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.PointF;
import com.airbnb.lottie.model.animatable.AnimatableValue;

/**
 * A position given as separate x and y values.
 */
public class SplitPositionData implements SplitValue<PointF, PointF> {
    public SplitPositionData(AnimatableValue x, AnimatableValue y) {
    }
}
