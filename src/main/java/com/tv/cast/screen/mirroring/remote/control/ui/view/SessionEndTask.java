package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The action that ends an analytics session, run only while pending.
 */
public class SessionEndTask {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final Runnable action = new Runnable() {
        @Override
        public void run() {
            pending.set(false);
        }
    };
}
