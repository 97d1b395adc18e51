/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public abstract class AbstractPayload {
}
