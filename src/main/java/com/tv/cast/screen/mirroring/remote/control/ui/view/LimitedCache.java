package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Map;

/**
 * A map of entries kept to at most maxSize.
 */
public class LimitedCache {
    public Map map;
    public int maxSize;
}
