package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Makes date formats.
 */
public class FormatFactory {
}
