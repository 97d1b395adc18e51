// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: not part of the SDK,
// the one place where every load of this stand-in gets its answer.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers every ad load of the stand-in with "no fill": later, on the main thread, never at once.
 */
public final class NoFill {
    /** The code the SDK uses for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** A new "no fill" error. */
    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts the answer to the main thread. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
