package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The action buttons of a BaseDialog.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
