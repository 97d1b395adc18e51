package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A load request that a manager can preload without a view ({@link AdRegistry#preload}). */
public interface PreloadRequest {
}
