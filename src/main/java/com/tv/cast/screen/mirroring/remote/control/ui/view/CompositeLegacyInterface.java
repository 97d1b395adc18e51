/*
 * Lets one implementer satisfy both LegacyListener and LegacyCallback.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

@Deprecated
public interface CompositeLegacyInterface extends LegacyListener, LegacyCallback {
}
