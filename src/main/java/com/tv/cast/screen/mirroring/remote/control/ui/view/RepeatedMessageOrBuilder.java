package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * What a RepeatedMessage and its builder share.
 */
public interface RepeatedMessageOrBuilder {
}
