// Stands in for ConnectSDK's ServiceSubscription (com.connectsdk.service.command): a running
// subscription to a TV's updates.
package com.connectsdk.service.command;

/**
 * A subscription that the subscriber ends when it no longer wants the updates.
 */
public interface ServiceSubscription<T> {
    /**
     * Ends the subscription: its listener hears nothing more.
     */
    void unsubscribe();
}
