/*
 * Lets one thread wait on this object's monitor, up to a timeout, until another thread sets the
 * flag through setSignaled.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class SignalWaiter {
    public boolean signaled;

    public synchronized void awaitSignal(long timeoutMs) {
        // Returns at once if the flag is already set; otherwise it waits once, and a notify, the
        // timeout or a spurious wakeup ends the wait, so the flag may still be false on return. A
        // timeout of 0 waits with no time limit, and an interrupt restores the thread's
        // interrupted status.
        if (!signaled) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized void setSignaled(boolean value) {
        signaled = value;
        // Clearing the flag wakes no one; only setting it to true notifies every waiting thread.
        if (value) {
            notifyAll();
        }
    }
}
