package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * One ad unit: its id (hidden, so empty unless set elsewhere) and its load state. The splash resets
 * {@link #retryCount} before loading again; each failed load counts up to the loader's
 * getMaxRetries().
 */
public class AdUnit {
    public String adUnitId;
    /** 0 loading, 1 loaded, 2 failed. */
    public int status = 2;
    public int errorCode;
    public int retryCount;
    public int priority;
    public long timeout;
    public long loadedAt;
    public long requestedAt;

    public AdUnit() {
    }

    public AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
