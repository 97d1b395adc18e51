package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Why an ad request was not filled.
 */
public class NoFillReason {
}
