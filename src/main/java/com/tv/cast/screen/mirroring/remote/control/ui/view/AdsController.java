package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The ad facade under the name {@code AdsController.INSTANCE}: the same object as
 * {@link AdManager#instance}.
 */
public class AdsController extends AdSdk {
}
