/*
 * Receives a load's AdError on failure or AdLoadResult on success.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface LoadCallback<A> {
    void onLoadFailure(AdError error);

    void onLoadSuccess(AdLoadResult<A> result);
}
