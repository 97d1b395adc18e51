package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Dialog;
import android.content.Context;
import java.util.LinkedHashMap;

/**
 * The ad SDK's controller: its sessions, the shown ad and its dialog.
 */
public abstract class AdController {
    public AdSession activeSession;
    public Dialog dialog;
    public boolean expanded;
    public boolean clicked;
    public String adId;
    public AdExtras adInfo;
    public Tracker tracker;
    public LinkOpener opener;

    public abstract SessionStore getSessionStore();

    /** The extras of the shown ad. */
    public static class AdExtras {
        public LinkedHashMap extras;
    }

    /** Holds the event logger. */
    public static class Tracker {
        public EventLogger logger;
    }

    /** Opens a deep link. */
    public interface LinkOpener {
        void open(Context context, String deepLink, String params);
    }
}
