package com.tv.cast.screen.mirroring.remote.control.ui.view;

import org.json.JSONObject;

/**
 * The data of a message: a JSON object whose missing strings read as empty.
 */
public class MessageData extends JSONObject {
    @Override
    public String getString(String name) {
        return optString(name);
    }
}
