package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.concurrent.Executor;

/**
 * Holds the app set id and the executor of its follow-up tasks.
 */
public class AppSetManager {
    public static String appSetId;
    public Executor executor;
}
