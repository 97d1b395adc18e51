/*
 * Wraps one loaded ad of any type so callbacks can pass it on.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A loaded ad. */
public class AdLoadResult<T> {
    public final T ad;

    public AdLoadResult(T ad) {
        this.ad = ad;
    }
}
