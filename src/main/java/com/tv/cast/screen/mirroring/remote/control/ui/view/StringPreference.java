/*
 * String preference stored under a fixed key in the given SharedPreferences.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.SharedPreferences;

public final class StringPreference extends PreferenceBase {
    public StringPreference(SharedPreferences sharedPreferences, String str) {
        super(sharedPreferences, str);
    }

    public final void setValue(String str) {
        // apply() writes asynchronously.
        this.preferences.edit().putString(this.key, str).apply();
    }

    public final String getValue() {
        // Returns null when the key has never been set.
        return this.preferences.getString(this.key, null);
    }
}
