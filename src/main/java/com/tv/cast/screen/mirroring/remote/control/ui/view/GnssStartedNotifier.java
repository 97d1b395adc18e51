package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GnssStartedNotifier implements Runnable {
    public final Executor executor;

    public final LocationManagerCompat.PreRGnssStatusTransport transport;

    public GnssStartedNotifier(LocationManagerCompat.PreRGnssStatusTransport preR, Executor executor) {
        this.transport = preR;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Only notify while the transport is still bound to this executor
        LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport = transport;
        Executor executor = this.executor;
        Executor transportExecutor = preRGnssStatusTransport.mExecutor;
        // The transport's executor may have changed after this task was queued. The comparison is
        // by reference, so a stale task returns without calling onStarted.
        if (transportExecutor != executor) {
            return;
        }
        preRGnssStatusTransport.mCallback.onStarted();
    }
}
