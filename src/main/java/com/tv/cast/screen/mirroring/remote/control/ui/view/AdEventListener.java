/*
 * Base class for ad lifecycle callbacks. Every event method does nothing by default, so a subclass
 * overrides only the events it cares about and must implement the filled and not-filled request
 * outcomes.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public abstract class AdEventListener {
    @Deprecated
    public void onAudioStarted(AdInstance adInstance) {
    }

    @Deprecated
    public void onAudioStopped(AdInstance adInstance) {
    }

    public void onClicked(AdInstance adInstance) {
    }

    public void onClosed(AdInstance adInstance) {
    }

    public void onExpiring(AdInstance adInstance) {
    }

    public void onIAPEvent(AdInstance adInstance, String productId, int engagementType) {
    }

    public void onLeftApplication(AdInstance adInstance) {
    }

    public void onOpened(AdInstance adInstance) {
    }

    public abstract void onRequestFilled(AdInstance adInstance);

    public abstract void onRequestNotFilled(NoFillReason reason);
}
