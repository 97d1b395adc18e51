/*
 * Implements Tapjoy's TJActionRequest interface without adding behaviour of its own.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.tapjoy.TJActionRequest;

public final class TapjoyActionRequest implements TJActionRequest {
    public TapjoyActionRequest(String entry) {
    }
}
