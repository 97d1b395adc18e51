package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Told when the app as a whole (all its activities together) is created, comes to the
 * foreground, resumes, pauses, goes to the background and is destroyed.
 * Each method does nothing unless overridden.
 */
public interface ActivityLifecycleObserver {
    default void onAppCreated() {
    }

    default void onAppForeground() {
    }

    default void onAppResumed() {
    }

    default void onAppPaused() {
    }

    default void onAppBackground() {
    }

    default void onAppDestroyed() {
    }
}
