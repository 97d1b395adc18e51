package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Base of the message builders.
 */
public interface BaseBuilder {
}
