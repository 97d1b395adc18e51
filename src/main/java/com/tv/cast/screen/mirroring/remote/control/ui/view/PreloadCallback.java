package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Told the result of a preload ({@link AdRegistry#preload}). */
public interface PreloadCallback<A> extends LoadCallback<A> {
}
