package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Bitmap;
import android.graphics.Point;
import java.util.ArrayList;

/**
 * The artwork, regions and close button position of an ad card.
 */
public class AdDisplayData {
    public AdLayoutInfo layoutInfo;
    public Image closeImage;
    public Image landscapeBackground;
    public Image landscapeOverlay;
    public Image portraitBackground;
    public Image portraitOverlay;
    public ArrayList<AdRegion> landscapeRegions;
    public ArrayList<AdRegion> portraitRegions;
    public Point closePosition;

    /** A loaded image of the card. */
    public static class Image {
        public Bitmap bitmap;
    }
}
