package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tv.cast.playerlibrary.player.PerfectVideoPlayer;

/**
 * The controls laid over a PerfectVideoPlayer. The player reports its state and mode changes;
 * this base class refreshes the progress once a second while asked to and turns swipes into
 * seeking (horizontal), brightness (left half) and volume (right half) changes, leaving the
 * drawing of all of it to the subclass.
 */
public abstract class VideoPlayerController extends FrameLayout {

    public PerfectVideoPlayer videoPlayer;
    public Handler progressHandler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable;
    public int touchSlop;

    public float downX;
    public float downY;
    /**
     * The gesture the current swipe was taken for: 0 none yet, 1 position, 2 brightness, 3 volume.
     */
    public int gesture;
    public long gestureDownPosition;
    public int newPosition;
    public float gestureDownBrightness;
    public int gestureDownVolume;

    public VideoPlayerController(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract void onPlayStateChanged(int playState);

    public abstract void onPlayModeChanged(int playMode);

    public abstract void reset();

    public abstract void updateProgress();

    public abstract void showChangePosition(long duration, int newPositionProgress);

    public abstract void hideChangePosition();

    public abstract void showChangeVolume(int newVolumeProgress);

    public abstract void hideChangeVolume();

    public abstract void showChangeBrightness(int newBrightnessProgress);

    public abstract void hideChangeBrightness();

    /**
     * Calls updateProgress now and then every second until cancelled.
     */
    public void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                progressHandler.postDelayed(this, 1000);
            }
        };
        progressHandler.post(progressRunnable);
    }

    public void cancelUpdateProgressTimer() {
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    /**
     * Swipes are taken over from the child views once they pass the touch slop, so taps still
     * reach the controls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canGesture()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                gesture = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canGesture()) {
            return false;
        }
        float deltaX = ev.getX() - downX;
        float deltaY = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                gesture = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == 0) {
                    if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) >= Math.abs(deltaY)) {
                        gesture = 1;
                        gestureDownPosition = videoPlayer.getCurrentPosition();
                    } else if (Math.abs(deltaY) > touchSlop) {
                        if (downX < getWidth() / 2f) {
                            gesture = 2;
                            Activity activity = AppUtils.findActivity(getContext());
                            gestureDownBrightness = activity.getWindow().getAttributes().screenBrightness;
                            // A window without its own brightness follows the system's; start halfway.
                            if (gestureDownBrightness < 0) {
                                gestureDownBrightness = 0.5f;
                            }
                        } else {
                            gesture = 3;
                            gestureDownVolume = videoPlayer.getVolume();
                        }
                    }
                }
                if (gesture == 1) {
                    // A swipe across the whole width moves the whole duration.
                    long duration = videoPlayer.getDuration();
                    long position = (long) (gestureDownPosition + duration * deltaX / getWidth());
                    newPosition = (int) Math.max(0, Math.min(duration, position));
                    int progress = duration > 0 ? (int) (100f * newPosition / duration) : 0;
                    showChangePosition(duration, progress);
                } else if (gesture == 2) {
                    // Up brightens, down darkens; the height of the view spans the full range.
                    float brightness = Math.max(0.01f, Math.min(1f, gestureDownBrightness - deltaY / getHeight()));
                    Activity activity = AppUtils.findActivity(getContext());
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.screenBrightness = brightness;
                    activity.getWindow().setAttributes(params);
                    showChangeBrightness((int) (brightness * 100));
                } else if (gesture == 3) {
                    int maxVolume = videoPlayer.getMaxVolume();
                    int volume = Math.max(0, Math.min(maxVolume, gestureDownVolume + (int) (-deltaY * maxVolume / getHeight())));
                    videoPlayer.setVolume(volume);
                    showChangeVolume(maxVolume > 0 ? 100 * volume / maxVolume : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gesture == 1) {
                    hideChangePosition();
                    videoPlayer.seekTo(newPosition);
                } else if (gesture == 2) {
                    hideChangeBrightness();
                } else if (gesture == 3) {
                    hideChangeVolume();
                }
                gesture = 0;
                return true;
        }
        return false;
    }

    /**
     * Swipes count only once there is something playing or paused.
     */
    public boolean canGesture() {
        return videoPlayer != null && (videoPlayer.isPlaying() || videoPlayer.isPaused()
                || videoPlayer.isBufferingPlaying() || videoPlayer.isBufferingPaused() || videoPlayer.isCompleted());
    }
}
