/*
 * Holds one map reference, volatile so that writes are visible across threads.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Map;

public final class MapHolder {
    public volatile Map cache;
}
