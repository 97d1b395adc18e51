package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Holds the AppSetManager a listener reports to.
 */
public class AppSetHost {
    public AppSetManager manager;
}
