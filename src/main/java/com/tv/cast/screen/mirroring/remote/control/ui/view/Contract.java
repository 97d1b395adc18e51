package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A contract a service fulfils.
 */
public interface Contract {
}
