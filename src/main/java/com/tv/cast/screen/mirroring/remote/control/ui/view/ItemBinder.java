package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The item binder a long click is handed to.
 */
public interface ItemBinder {
}
