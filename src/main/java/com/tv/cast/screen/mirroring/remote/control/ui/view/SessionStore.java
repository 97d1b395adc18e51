package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Map;

/**
 * The ad sessions by id; errors of their messages are reported here.
 */
public abstract class SessionStore {
    public Map<String, AdSession> sessions;

    public abstract void reportError(String type, String message);
}
