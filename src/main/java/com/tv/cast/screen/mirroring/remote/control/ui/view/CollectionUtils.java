package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small collection helpers.
 */
public class CollectionUtils {

    /** A list of the given items, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
