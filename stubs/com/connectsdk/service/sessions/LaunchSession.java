// Stands in for ConnectSDK's LaunchSession (com.connectsdk.service.sessions): the media or image one
// playMedia/displayImage put on a TV.
package com.connectsdk.service.sessions;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * What one playMedia or displayImage put on a TV. Closing it takes that media off the TV; a session
 * that later media has already replaced closes without changing anything.
 */
public class LaunchSession {
    private final ConnectableDevice tv;

    public LaunchSession(ConnectableDevice tv) {
        this.tv = tv;
    }

    public void close(ResponseListener<Object> listener) {
        tv.closeMedia(this, listener);
    }
}
