/*
 * Builds one animation keyframe by letting the supplied ValueFactory read its value from the JSON
 * reader at the given scale, then wrapping that value in a Keyframe.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import java.io.IOException;

/**
 * Parses one keyframe of an animation.
 */
public final class KeyframeParser {
    public static Keyframe parse(JsonReader reader, LottieComposition composition, float scale, ValueFactory valueParser,
                                 boolean animated) throws IOException {
        return new Keyframe(valueParser.parse(reader, scale));
    }
}
