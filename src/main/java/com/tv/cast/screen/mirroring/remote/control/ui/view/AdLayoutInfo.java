package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Point;

/**
 * The toggle image of an ad card and where it goes in each orientation.
 */
public class AdLayoutInfo {
    public AdDisplayData.Image image;
    public Point landscapePosition;
    public Point portraitPosition;
}
