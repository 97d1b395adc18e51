package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * The one analytics helper: each event goes to Firebase Analytics and to Umeng. context is the
 * application, set when the app starts.
 */
public class Analytics {
    public static Context context;

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
        MobclickAgent.onEvent(context, name);
    }

    /** An event with one value (Firebase parameter "value", Umeng label). */
    public static void logEventWithValue(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
        MobclickAgent.onEvent(context, name, value);
    }

    /** Same as {@link #logEventWithValue}. */
    public static void logEventParam(String name, String value) {
        logEventWithValue(name, value);
    }
}
