package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * A package fragment provider made of several.
 */
public class CompositePackageFragmentProvider {
    public CompositePackageFragmentProvider(List providers, String debugName) {
    }
}
