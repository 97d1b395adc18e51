// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: not part of the SDK,
// the one place where every load of this stand-in gets its answer.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers every ad load of the stand-in with "no fill": later, on the main thread, never at once.
 */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** A new "no fill" error. */
    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts the answer to the main thread. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
