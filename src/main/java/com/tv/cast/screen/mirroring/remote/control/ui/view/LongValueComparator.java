/*
 * Orders Map.Entry objects in ascending order of their Long values; entries with other value types
 * throw ClassCastException.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Comparator;
import java.util.Map;

public final class LongValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Long) ((Map.Entry) obj).getValue()).compareTo((Long) ((Map.Entry) obj2).getValue());
    }
}
