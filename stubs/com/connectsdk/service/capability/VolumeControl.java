// Stands in for ConnectSDK's VolumeControl capability (com.connectsdk.service.capability): a TV's
// volume.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Sets a TV's volume, from 0.0 (silent) to 1.0 (loudest).
 */
public interface VolumeControl {
    void setVolume(float volume, ResponseListener<Object> listener);
}
