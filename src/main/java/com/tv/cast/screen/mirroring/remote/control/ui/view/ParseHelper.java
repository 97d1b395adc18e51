/*
 * Wraps MessageData's opt and put calls with fixed value types. It also holds the shared Lottie
 * value parser that PathValueParser uses for split position axes.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import org.json.JSONException;

/**
 * Reads and writes the values of MessageData; INSTANCE and instance are the same helper.
 */
public final class ParseHelper {
    public static final ParseHelper INSTANCE = new ParseHelper();
    public static final ParseHelper instance = INSTANCE;
    /**
     * Must be set before PathValueParser.parseSplitPosition meets an axis value that is not a
     * string, because that method calls it directly.
     */
    public static AnimatableParser valueParser;

    public int getInt(MessageData data, String key) {
        return data.optInt(key);
    }

    public double getDouble(MessageData data, String key) {
        return data.optDouble(key);
    }

    public void putInt(MessageData data, String key, int value) {
        put(data, key, value);
    }

    public void putString(MessageData data, String key, String value) {
        put(data, key, value);
    }

    public void putBoolean(MessageData data, String key, boolean value) {
        put(data, key, value);
    }

    /**
     * Every put goes through here. A JSONException from MessageData.put is swallowed, so a failed
     * put is skipped without a word and the caller is never told.
     */
    private static void put(MessageData data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Parses an animatable value of a Lottie composition. */
    public interface AnimatableParser {
        AnimatableValue parse(JsonReader reader, LottieComposition composition) throws IOException;
    }
}
