// Stands in for ConnectSDK's ResponseListener (com.connectsdk.service.capability.listeners): the answer
// to one command or query sent to a TV.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/**
 * Hears how a command or query sent to a TV ended. The stand-in TV calls it on the main thread.
 */
public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
