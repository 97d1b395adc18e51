package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The item provider a click is handed to.
 */
public interface ItemCallback {
}
