package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.PointF;
import java.util.List;

/**
 * A position given as a list of keyframes.
 */
public class KeyframeList implements SplitValue<PointF, PointF> {
    public KeyframeList(List keyframes) {
    }
}
