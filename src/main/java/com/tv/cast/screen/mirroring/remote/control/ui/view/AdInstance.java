package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An ad that was served.
 */
public class AdInstance {
}
