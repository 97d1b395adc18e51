/*
 * Hides LocalMediaResourcesActivity's static loading overlay when its close view is tapped.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;

/**
 * tv_close of the cast loading overlay: hides the overlay of LocalMediaResourcesActivity.
 */
public final class CastLoadingCloseListener implements View.OnClickListener {
    /**
     * The listener has no state, so one shared instance serves every close view.
     */
    public static final CastLoadingCloseListener INSTANCE = new CastLoadingCloseListener();

    @Override
    public final void onClick(View view) {
        // The static field may be null, and in that case the tap does nothing.
        if (LocalMediaResourcesActivity.loadingLayout != null) {
            LocalMediaResourcesActivity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
