package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.core.location.LocationManagerCompat;

/**
 * Task that delivers a flush-complete callback, with the stored request code, to the listener of
 * the transport.
 */
public final class FlushCompleteTask implements Runnable {
    public final int requestCode;
    public final LocationManagerCompat.LocationListenerTransport transport;

    public FlushCompleteTask(LocationManagerCompat.LocationListenerTransport locationListenerTransport, int i) {
        this.transport = locationListenerTransport;
        this.requestCode = i;
    }

    @Override
    public final void run() {
        LocationManagerCompat.LocationListenerTransport locationListenerTransport = this.transport;
        int i = this.requestCode;
        LocationManagerCompat.LocationListenerKey locationListenerKey = locationListenerTransport.mKey;
        // The key is read when the task runs, not when it is built; once it is null the callback
        // is dropped.
        if (locationListenerKey != null) {
            locationListenerKey.mListener.onFlushComplete(i);
        }
    }
}
