package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;
import java.io.Writer;
import org.json.JSONObject;

/**
 * Writes values as JSON to a writer.
 */
public class ValueWriter {
    public final Writer out;

    public ValueWriter(Writer out) {
        this.out = out;
    }

    /** Writes the value (a map, list, string, number...) as JSON. */
    public void writeValue(Object value) throws IOException {
        out.write(String.valueOf(JSONObject.wrap(value)));
    }
}
