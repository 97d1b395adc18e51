/*
 * Drives the on-screen controls of a video player hosted by PlayerActivity: it inflates and binds
 * one layout holding two parallel control sets, one for normal mode (views ending in One, mClTop)
 * and one for full screen (views ending in Two). Player callbacks such as onPlayStateChanged and
 * updateProgress update icons, seek bars and the loading view. User taps arrive in onViewClicked
 * and call the inherited videoPlayer. Shared flags (controlsVisible, locked, seeking, ready) tie
 * these paths together, and a five-second CountDownTimer hides the bars after inactivity. The lock
 * state is mirrored into the host through LockListenerImpl, so setLockListener must run before any
 * lock tap or completion.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PlayerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.tv.cast.playerlibrary.player.PerfectVideoPlayer;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoPlayerController;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.LockListenerImpl;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SpeedPopupDismissListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

/**
 * Lint's ViewConstructor check is silenced because the only constructor also takes a MediaItem, so
 * the view cannot be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
public class PlayerVideoControllerImp extends VideoPlayerController implements SeekBar.OnSeekBarChangeListener {

    /**
     * Each pair of One and Two views is updated together, so whichever set becomes visible after a
     * mode switch already shows the current state.
     */
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_duration_one)
    public TextView mTvDurationOne;
    @BindView(R.id.seek_bar_one)
    public SeekBar mSeekBarOne;
    @BindView(R.id.tv_duration_two)
    public TextView mTvDurationTwo;
    @BindView(R.id.seek_bar_two)
    public SeekBar mSeekBarTwo;
    @BindView(R.id.iv_play_one)
    public ImageView mIvPlayOne;
    @BindView(R.id.ll_speed_one)
    public LinearLayout mLlSpeedOne;
    @BindView(R.id.tv_speed_one)
    public TextView mTvSpeedOne;
    @BindView(R.id.ll_lock_one)
    public LinearLayout mLlLockOne;
    /**
     * Loading indicator, shown while buffering, while preparing an http path, and while a seek has
     * not yet moved the position.
     */
    @BindView(R.id.ll_loading)
    public LinearLayout mLlLoading;
    @BindView(R.id.cl_par_top)
    public ConstraintLayout mClTop;
    @BindView(R.id.cl_bottom_one)
    public ConstraintLayout mClBottomOne;
    @BindView(R.id.iv_play_two)
    public ImageView mIvPlayTwo;
    @BindView(R.id.iv_mute_two)
    public ImageView mIvMuteTwo;
    @BindView(R.id.tv_title_two)
    public TextView mTvTitleTwo;
    /**
     * The change_position, change_brightness and change_volume overlays are shown and hidden by
     * the gesture callbacks further down.
     */
    @BindView(R.id.change_position_current)
    public TextView mChangePositionCurrent;
    @BindView(R.id.change_position_progress)
    public ProgressBar mChangePositionProgress;
    @BindView(R.id.change_position)
    public LinearLayout mChangePosition;
    @BindView(R.id.change_brightness_progress)
    public ProgressBar mChangeBrightnessProgress;
    @BindView(R.id.change_brightness)
    public LinearLayout mChangeBrightness;
    @BindView(R.id.change_volume_progress)
    public ProgressBar mChangeVolumeProgress;
    @BindView(R.id.change_volume)
    public LinearLayout mChangeVolume;
    /**
     * Lock icon of the full-screen control set; it swaps between the lock and unlock drawables as
     * the state toggles.
     */
    @BindView(R.id.iv_lock)
    public ImageView mIvLock;
    /**
     * Error overlay shown on STATE_ERROR; tapping it restarts playback, but only once ready is
     * true.
     */
    @BindView(R.id.error)
    public LinearLayout mError;
    @BindView(R.id.cl_bottom_two)
    public ConstraintLayout mClBottomTwo;
    @BindView(R.id.cl_par_top_two)
    public ConstraintLayout mClParTopTwo;
    @BindView(R.id.ll_un_lock_two)
    public LinearLayout mLlUnLockTwo;
    @BindView(R.id.top)
    public ConstraintLayout mTop;
    @BindView(R.id.ll_un_lock)
    public LinearLayout mLlUnLock;
    @BindView(R.id.ll_speed_two)
    public LinearLayout mLlSpeedTwo;
    @BindView(R.id.tv_speed_two)
    public TextView mTvSpeedTwo;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;
    @BindView(R.id.iv_mute_one)
    public ImageView mIvMuteOne;

    public Context context;
    /**
     * Set by casting the constructor's context, so any context other than a PlayerActivity throws
     * ClassCastException.
     */
    public PlayerActivity activity;
    /**
     * Built on the first speed tap and reused for every later tap.
     */
    public PopupWindow speedPopup;
    /**
     * Built lazily by startHideTimer and reused.
     */
    public CountDownTimer hideTimer;
    /**
     * Created on the constructing thread's looper; it delays the tap handling and is cleared after
     * each tap sequence.
     */
    public Handler handler;
    /**
     * Counts taps within one 300 ms window; the delayed runnable reads it and resets it to 0.
     */
    public int tapCount = 0;
    /**
     * Whether the bars are shown; while locked, it instead tracks whether the unlock button is
     * shown.
     */
    public boolean controlsVisible;
    public boolean muted = false;
    /**
     * Volume captured just before muting and restored on unmute.
     */
    public int savedVolume = 0;
    public MediaItem videoInfo;

    /**
     * Kept equal to host.isLocked of the LockListenerImpl, and changed only together with it.
     */
    public boolean locked = false;
    public LockListener lockListener;
    /**
     * Becomes true on STATE_PLAYING and false on STATE_IDLE; it gates taps on the error overlay.
     */
    public boolean ready;
    /**
     * Flipped at the start and end of a seek-bar drag; while true, updateProgress does not move
     * the bars.
     */
    public boolean seeking;
    /**
     * Last playback position seen while seeking, used to tell whether the seek has taken effect.
     */
    public long lastPosition;

    public PlayerVideoControllerImp(Context context, MediaItem videoInfo) {
        super(context);
        this.context = context;
        this.videoInfo = videoInfo;
        activity = (PlayerActivity) context;
        // Inflating with attachToRoot true makes the layout a child of this controller; binding
        // must come before any bound field is used below.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_player_video_controller, this, true));
        // Keep the top bar below the status bar
        if (mClTop != null) {
            mClTop.setPadding(0, StatusBarHelper.getStatusBarHeight(activity), 0, 0);
        }
        // Transparent status bar with light-mode icons.
        StatusBarHelper.setTransparent(activity);
        AppUtils.setStatusBarLight(activity, true);

        mSeekBarOne.setOnSeekBarChangeListener(this);
        mSeekBarTwo.setOnSeekBarChangeListener(this);

        mTvTitle.setText(this.videoInfo.name);
        mTvTitleTwo.setText(this.videoInfo.name);
        // PlaybackParams speed control needs API 23 (M), so the speed buttons are removed on older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mLlSpeedOne.setVisibility(GONE);
            mLlSpeedTwo.setVisibility(GONE);
        }
        handler = new Handler();
    }

    @OnClick({R.id.iv_back, R.id.ll_play_one, R.id.ll_speed_one, R.id.rl_root, R.id.ll_play_two, R.id.ll_mute_two, R.id.ll_screen_two, R.id.ll_mute_one, R.id.top, R.id.ll_screen_one, R.id.error,
            R.id.iv_back_two, R.id.iv_connect, R.id.ll_un_lock_two, R.id.ll_lock_one, R.id.ll_un_lock, R.id.iv_connect_two, R.id.ll_speed_two})
    public void onViewClicked(View view) {
        // Before the first STATE_PLAYING, taps on the error overlay are ignored.
        if (!ready && view.getId() == R.id.error) {
            return;
        }
        // While locked, taps only toggle the unlock button
        if (view != mLlLockOne && view != mLlUnLock && view != mLlUnLockTwo && locked) {
            // Only the unlock button of the current mode is toggled. For example, with
            // controlsVisible true it is hidden and the flag becomes false.
            if (videoPlayer.isFullScreen()) {
                mLlUnLockTwo.setVisibility(controlsVisible ? GONE : VISIBLE);
            } else {
                mLlUnLock.setVisibility(controlsVisible ? GONE : VISIBLE);
            }
            controlsVisible = !controlsVisible;
            return;
        }

        // Any tap that gets past the lock check stops the auto-hide countdown; branches such as
        // lock start it again where needed.
        cancelHideTimer();

        switch (view.getId()) {
            case R.id.iv_back_two:
            case R.id.iv_back:
                // In full screen, back leaves full screen and restores the normal-mode bars
                // through updateLockLayout(false) instead of closing the activity.
                if (videoPlayer.isFullScreen()) {
                    videoPlayer.exitFullScreen();
                    updateLockLayout(false);
                } else {
                    activity.onBackPressed();
                }
                break;

            case R.id.ll_play_one:
            case R.id.ll_play_two:
                // Playing or buffering while playing pauses, and paused or buffering while paused
                // resumes. In any other state (for example after completion) both speed labels
                // show 1.0x and playback restarts.
                if (videoPlayer.isPlaying() || videoPlayer.isBufferingPlaying()) {
                    videoPlayer.pause();
                } else if (videoPlayer.isPaused() || videoPlayer.isBufferingPaused()) {
                    videoPlayer.restart();
                } else {
                    mTvSpeedTwo.setText("1.0x");
                    mTvSpeedOne.setText("1.0x");
                    videoPlayer.restart();
                }
                break;
            case R.id.ll_mute_one:
            case R.id.ll_mute_two:
                // The volume is saved before it is set to 0 so unmute can restore it; both mute
                // icons change together.
                if (!muted) {
                    muted = true;
                    savedVolume = videoPlayer.getVolume();
                    videoPlayer.setVolume(0);
                    mIvMuteTwo.setImageResource(R.drawable.ic_video_mute);
                    mIvMuteOne.setImageResource(R.drawable.ic_video_mute);
                } else {
                    muted = false;
                    videoPlayer.setVolume(savedVolume);
                    mIvMuteOne.setImageResource(R.drawable.ic_video_voice);
                    mIvMuteTwo.setImageResource(R.drawable.ic_video_voice);
                }
                break;
            case R.id.ll_lock_one:
            case R.id.ll_un_lock:
            case R.id.ll_un_lock_two:
                // In full screen the lock icon switches to the new state; in normal mode the
                // unlock button appears when locking and hides when unlocking.
                if (videoPlayer.isFullScreen()) {
                    mLlUnLock.setVisibility(GONE);
                    mIvLock.setImageResource(locked ? R.drawable.ic_video_unlock : R.drawable.ic_video_lock);
                } else {
                    mLlUnLockTwo.setVisibility(GONE);
                    mLlUnLock.setVisibility(!locked ? VISIBLE : GONE);
                }
                // Unlocking shows the bars, while locking hides them and starts the hide timer,
                // whose finish also hides the unlock buttons. The cast needs a LockListenerImpl to
                // have been set through setLockListener.
                if (locked) {
                    setTopBottomVisible(true);
                    ((LockListenerImpl) lockListener).host.isLocked = false;
                    locked = false;
                } else {
                    setTopBottomVisible(false);
                    ((LockListenerImpl) lockListener).host.isLocked = true;
                    startHideTimer();
                    locked = true;
                }
                break;
            case R.id.iv_connect:
            case R.id.iv_connect_two:
                // The item is placed in the static AppUtils.currentCastItem, then the device
                // search dialog opens.
                AppUtils.currentCastItem = videoInfo;
                SearchDeviceDialog.launch(activity, null);
                break;
            case R.id.ll_speed_one:
            case R.id.ll_speed_two:
                // The popup layout is inflated on every tap, but the PopupWindow is built only on
                // the first one.
                View popupView = activity.getLayoutInflater().inflate(R.layout.layout_pop_speed, null);
                if (speedPopup == null)
                    speedPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                // The -192 dp vertical offset places the popup above the button; in full screen it
                // also shifts 10 dp left.
                if (!videoPlayer.isFullScreen())
                    speedPopup.showAsDropDown(view, 0, -AppUtils.dpToPx(activity, 192));
                else
                    speedPopup.showAsDropDown(view, -AppUtils.dpToPx(activity, 10), -AppUtils.dpToPx(activity, 192));

                // Options 1, 2 and 3 map to 0.5x, 1.0x and 2.0x in setSpeedChangeUI.
                popupView.findViewById(R.id.tv_speed_half).setOnClickListener(v -> setSpeedChangeUI(1));
                popupView.findViewById(R.id.tv_speed_one).setOnClickListener(v -> setSpeedChangeUI(2));
                popupView.findViewById(R.id.tv_speed_two).setOnClickListener(v -> setSpeedChangeUI(3));
                // The dismiss listener gets this controller.
                speedPopup.setOnDismissListener(new SpeedPopupDismissListener(this));
                break;
            case R.id.ll_screen_one:
            case R.id.ll_screen_two:
                // Normal and tiny-window modes switch to full screen; otherwise leave full screen
                if (videoPlayer.currentMode != PerfectVideoPlayer.MODE_NORMAL && videoPlayer.currentMode != PerfectVideoPlayer.MODE_TINY_WINDOW) {
                    if (videoPlayer.isFullScreen()) {
                        videoPlayer.exitFullScreen();
                        updateLockLayout(false);
                    }
                } else {
                    // Landscape is requested first. The container is moved into the content view
                    // only when the player is not already in full-screen mode.
                    if (videoPlayer.currentMode != PerfectVideoPlayer.MODE_FULL_SCREEN) {
                        AppUtils.findActivity(videoPlayer.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        ViewGroup contentView = AppUtils.findActivity(videoPlayer.context).findViewById(Window.ID_ANDROID_CONTENT);
                        // Where the container sits depends on the mode: in tiny-window mode it is already
                        // in the content view, otherwise it is inside the player. It must be
                        // detached before being added to the content view at full size.
                        if (videoPlayer.currentMode == PerfectVideoPlayer.MODE_TINY_WINDOW)
                            contentView.removeView(videoPlayer.container);
                        else videoPlayer.removeView(videoPlayer.container);
                        // MATCH_PARENT on both axes makes the container fill the whole content
                        // view.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                        contentView.addView(videoPlayer.container, params);
                        // The mode is set before the controller is told, so isFullScreen already
                        // reports true during the call that follows.
                        videoPlayer.currentMode = PerfectVideoPlayer.MODE_FULL_SCREEN;
                        videoPlayer.controller.onPlayModeChanged(PerfectVideoPlayer.MODE_FULL_SCREEN);
                    }
                    // Switches to the full-screen bar set and shows its unlock button.
                    updateLockLayout(true);
                }
                break;

            case R.id.error:
                // The overlay is hidden before restarting so it does not cover the new attempt.
                mError.setVisibility(GONE);
                videoPlayer.restart();
                break;

            default:
                // Single tap toggles the controls, double tap toggles playback
                if (videoPlayer.isPlaying() || videoPlayer.isPaused() || videoPlayer.isBufferingPlaying() || videoPlayer.isBufferingPaused() || videoPlayer.isCompleted()) {
                    tapCount++;
                    handler.postDelayed(() -> {
                        if (tapCount == 1) {
                            setTopBottomVisible(!controlsVisible);
                        } else if (tapCount == 2) {
                            if (videoPlayer.isPlaying() || videoPlayer.isBufferingPlaying())
                                videoPlayer.pause();
                            else if (videoPlayer.isPaused() || videoPlayer.isBufferingPaused())
                                videoPlayer.restart();
                        }
                        handler.removeCallbacksAndMessages(null);
                        tapCount = 0;
                    }, 300);
                }
        }
    }

    /**
     * Applies the chosen speed to the player, then updates both speed labels and closes the popup.
     */
    private void setSpeedChangeUI(int speedOption) {
        PerfectVideoPlayer player = videoPlayer;
        // Option 1 gives 0.5x, 2 gives 1.0x, and any other value gives 2.0x.
        float speed = speedOption == 1 ? 0.5f : speedOption == 2 ? 1f : 2f;
        // On API 23 and above the speed is applied through the MediaPlayer's PlaybackParams; below
        // that only the labels change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams = player.mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                player.mediaPlayer.setPlaybackParams(playbackParams);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // The speed is unchanged, so the labels keep the old one.
                speedPopup.dismiss();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to normal speed
                PlaybackParams playbackParams = player.mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(1.0f);
                player.mediaPlayer.setPlaybackParams(playbackParams);
                speedOption = 2;
            }
        }
        // The labels follow speedOption, which may have been replaced by the fallback above.
        mTvSpeedTwo.setText(speedOption == 1 ? "0.5x" : speedOption == 2 ? "1.0x" : "2.0x");
        mIvPlayTwo.setImageResource(R.drawable.ic_video_play);
        mTvSpeedOne.setText(speedOption == 1 ? "0.5x" : speedOption == 2 ? "1.0x" : "2.0x");
        mIvPlayOne.setImageResource(R.drawable.ic_video_play);
        // speedPopup cannot be null here, since this method is only reached from the popup's own
        // buttons.
        speedPopup.dismiss();
    }

    /**
     * Shows or hides the bar set of the current mode, then adjusts the colour, system UI and hide
     * timer to match.
     */
    private void setTopBottomVisible(boolean show) {
        // The speed popup is anchored to a speed button inside these bars, so it is closed first.
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        if (videoPlayer.isFullScreen()) {
            mClParTopTwo.setVisibility(show ? VISIBLE : GONE);
            mClBottomTwo.setVisibility(show ? VISIBLE : GONE);
            // In full screen the unlock button moves with the bars.
            mLlUnLockTwo.setVisibility(show ? VISIBLE : GONE);
        } else {
            mClTop.setVisibility(show ? VISIBLE : GONE);
            mClBottomOne.setVisibility(show ? VISIBLE : GONE);
        }
        controlsVisible = show;
        // Showing uses a light controller colour and restyles the status bar in normal mode. The
        // countdown starts unless playback is paused, so a paused video keeps its bars.
        if (show) {
            videoPlayer.setControllerColor("#F6F3F2");
            if (!videoPlayer.isFullScreen()) {
                StatusBarHelper.setTransparent(activity);
                AppUtils.setStatusBarLight(activity, true);
            }
            if (!videoPlayer.isPaused() && !videoPlayer.isBufferingPaused()) {
                startHideTimer();
            }
        } else {
            // Hiding uses black, applies the system UI for the current mode and stops the
            // countdown.
            videoPlayer.setControllerColor("#000000");
            if (videoPlayer.isFullScreen()) {
                AppUtils.applyFullScreenSystemUi(activity);
            } else {
                AppUtils.applyNormalSystemUi(activity);
            }
            cancelHideTimer();
        }
    }

    /**
     * Cancels any running countdown, then starts a fresh five-second countdown on the single
     * reused timer.
     */
    public final void startHideTimer() {
        cancelHideTimer();
        if (hideTimer == null) {
            // The tick interval equals the total time, so onTick does nothing and only onFinish
            // matters.
            hideTimer = new CountDownTimer(5000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // On finish, both unlock buttons are hidden as well as the bars.
                    mLlUnLockTwo.setVisibility(GONE);
                    mLlUnLock.setVisibility(GONE);
                    setTopBottomVisible(false);
                }
            };
        }
        hideTimer.start();
    }

    /**
     * Does nothing before the timer has first been created.
     */
    public final void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    /**
     * The listener is later cast to LockListenerImpl, so it must be that type and set before any
     * lock tap or completion.
     */
    public void setLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    /**
     * show picks the bar set, true for full screen and false for normal, while the system UI
     * follows videoPlayer.isFullScreen() at call time. Callers exit full screen before passing
     * false.
     */
    public void updateLockLayout(boolean show) {
        if (videoPlayer.isFullScreen()) {
            AppUtils.applyFullScreenSystemUi(activity);
        } else {
            AppUtils.applyNormalSystemUi(activity);
            StatusBarHelper.setTransparent(activity);
            AppUtils.setStatusBarLight(activity, true);
        }
        mClTop.setVisibility(show ? GONE : VISIBLE);
        mClBottomOne.setVisibility(show ? GONE : VISIBLE);
        mClParTopTwo.setVisibility(show ? VISIBLE : GONE);
        mClBottomTwo.setVisibility(show ? VISIBLE : GONE);
        mLlUnLockTwo.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playerState) {
        // Maps each player state to its control changes; unlisted states change nothing.
        switch (playerState) {
            case PerfectVideoPlayer.STATE_IDLE:
                ready = false;
                break;
            case PerfectVideoPlayer.STATE_PLAYING:
                // The first playing state marks the player ready, enables the seek and speed
                // controls, hides loading and starts the countdown.
                ready = true;
                mSeekBarTwo.setEnabled(true);
                mLlSpeedTwo.setEnabled(true);
                mIvPlayTwo.setImageResource(R.drawable.ic_player_play);
                mIvPlayOne.setImageResource(R.drawable.ic_player_play);
                mSeekBarOne.setEnabled(true);
                mLlSpeedOne.setEnabled(true);
                mLlLoading.setVisibility(GONE);
                startHideTimer();
                break;
            case PerfectVideoPlayer.STATE_PREPARED:
                // Starts the inherited progress timer once the media is prepared.
                startUpdateProgressTimer();
                break;
            case PerfectVideoPlayer.STATE_BUFFERING_PLAYING:
            case PerfectVideoPlayer.STATE_BUFFERING_PAUSED:
                mLlLoading.setVisibility(VISIBLE);
                break;
            // Pausing cancels the countdown, so the bars stay up while paused.
            case PerfectVideoPlayer.STATE_PAUSED:
                mIvPlayTwo.setImageResource(R.drawable.ic_video_pause);
                mIvPlayOne.setImageResource(R.drawable.ic_video_pause);
                mLlLoading.setVisibility(GONE);
                cancelHideTimer();
                break;
            case PerfectVideoPlayer.STATE_PREPARING:
                // The test also matches https paths. After the branch the bars are always shown
                // and the countdown cancelled.
                if (videoInfo.path.contains("http")) {
                    mLlLoading.setVisibility(VISIBLE);
                    cancelHideTimer();
                } else {
                    setTopBottomVisible(true);
                }
                cancelHideTimer();
                setTopBottomVisible(true);
                break;
            // On completion the seek and speed controls are disabled and both bars set to 100. The
            // lock is released both here and in the host, and seeking is cleared.
            case PerfectVideoPlayer.STATE_COMPLETED:
                mLlSpeedOne.setEnabled(false);
                mSeekBarOne.setEnabled(false);
                mSeekBarOne.setProgress(100);
                mTvDurationOne.setText(AppUtils.formatTime(videoPlayer.getDuration()));
                mIvPlayOne.setImageResource(R.drawable.ic_video_pause);
                mLlUnLockTwo.setVisibility(GONE);
                mLlSpeedTwo.setEnabled(false);
                mSeekBarTwo.setEnabled(false);
                mSeekBarTwo.setProgress(100);
                mLlUnLock.setVisibility(GONE);
                mTvDurationTwo.setText(AppUtils.formatTime(videoPlayer.getDuration()));
                mIvPlayTwo.setImageResource(R.drawable.ic_video_pause);
                cancelUpdateProgressTimer();
                setTopBottomVisible(true);
                locked = false;
                ((LockListenerImpl) lockListener).host.isLocked = false;
                mIvLock.setImageResource(R.drawable.ic_video_unlock);
                seeking = false;
                break;
            case PerfectVideoPlayer.STATE_ERROR:
                // On error the progress updates stop and the bars hide, so the error overlay
                // stands alone.
                cancelUpdateProgressTimer();
                setTopBottomVisible(false);
                mLlLoading.setVisibility(GONE);
                mError.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void reset() {
        controlsVisible = false;
        cancelUpdateProgressTimer();
        cancelHideTimer();
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            mClParTopTwo.setVisibility(VISIBLE);
            mClBottomTwo.setVisibility(VISIBLE);
            mSeekBarTwo.setProgress(0);
            mSeekBarTwo.setSecondaryProgress(0);
        } else {
            mClBottomOne.setVisibility(VISIBLE);
            mClTop.setVisibility(VISIBLE);
            mSeekBarOne.setProgress(0);
            mSeekBarOne.setSecondaryProgress(0);
        }
        mError.setVisibility(GONE);
    }

    @Override
    public void showChangeBrightness(int position) {
        mChangeBrightness.setVisibility(VISIBLE);
        mChangeBrightnessProgress.setProgress(position);
    }

    @Override
    public void hideChangeBrightness() {
        mChangeBrightness.setVisibility(GONE);
    }

    @Override
    public void showChangeVolume(int volume) {
        mChangeVolume.setVisibility(VISIBLE);
        mChangeVolumeProgress.setProgress(volume);
    }

    @Override
    public void hideChangeVolume() {
        mChangeVolume.setVisibility(GONE);
    }

    @Override
    public void showChangePosition(long duration, int newPositionProgress) {
        mChangePosition.setVisibility(VISIBLE);
        mChangePositionCurrent.setText(AppUtils.formatTime((long) (duration * newPositionProgress / 100f)));
        mChangePositionProgress.setProgress(newPositionProgress);
        mSeekBarTwo.setProgress(newPositionProgress);
        mSeekBarOne.setProgress(newPositionProgress);
    }

    @Override
    public void hideChangePosition() {
        mChangePosition.setVisibility(GONE);
    }

    @Override
    public void updateProgress() {
        long position = videoPlayer.getCurrentPosition();
        long duration = videoPlayer.getDuration();

        if (!seeking) {
            int bufferPercentage = videoPlayer.getBufferPercentage();
            // The progress percentage, for example 30000 of 120000 ms, gives 25. With a duration
            // of 0 the float division yields NaN, cast to 0, or Infinity, cast to
            // Integer.MAX_VALUE.
            int progress = (int) (100f * position / duration);

            mTvDurationTwo.setText(AppUtils.formatTime(duration));
            mSeekBarTwo.setProgress(progress);
            // The secondary progress shows the player's buffer percentage.
            mSeekBarTwo.setSecondaryProgress(bufferPercentage);
            mSeekBarOne.setProgress(progress);
            mSeekBarOne.setSecondaryProgress(bufferPercentage);
            mTvDurationOne.setText(AppUtils.formatTime(duration));
        } else {
            // While seeking, show loading until the position moves
            if (lastPosition != position) {
                lastPosition = position;
                mLlLoading.setVisibility(View.GONE);
            } else {
                mLlLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only a drag stops the countdown; the timer's own progress updates must not keep the bars up.
        if (fromUser) cancelHideTimer();
        // The thumb drawable shows only while seeking; each call builds new drawable instances.
        mSeekBarTwo.setThumb(seeking ? ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layer_seek_thumb, null) : null);
        mSeekBarOne.setThumb(seeking ? ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layer_seek_thumb, null) : null);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelHideTimer();
        // seeking is flipped rather than set, so a start and stop pair brings it back to its
        // earlier value.
        seeking = !seeking;
        mSeekBarTwo.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layer_seek_thumb, null));
        mSeekBarOne.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layer_seek_thumb, null));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = !seeking;
        mSeekBarTwo.setThumb(null);
        mSeekBarOne.setThumb(null);
        startHideTimer();
        // A paused player is resumed before the seek.
        if (videoPlayer.isBufferingPaused() || videoPlayer.isPaused()) {
            videoPlayer.restart();
        }
        long duration = videoPlayer.getDuration();
        // The percentage becomes milliseconds. For example, progress 40 of a 90000 ms duration
        // gives 36000.
        int value = (int) (seekBar.getProgress() * duration / 100f);
        videoPlayer.seekTo(value);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * An empty interface; the code casts the stored instance to LockListenerImpl to reach its
     * host.
     */
    public interface LockListener {

    }

    @Override
    public void onPlayModeChanged(int playMode) {

    }
}
