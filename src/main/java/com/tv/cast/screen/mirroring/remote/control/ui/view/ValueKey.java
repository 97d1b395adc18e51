package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Key under which a ScopeOwner stores a value.
 */
public class ValueKey {
}
