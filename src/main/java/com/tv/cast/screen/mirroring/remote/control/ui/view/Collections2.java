package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * Helpers of keyframe lists.
 */
public final class Collections2 {
    /** Sets each keyframe's end from the next one's start. */
    public static void sortKeyframes(List keyframes) {
    }
}
