package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Map;

/**
 * A view of the ad SDK holding the ad's views by id.
 */
public abstract class AdContainer extends FrameLayout {
    public int containerId;
    public String adSessionId;
    public int moduleId;
    public boolean skipSessionTracking;
    public Map<Integer, View> views;
    public Map<Integer, AdTouchView> touchViews;

    public AdContainer(Context context) {
        super(context);
    }

    /** Whether the message is for this container. */
    public abstract boolean matches(EventMessage message);
}
