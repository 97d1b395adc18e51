package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** The ad unit under the name the native ad dialog used: an {@link AdUnit}. */
public class NativeAdSource extends AdUnit {
}
