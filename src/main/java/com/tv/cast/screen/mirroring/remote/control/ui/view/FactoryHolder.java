/*
 * Holds one shared DateFormatThreadLocal and constructs a FormatFactory when the class loads.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public abstract class FactoryHolder {
    public static final DateFormatThreadLocal factory = new DateFormatThreadLocal();

    static {
        new FormatFactory();
    }
}
