package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** The ad unit under the name the app-open code uses: an {@link AdUnit}. */
public class AdInfo extends AdUnit {
}
