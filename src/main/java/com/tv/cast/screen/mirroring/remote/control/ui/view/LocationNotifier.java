package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.core.location.LocationManagerCompat;

import java.util.List;

public final class LocationNotifier implements Runnable {
    public final LocationManagerCompat.LocationListenerTransport locationTransport;
    public final List locations;

    public LocationNotifier(LocationManagerCompat.LocationListenerTransport locationListenerTransport, List list) {
        this.locationTransport = locationListenerTransport;
        this.locations = list;
    }

    /**
     * mKey is read when the task runs, not when it is built. If it has been cleared by then, the
     * batch of locations is dropped silently.
     */
    @Override // java.lang.Runnable
    public final void run() {
        LocationManagerCompat.LocationListenerTransport locationListenerTransport = this.locationTransport;
        List list = this.locations;
        LocationManagerCompat.LocationListenerKey locationListenerKey = locationListenerTransport.mKey;
        if (locationListenerKey != null) {
            locationListenerKey.mListener.onLocationChanged(list);
        }
    }
}
