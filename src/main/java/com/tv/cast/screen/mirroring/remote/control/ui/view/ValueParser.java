package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/**
 * Parses a value of an animation.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
