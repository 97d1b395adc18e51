package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.utils.Utils;

/**
 * The scale of the screen that paths are parsed at.
 */
public final class PathFactory {
    public static float create() {
        return Utils.dpScale();
    }
}
