package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A Roku TV's player state: position and duration in milliseconds, as digits (empty when the
 * answer had none).
 */
public final class RokuMediaResult {
    public String position;
    public String duration;
}
