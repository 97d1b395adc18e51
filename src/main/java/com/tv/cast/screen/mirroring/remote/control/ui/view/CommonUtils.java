/*
 * Holds static helpers for the ad card that log exceptions and build URL query strings.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.net.Uri;
import android.util.Log;
import java.util.Map;

/**
 * Helpers of the ad card.
 */
public final class CommonUtils {
    /**
     * Logs under the CommonUtils tag with the exception's text and stack trace.
     */
    public static void handleException(Exception e) {
        Log.e("CommonUtils", e.toString(), e);
    }

    /** The parameters as a URL query, key=value joined by &amp;. */
    public static String encode(Map params) {
        Uri.Builder builder = new Uri.Builder();
        // A null map gives an empty query instead of a NullPointerException.
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                builder.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        String query = builder.build().getEncodedQuery();
        // Uri.Builder yields a null query when nothing was appended, so an empty map also gives
        // "". For example, {a=1, b=x y} gives "a=1&b=x%20y", with pairs in the map's iteration
        // order.
        return query == null ? "" : query;
    }
}
