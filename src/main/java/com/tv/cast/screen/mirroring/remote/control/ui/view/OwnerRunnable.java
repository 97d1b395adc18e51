/*
 * Wraps a ServiceOwner so that ServiceOwner.notifyOwner on it can be passed to anything that runs
 * Runnables.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class OwnerRunnable implements Runnable {
    public final ServiceOwner owner;

    public OwnerRunnable(ServiceOwner serviceOwner) {
        this.owner = serviceOwner;
    }

    @Override
    public final void run() {
        ServiceOwner.notifyOwner(this.owner);
    }
}
