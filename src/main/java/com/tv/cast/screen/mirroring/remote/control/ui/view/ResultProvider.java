/*
 * Declares a single source of a ResultBundle through getResult.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface ResultProvider {
    ResultBundle getResult();
}
