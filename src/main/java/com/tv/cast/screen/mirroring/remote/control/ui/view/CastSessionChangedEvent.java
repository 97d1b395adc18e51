package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Posted when the videos kept for the current page change, so the browser lights its cast button.
 */
public class CastSessionChangedEvent {
}
