package com.tv.cast.playerlibrary.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PlayerTextureView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoPlayerController;

import java.io.IOException;

/**
 * The app's own video player view: a FrameLayout whose container holds a TextureView for the
 * picture and the controller on top of it, playing through android.media.MediaPlayer.
 * The host creates mediaPlayer, audioManager and textureView and adds the texture view to the
 * container; once the texture's surface is available the source is opened and prepared
 * asynchronously. Every state change is reported to the controller.
 */
public class PerfectVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int MODE_TINY_WINDOW = 12;

    public Context context;
    public FrameLayout container;
    public VideoPlayerController controller;
    public PlayerTextureView textureView;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public String url;
    public int currentState = STATE_IDLE;
    public int currentMode = MODE_NORMAL;
    public int bufferPercentage;
    /**
     * Kept for the host; the controller decides itself when its bars are shown.
     */
    public boolean hideTopBottomLayout = true;

    public PerfectVideoPlayer(Context context) {
        this(context, null);
    }

    public PerfectVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(String url) {
        this.url = url;
    }

    /**
     * Replaces the controller shown over the picture and resets it for this player.
     */
    public void setController(VideoPlayerController controller) {
        container.removeView(this.controller);
        this.controller = controller;
        controller.videoPlayer = this;
        controller.reset();
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Tints the container around the picture, e.g. light while the controls are shown.
     */
    public void setControllerColor(String color) {
        container.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first surface opens the source; a later one (after the view moved) gets the saved
        // texture back so the picture continues.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            openMediaPlayer();
        } else {
            textureView.setSurfaceTexture(this.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Keep the texture while it is saved, so it survives moving the view to full screen.
        return this.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Sets the source on the media player and prepares it asynchronously.
     */
    public void openMediaPlayer() {
        container.setKeepScreenOn(true);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            mediaPlayer.setDataSource(url);
            if (surface == null) {
                surface = new Surface(surfaceTexture);
            }
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            controller.onPlayStateChanged(currentState);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            currentState = STATE_ERROR;
            controller.onPlayStateChanged(currentState);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = STATE_PREPARED;
        controller.onPlayStateChanged(currentState);
        mp.start();
        currentState = STATE_PLAYING;
        controller.onPlayStateChanged(currentState);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Buffering keeps apart whether playback or a pause was going on.
            if (currentState == STATE_PAUSED || currentState == STATE_BUFFERING_PAUSED) {
                currentState = STATE_BUFFERING_PAUSED;
            } else {
                currentState = STATE_BUFFERING_PLAYING;
            }
            controller.onPlayStateChanged(currentState);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (currentState == STATE_BUFFERING_PLAYING) {
                currentState = STATE_PLAYING;
                controller.onPlayStateChanged(currentState);
            } else if (currentState == STATE_BUFFERING_PAUSED) {
                currentState = STATE_PAUSED;
                controller.onPlayStateChanged(currentState);
            }
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        currentState = STATE_COMPLETED;
        controller.onPlayStateChanged(currentState);
        container.setKeepScreenOn(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        currentState = STATE_ERROR;
        controller.onPlayStateChanged(currentState);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercentage = percent;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        textureView.adaptVideoSize(width, height);
    }

    /**
     * Continues a paused playback; a completed or failed one is opened again from the start.
     */
    public void restart() {
        if (currentState == STATE_PAUSED) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            controller.onPlayStateChanged(currentState);
        } else if (currentState == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            currentState = STATE_BUFFERING_PLAYING;
            controller.onPlayStateChanged(currentState);
        } else if (currentState == STATE_COMPLETED || currentState == STATE_ERROR) {
            mediaPlayer.reset();
            openMediaPlayer();
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            controller.onPlayStateChanged(currentState);
        } else if (currentState == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            currentState = STATE_BUFFERING_PAUSED;
            controller.onPlayStateChanged(currentState);
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return currentState == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return currentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return currentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isCompleted() {
        return currentState == STATE_COMPLETED;
    }

    public boolean isFullScreen() {
        return currentMode == MODE_FULL_SCREEN;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /**
     * The music stream's volume, the one the player plays on.
     */
    public int getVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public void setVolume(int volume) {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    public int getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    /**
     * Moves the container back from the content view into this player, in portrait.
     */
    public void exitFullScreen() {
        if (currentMode != MODE_FULL_SCREEN) {
            return;
        }
        Activity activity = AppUtils.findActivity(context);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup contentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        contentView.removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentMode = MODE_NORMAL;
        controller.onPlayModeChanged(currentMode);
    }

    /**
     * Frees the media player, the audio focus and the picture surface; the player is idle after.
     */
    public void release() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        container.removeView(textureView);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (controller != null) {
            controller.cancelUpdateProgressTimer();
        }
        container.setKeepScreenOn(false);
        currentState = STATE_IDLE;
    }
}
