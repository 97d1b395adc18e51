package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A media item.
 */
public class MediaItemData {
}
