package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.PointF;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads points of an animation from JSON.
 */
public final class JsonValueParser {
    /** A point given as an array [x, y], times the scale. */
    public static PointF parseValue(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /** An array of points. */
    public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            points.add(parseValue(reader, scale));
        }
        reader.endArray();
        return points;
    }
}
