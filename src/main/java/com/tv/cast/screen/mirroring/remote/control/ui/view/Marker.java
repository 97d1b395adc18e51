/*
 * Member-less interface; implementing it adds no methods or behavior.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface Marker {
}
