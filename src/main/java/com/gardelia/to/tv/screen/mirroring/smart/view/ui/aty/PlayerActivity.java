/*
 * Plays one media item passed in the launching intent, and finishes at once when the item or its
 * path is missing. initData installs a controller and makes this player the current one in the
 * shared VideoPlayerManager, saving the previous player's position and releasing it. It then
 * creates the audio focus request, the MediaPlayer and the texture view only if each is absent,
 * and attaches the view. onPause pauses active playback, and onResume restarts it only when
 * onPause caused the pause. Back and destroy release the player, and back does nothing while
 * isLocked is set.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.PlayerVideoControllerImp;
import com.tv.cast.playerlibrary.player.PerfectVideoPlayer;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.LockListenerImpl;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PlayerTextureView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoPlayerController;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoPlayerManager;

public class PlayerActivity extends BaseActivity {

  @BindView(R.id.video_player)
  public PerfectVideoPlayer mVideoPlayer;

  /**
   * Set when onPause paused the playback, so onResume continues it.
   */
  public boolean pausedWhilePlaying = false;
  public PlayerVideoControllerImp controller;
  /**
   * While this is true, onBackPressed returns at once, without even leaving full screen.
   */
  public boolean isLocked;

  @Override
  public int getLayoutId() {
    return R.layout.activity_player;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initData() {
    // A missing extra or an empty path ends the activity before any player setup happens.
    MediaItem mediaItem = (MediaItem) getIntent().getSerializableExtra("intent_player_bean");
    if (mediaItem == null || TextUtils.isEmpty(mediaItem.path)) {
      finish();
    } else {
      if(!mediaItem.path.contains("http")){
        Analytics.logEvent("play_video");
      }
      mVideoPlayer.setDataSource(mediaItem.path);
      mVideoPlayer.hideTopBottomLayout = false;
      controller = new PlayerVideoControllerImp(this, mediaItem);
      controller.setLockListener(new LockListenerImpl(this));
      mVideoPlayer.setController(controller);
      // start playback, only from the idle state
      if (mVideoPlayer.currentState == PerfectVideoPlayer.STATE_IDLE) {
        VideoPlayerManager manager;
        // The manager is created lazily, and the lock keeps two threads from each creating an
        // instance.
        synchronized (VideoPlayerManager.class) {
          if (VideoPlayerManager.instance == null) {
            VideoPlayerManager.instance = new VideoPlayerManager();
          }
          manager = VideoPlayerManager.instance;
        }
        // Only one player is current at a time. Another current player has its state saved and is
        // torn down before this one takes over.
        PerfectVideoPlayer previous = manager.currentPlayer;
        if (previous != mVideoPlayer) {
          if (previous != null) {
            // remember where the previous player stopped before releasing it
            if (!previous.isPlaying() && !previous.isBufferingPlaying() && !previous.isBufferingPaused() && !previous.isPaused()) {
              if (previous.isCompleted()) {
                AppUtils.savePlayPosition(previous.context, previous.url, 0L);
              }
            } else {
              AppUtils.savePlayPosition(previous.context, previous.url, previous.getCurrentPosition());
            }
            if (previous.isFullScreen()) {
              previous.exitFullScreen();
            }
            // move the player back from tiny window mode to normal mode
            if (previous.currentMode == PerfectVideoPlayer.MODE_TINY_WINDOW) {
              ((ViewGroup) AppUtils.findActivity(previous.context).findViewById(android.R.id.content)).removeView(previous.container);
              // The container is moved from the activity's content view back into the player,
              // filling it.
              FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
              previous.addView(previous.container, params);
              previous.currentMode = PerfectVideoPlayer.MODE_NORMAL;
              previous.controller.onPlayModeChanged(PerfectVideoPlayer.MODE_NORMAL);
            }
            // The mode is reset to normal even when the tiny window branch did not run, for
            // example after leaving full screen above.
            previous.currentMode = PerfectVideoPlayer.MODE_NORMAL;
            previous.release();
            VideoPlayerController previousController = previous.controller;
            if (previousController != null) {
              previousController.reset();
            }
            Runtime.getRuntime().gc();
            manager.currentPlayer = null;
          }
          manager.currentPlayer = mVideoPlayer;
        }
        // Each resource is created only when absent, so running this again reuses the existing
        // MediaPlayer and audio focus.
        if (mVideoPlayer.audioManager == null) {
          mVideoPlayer.audioManager = (AudioManager) mVideoPlayer.getContext().getSystemService(Context.AUDIO_SERVICE);
          mVideoPlayer.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        if (mVideoPlayer.mediaPlayer == null) {
          mVideoPlayer.mediaPlayer = new MediaPlayer();
          mVideoPlayer.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        if (mVideoPlayer.textureView == null) {
          mVideoPlayer.textureView = new PlayerTextureView(mVideoPlayer.context);
          // The player itself receives the surface texture callbacks.
          mVideoPlayer.textureView.setSurfaceTextureListener(mVideoPlayer);
        }
        // Removing first keeps addView from failing when the texture view is already attached.
        // Index 0 places it behind the container's other children.
        mVideoPlayer.container.removeView(mVideoPlayer.textureView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mVideoPlayer.container.addView(mVideoPlayer.textureView, 0, params);
      }
    }
  }

  @Override
  public void onBackPressed() {
    if (isLocked) {
      return;
    }
    // The first back press in full screen only leaves full screen and hides the lock layout. A
    // later press releases the player and closes the activity.
    if (null != mVideoPlayer && mVideoPlayer.isFullScreen()) {
      mVideoPlayer.exitFullScreen();
      controller.updateLockLayout(false);
    } else {
      if (null != mVideoPlayer) {
        // Nulling the field makes onDestroy skip its release, so release runs once.
        mVideoPlayer.release();
        mVideoPlayer = null;
      }
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    if (null != mVideoPlayer) {
      mVideoPlayer.release();
      mVideoPlayer = null;
    }

    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only active playback, whether playing or buffering while playing, sets the flag. A video the
    // user paused stays paused after resume.
    if (null != mVideoPlayer && (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying())) {
      pausedWhilePlaying = true;
      mVideoPlayer.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pausedWhilePlaying) {
      // The flag is cleared only when the player is actually paused. In any other state it stays
      // set and is checked again on the next onResume.
      if (null != mVideoPlayer && (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused())) {
        pausedWhilePlaying = false;
        mVideoPlayer.restart();
      }
    }
  }
}
