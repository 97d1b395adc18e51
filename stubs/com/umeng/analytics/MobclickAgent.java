// Stand-in for Umeng analytics (com.umeng.analytics), which no registry here serves.
package com.umeng.analytics;

import android.content.Context;

/**
 * Analytics that records nothing and sends nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
