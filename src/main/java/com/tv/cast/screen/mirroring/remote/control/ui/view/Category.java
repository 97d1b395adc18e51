package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The category a spec reports.
 */
public abstract class Category {
    /** The default category. */
    public static final class Default extends Category {
        public static final Default INSTANCE = new Default();
    }
}
