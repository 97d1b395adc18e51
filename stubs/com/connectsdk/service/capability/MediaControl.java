// Stands in for ConnectSDK's MediaControl capability (com.connectsdk.service.capability): transport
// commands and play-state queries on the media a TV is playing.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

/**
 * Controls the media playing on a TV and asks about it. Times are milliseconds. The constants are
 * the capability names the app checks with ConnectableDevice.hasCapability.
 */
public interface MediaControl {
    String PlayState_Subscribe = "MediaControl.PlayState.Subscribe";
    String Seek = "MediaControl.Seek";
    String Position = "MediaControl.Position";
    String Duration = "MediaControl.Duration";

    /**
     * The state of the media on a TV.
     */
    enum PlayStateStatus {
        Unknown,
        Idle,
        Playing,
        Paused,
        Buffering,
        Finished
    }

    /**
     * Hears the play state (once on subscribing, then at each change).
     */
    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    /**
     * Hears the position, in milliseconds.
     */
    interface PositionListener extends ResponseListener<Long> {
    }

    /**
     * Hears the duration, in milliseconds.
     */
    interface DurationListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
