package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.PointF;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/**
 * Parses the points of a path.
 */
public abstract class ValueFactory implements ValueParser<PointF> {
    public static ValueFactory INSTANCE;
}
