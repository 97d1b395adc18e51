package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** The ad facade under the name {@code AdSdk.INSTANCE}: the same object as {@link AdManager#instance}. */
public class AdSdk extends AdManager {
}
