// Stands in for ConnectSDK's ConnectableDevice (com.connectsdk.device) together with the TV behind it:
// a stand-in TV named by the setting connectsdk.tvs (see DiscoveryManager), which plays here itself.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stand-in TV and the connection to it. It keeps what it was told: the media launched or the
 * image displayed (url, mime type, title), the play state, the position (moving with
 * SystemClock.uptimeMillis while it plays, stopping at the duration, where the state becomes
 * Finished), the duration (the setting's, for media; 0 for an image) and the volume (0.0 to 1.0,
 * 0.5 at first). Commands change that state at once and queries answer from it; the listeners hear
 * the result on the main thread. A TV takes commands only while connected, and answers an error
 * when it is not, when its service lacks the capability, or when a playback command finds no media.
 * A Roku TV has none of the capabilities named in MediaControl (its HTTP query stands in for
 * position and duration); the other services have them all. One press of rewind or fast-forward
 * moves the position by {@value #KEY_STEP} ms.
 * <p>
 * Pairing: a TV whose setting has {@code pin=} or {@code confirm} asks on connect
 * (onPairingRequired with PIN_CODE or FIRST_SCREEN); sendPairingKey with the right PIN, or
 * confirmPairingOnTv, connects it (onDeviceReady), a wrong PIN is refused (onConnectionFailed) and
 * cancelPairing drops the request. A TV stays paired until discovery forgets it.
 * <p>
 * Inspection API of the stand-in (what the TV shows now): getMediaUrl, getMediaMimeType,
 * getMediaTitle, getPlayState, getPositionMillis, getDurationMillis, getVolume; and
 * confirmPairingOnTv, the OK of the TV's own pairing prompt.
 */
public class ConnectableDevice implements MediaPlayer, MediaControl, VolumeControl {
    /**
     * Length of the media a TV plays when the setting gives no duration.
     */
    public static final long DEFAULT_DURATION = 60000L;
    public static final long KEY_STEP = 15000L;
    private static final List<String> CAPABILITIES = Arrays.asList(PlayState_Subscribe, Seek, Position, Duration);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private final Runnable finishCheck = this::settle;
    private final String friendlyName;
    private final String ipAddress;
    private final String modelName;
    private final DeviceService service;
    private final DeviceService.PairingType pairingType;
    private final String pin;
    private final long mediaLength;

    private boolean connected;
    private boolean paired;
    private boolean pairingAsked;
    private String mediaUrl;
    private String mimeType;
    private String title;
    private LaunchSession session;
    private boolean loop;
    private PlayStateStatus state = PlayStateStatus.Idle;
    private long duration;
    private long position;
    private long positionTime;
    private float volume = 0.5f;

    private ConnectableDevice(String friendlyName, String ipAddress, String serviceId, String modelName,
                             DeviceService.PairingType pairingType, String pin, long mediaLength) {
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
        this.modelName = modelName;
        this.service = new DeviceService(serviceId);
        this.pairingType = pairingType;
        this.pin = pin;
        this.mediaLength = mediaLength;
    }

    /**
     * The TV one entry of the setting names ({@code name@address/service[:options]}), or null when
     * the entry has no '@' or '/'.
     */
    public static ConnectableDevice fromSetting(String entry) {
        int at = entry.lastIndexOf('@');
        int slash = entry.indexOf('/', at + 1);
        if (at < 0 || slash < 0) {
            return null;
        }
        int colon = entry.indexOf(':', slash);
        String serviceId = colon < 0 ? entry.substring(slash + 1) : entry.substring(slash + 1, colon);
        DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
        String pin = null;
        String model = null;
        long length = DEFAULT_DURATION;
        for (String option : colon < 0 ? new String[0] : entry.substring(colon + 1).split(",")) {
            option = option.trim();
            if (option.startsWith("pin=")) {
                pairingType = DeviceService.PairingType.PIN_CODE;
                pin = option.substring(4);
            } else if (option.equals("confirm")) {
                pairingType = DeviceService.PairingType.FIRST_SCREEN;
            } else if (option.startsWith("model=")) {
                model = option.substring(6);
            } else if (option.startsWith("duration=")) {
                length = Long.parseLong(option.substring(9));
            }
        }
        return new ConnectableDevice(entry.substring(0, at).trim(), entry.substring(at + 1, slash).trim(),
                serviceId.trim(), model, pairingType, pin, length);
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getServiceId() {
        return service.getServiceId();
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public boolean hasCapability(String capability) {
        return !"Roku".equals(getServiceId()) && CAPABILITIES.contains(capability);
    }

    /**
     * This TV as MediaPlayer, MediaControl or VolumeControl; null for any other type.
     */
    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(this) ? capability.cast(this) : null;
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    // ---- connection and pairing

    public synchronized void connect() {
        if (pairingType != DeviceService.PairingType.NONE && !paired) {
            pairingAsked = true;
            mainHandler.post(() -> {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onPairingRequired(this, service, pairingType);
                }
            });
            return;
        }
        connected = true;
        mainHandler.post(() -> {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onDeviceReady(this);
            }
        });
    }

    public synchronized void sendPairingKey(String key) {
        if (!pairingAsked || pairingType != DeviceService.PairingType.PIN_CODE) {
            return;
        }
        pairingAsked = false;
        if (pin.equals(key)) {
            paired = true;
            connect();
        } else {
            fail("wrong PIN");
        }
    }

    /**
     * Inspection API: the user presses OK on the TV's confirmation prompt.
     */
    public synchronized void confirmPairingOnTv() {
        if (pairingAsked && pairingType == DeviceService.PairingType.FIRST_SCREEN) {
            pairingAsked = false;
            paired = true;
            connect();
        }
    }

    public synchronized void cancelPairing() {
        pairingAsked = false;
    }

    private void fail(String message) {
        ServiceCommandError error = new ServiceCommandError(401, message);
        mainHandler.post(() -> {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onConnectionFailed(this, error);
            }
        });
    }

    /**
     * Drops the connection and the play-state subscriptions; the TV keeps playing what it plays.
     */
    public synchronized void disconnect() {
        pairingAsked = false;
        if (!connected) {
            return;
        }
        connected = false;
        playStateListeners.clear();
        mainHandler.post(() -> {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onDeviceDisconnected(this);
            }
        });
    }

    // ---- the TV's state

    /**
     * Brings the position up to now; media that reached its end (and does not loop) is Finished.
     */
    private synchronized long settle() {
        if (state == PlayStateStatus.Playing) {
            long now = SystemClock.uptimeMillis();
            position += now - positionTime;
            positionTime = now;
            if (loop) {
                position %= duration;
            } else if (position >= duration) {
                position = duration;
                setState(PlayStateStatus.Finished);
            }
        }
        return position;
    }

    /**
     * Sets the state, tells the subscribers, and (while playing) wakes up at the end to finish.
     */
    private void setState(PlayStateStatus newState) {
        positionTime = SystemClock.uptimeMillis();
        mainHandler.removeCallbacks(finishCheck);
        if (newState == PlayStateStatus.Playing && !loop) {
            mainHandler.postAtTime(finishCheck, positionTime + duration - position);
        }
        if (newState != state) {
            state = newState;
            for (PlayStateListener listener : playStateListeners) {
                mainHandler.post(() -> listener.onSuccess(newState));
            }
        }
    }

    /**
     * Moves the playing or paused media to a position within 0..duration.
     */
    private void moveTo(long target) {
        settle();
        position = Math.max(0L, Math.min(duration, target));
        if (state == PlayStateStatus.Finished && position < duration) {
            setState(PlayStateStatus.Paused);
        } else {
            setState(state);
            settle();
        }
    }

    /**
     * Answers an error and returns true when the TV cannot take the command now.
     */
    private boolean refused(ResponseListener<?> listener, String capability, boolean needsMedia) {
        int code = !connected ? 500 : capability != null && !hasCapability(capability) ? 503
                : needsMedia && duration == 0L ? 500 : 0;
        if (code == 0) {
            return false;
        }
        if (listener != null) {
            ServiceCommandError error = new ServiceCommandError(code, !connected ? "not connected"
                    : code == 503 ? getServiceId() + " has no " + capability : "no media");
            mainHandler.post(() -> listener.onError(error));
        }
        return true;
    }

    private <T> void answer(ResponseListener<T> listener, T value) {
        if (listener != null) {
            mainHandler.post(() -> listener.onSuccess(value));
        }
    }

    private void launch(MediaInfo mediaInfo, long length, boolean loop, PlayStateStatus newState,
                        LaunchListener listener) {
        this.mediaUrl = mediaInfo.getUrl();
        this.mimeType = mediaInfo.getMimeType();
        this.title = mediaInfo.getTitle();
        this.duration = length;
        this.loop = loop;
        this.position = 0L;
        this.session = new LaunchSession(this);
        setState(newState);
        answer(listener, new MediaLaunchObject(session, this));
    }

    // ---- MediaPlayer, MediaControl, VolumeControl

    @Override
    public synchronized void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        if (!refused(listener, null, false)) {
            launch(mediaInfo, mediaLength, shouldLoop, PlayStateStatus.Playing, listener);
        }
    }

    @Override
    public synchronized void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        if (!refused(listener, null, false)) {
            launch(mediaInfo, 0L, false, PlayStateStatus.Idle, listener);
        }
    }

    /**
     * Takes the session's media off the TV, if it is still the one shown.
     */
    public synchronized void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {
        if (refused(listener, null, false)) {
            return;
        }
        if (launchSession == session) {
            mediaUrl = null;
            mimeType = null;
            title = null;
            session = null;
            duration = 0L;
            position = 0L;
            setState(PlayStateStatus.Idle);
        }
        answer(listener, null);
    }

    @Override
    public synchronized void play(ResponseListener<Object> listener) {
        if (refused(listener, null, true)) {
            return;
        }
        if (settle() >= duration) {
            position = 0L;
        }
        setState(PlayStateStatus.Playing);
        answer(listener, null);
    }

    @Override
    public synchronized void pause(ResponseListener<Object> listener) {
        if (refused(listener, null, true)) {
            return;
        }
        settle();
        if (state == PlayStateStatus.Playing) {
            setState(PlayStateStatus.Paused);
        }
        answer(listener, null);
    }

    @Override
    public synchronized void stop(ResponseListener<Object> listener) {
        if (refused(listener, null, false)) {
            return;
        }
        position = 0L;
        setState(PlayStateStatus.Idle);
        answer(listener, null);
    }

    @Override
    public synchronized void rewind(ResponseListener<Object> listener) {
        if (!refused(listener, null, true)) {
            moveTo(settle() - KEY_STEP);
            answer(listener, null);
        }
    }

    @Override
    public synchronized void fastForward(ResponseListener<Object> listener) {
        if (!refused(listener, null, true)) {
            moveTo(settle() + KEY_STEP);
            answer(listener, null);
        }
    }

    @Override
    public synchronized void seek(long position, ResponseListener<Object> listener) {
        if (!refused(listener, Seek, true)) {
            moveTo(position);
            answer(listener, null);
        }
    }

    @Override
    public synchronized void getPosition(PositionListener listener) {
        if (!refused(listener, Position, true)) {
            answer(listener, settle());
        }
    }

    @Override
    public synchronized void getDuration(DurationListener listener) {
        if (!refused(listener, Duration, true)) {
            answer(listener, duration);
        }
    }

    /**
     * The listener hears the state now, then each change until the TV disconnects or the
     * subscription is ended.
     */
    @Override
    public synchronized ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        if (!refused(listener, PlayState_Subscribe, false)) {
            playStateListeners.add(listener);
            settle();
            answer(listener, state);
        }
        return () -> playStateListeners.remove(listener);
    }

    @Override
    public synchronized void setVolume(float volume, ResponseListener<Object> listener) {
        if (!refused(listener, null, false)) {
            this.volume = Math.max(0f, Math.min(1f, volume));
            answer(listener, null);
        }
    }

    // ---- inspection API of the stand-in

    public synchronized String getMediaUrl() {
        return mediaUrl;
    }

    public synchronized String getMediaMimeType() {
        return mimeType;
    }

    public synchronized String getMediaTitle() {
        return title;
    }

    public synchronized PlayStateStatus getPlayState() {
        settle();
        return state;
    }

    public synchronized long getPositionMillis() {
        return settle();
    }

    /**
     * The length of the media shown; 0 for an image or nothing.
     */
    public synchronized long getDurationMillis() {
        return duration;
    }

    public synchronized float getVolume() {
        return volume;
    }
}
