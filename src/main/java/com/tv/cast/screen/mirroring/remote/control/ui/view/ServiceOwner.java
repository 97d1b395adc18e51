package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Owner of a service, notified when the service is ready.
 */
public abstract class ServiceOwner {
    /** Tells the owner that its service is ready. */
    public static void notifyOwner(ServiceOwner owner) {
    }
}
