/*
 * Gives each thread its own SimpleDateFormat, because one instance is unsafe to share across
 * threads.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.text.SimpleDateFormat;

public final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    }
}
