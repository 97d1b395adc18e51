package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

/**
 * A path keyframe of a composition.
 */
public class KeyframeBuilder {
    public KeyframeBuilder(LottieComposition composition, Keyframe keyframe) {
    }
}
