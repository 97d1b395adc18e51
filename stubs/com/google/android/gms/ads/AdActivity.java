// Stand-in for Google Mobile Ads' AdActivity (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The screen the SDK shows full-screen ads in. The stand-in never starts it; the app only tests for it.
 */
public class AdActivity extends Activity {
}
