package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Stand-in of the ad SDK's session start: there is no session to start.
 */
public class SessionStarter {
    public static void start(Object params) {
    }
}
