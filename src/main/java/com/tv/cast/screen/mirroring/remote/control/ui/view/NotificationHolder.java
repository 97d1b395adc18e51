package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Notification;

/**
 * Keeps the cast foreground service's notification, built once and reused on later starts.
 */
public class NotificationHolder {
    public static Notification notification;
}
