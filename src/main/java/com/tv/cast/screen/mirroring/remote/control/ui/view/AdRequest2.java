/*
 * Adds no behaviour of its own; passes the unit and showAd flag to BaseAdRequest.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class AdRequest2 extends BaseAdRequest {
    public AdRequest2(AdUnit unit, boolean showAd) {
        super(unit, showAd);
    }

}
