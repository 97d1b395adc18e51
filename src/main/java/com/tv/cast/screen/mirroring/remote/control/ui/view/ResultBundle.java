package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A bundle of results.
 */
public class ResultBundle {
}
