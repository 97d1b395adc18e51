/*
 * Abstraction for submitting a Runnable through post, which returns a boolean to the caller.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface TaskSubmitter {
    public boolean post(Runnable task);
}
