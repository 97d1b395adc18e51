package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.SharedPreferences;

/**
 * A value kept in SharedPreferences under a key.
 */
public abstract class PreferenceBase {
    public final SharedPreferences preferences;
    public final String key;

    public PreferenceBase(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
