/*
 * Interface whose only member is NONE, a shared no-op implementation.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface EmptyMarker {
    EmptyMarker NONE = new EmptyMarker() {
    };
}
