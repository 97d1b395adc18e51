/*
 * Shared Unbinder whose unbind call does nothing, so callers can call unbind without a null check.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    @Override // butterknife.Unbinder
    public final void unbind() {
    }
}
