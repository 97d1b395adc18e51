// Stands in for ConnectSDK's MediaPlayer capability (com.connectsdk.service.capability): putting a
// media file or an image on a TV.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Puts media or an image on a TV; the launch object it answers with controls that media.
 */
public interface MediaPlayer {

    /**
     * What a launch put on the TV and the control of that media.
     */
    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;

        public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl) {
            this.launchSession = launchSession;
            this.mediaControl = mediaControl;
        }
    }

    /**
     * Hears the result of playMedia or displayImage.
     */
    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    void displayImage(MediaInfo mediaInfo, LaunchListener listener);
}
