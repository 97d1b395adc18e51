package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Rect;
import java.util.Map;

/**
 * A clickable region of an ad card.
 */
public class AdRegion {
    public String regionName;
    public String url;
    public String deepLink;
    public Map deepLinkParams;
    public String trackingId;
    public boolean closeAfterClick;
    public Rect bounds;
}
