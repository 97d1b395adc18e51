/*
 * Runs the remote-control screen for media being cast through ConnectSDK: it starts a foreground
 * service, shows the cast URL, position and duration, and sends play, pause, seek, volume,
 * previous/next and stop commands. Progress reaches the views along one of two paths: a play-state
 * subscription, or a one-second Timer poller that asks the device for position and duration. The
 * poller uses an HTTP media-player query for one service id and MediaControl calls for the others.
 * Both paths share the ConnectionManager flags castPlaying and playbackEnded, which
 * togglePlayPause reads to choose between pause, play and recast. initView, which onNewIntent also
 * runs, cancels any earlier poller and subscription before starting new ones, and onDestroy
 * cancels them both.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.StopCastDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.CastControllerNativeADView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnits;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdLoadListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ActivityTracker;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioCache;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DelayedResumeTask;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DelayedStartTask;
import org.greenrobot.eventbus.EventBus;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ExecutorHolder;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PairingDialogOkListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.QueryTask;
import com.tv.cast.screen.mirroring.remote.control.ui.view.RokuForwardReset;
import com.tv.cast.screen.mirroring.remote.control.ui.view.RokuMediaResult;
import com.tv.cast.screen.mirroring.remote.control.ui.view.RokuRewindReset;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastControllerRunnable;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SearchDeviceCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.UpdateInfoRunnable;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BackPressEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CastControllerActivity extends BaseActivity {
    /**
     * One-shot request flag. initData clears it before building the dialog, so the dialog is built
     * once for each time the flag is set to true.
     */
    public static boolean showPairingDialog = false;
    public AlertDialog pairingDialog;

    @BindView(R.id.tv_close)
    public TextView mTvClose;
    @BindView(R.id.tv_url)
    public TextView mTvUrl;
    @BindView(R.id.iv_center)
    public ImageView mIvCenter;
    @BindView(R.id.seek_bar)
    public SeekBar mSeekBar;
    @BindView(R.id.tv_position)
    public TextView mTvPosition;
    @BindView(R.id.tv_duration)
    public TextView mTvDuration;
    @BindView(R.id.controller_ad)
    public CastControllerNativeADView mControllerAd;
    @BindView(R.id.tv_not_full_bg)
    public TextView mTvNotFullBg;
    @BindView(R.id.tv_full_bg)
    public TextView mTvFullBg;
    @BindView(R.id.cl_top)
    public ConstraintLayout mClTop;
    public boolean isPlaying;
    /**
     * Runs the 500 ms delayed start tasks on the main thread. onDestroy clears all of its
     * callbacks.
     */
    public Handler handler = new Handler();
    /**
     * Last positive duration reported to durationListener, or 0 while still unknown.
     * positionListener compares against it to detect the end of playback.
     */
    public long duration;

    /**
     * Taken from launchObject in initView and used for seeking, subscribing and polling. Play,
     * pause, fast-forward and rewind go through ConnectionManager's own mediaControl instead.
     */
    public MediaControl mediaControl = null;

    public Intent serviceIntent;
    public int playerType;
    /**
     * Guarded by the synchronized start/stop methods, so at most one poller runs per activity.
     */
    public Timer pollTimer;
    /** The play-state subscription of this screen, ended when it subscribes again or is destroyed. */
    public ServiceSubscription<MediaControl.PlayStateListener> playStateSubscription;

    /**
     * This puts the screen into its end-of-media state. castPlaying is set to false and
     * playbackEnded to true, and togglePlayPause reads that pair as "cast the current video again
     * from the start".
     */
    public static void onPlaybackEnded(CastControllerActivity activity) {
        // The poller stops first so that a late tick can't overwrite the full seek bar set below.
        activity.stopPositionTimer();
        activity.mIvCenter.setImageResource(R.drawable.ic_cast_pause);
        activity.mSeekBar.setEnabled(false);
        // The position text is copied from the duration text and the progress is set to max, so
        // the bar shows as complete even if the last reported position fell short.
        activity.mTvPosition.setText(activity.mTvDuration.getText());
        activity.mSeekBar.setProgress(activity.mSeekBar.getMax());
        ConnectionManager.getInstance().castPlaying = false;
        ConnectionManager.getInstance().playbackEnded = true;
        if (AppUtils.castingVideo != null) {
            // Sticky, so a subscriber that registers later still gets the ended state along with
            // the URL and mime type.
            EventBus.getDefault().postSticky(new BackPressEvent(ConnectionManager.getInstance().castPlaying, true, AppUtils.castingVideo.url, AppUtils.castingVideo.mimeType));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_controller;
    }

    @Override
    public void initView() {
        // The service is started on every initView call, including calls from onNewIntent.
        serviceIntent = new Intent(this, CastForegroundService.class);
        startService(serviceIntent);
        isPlaying = ConnectionManager.getInstance().castPlaying;
        if (ConnectionManager.getInstance().launchObject != null) {
            mediaControl = ConnectionManager.getInstance().launchObject.mediaControl;
        }
        // initView runs again from onNewIntent, so any earlier poller and subscription are
        // cancelled first.
        stopPositionTimer();
        unsubscribePlayState();
        mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        if (ConnectionManager.getInstance().isDeviceReady(this) &&
                ConnectionManager.getInstance().connectedDevice.hasCapability(MediaControl.PlayState_Subscribe) && !ConnectionManager.getInstance().castPlaying
                && mediaControl != null) {
            // A subscription is used only when the device is ready, supports play-state
            // subscription, isn't already marked as playing and mediaControl exists. In every
            // other case the code fetches the duration once and polls every second.
            playStateSubscription = mediaControl.subscribePlayState(playStateListener);
        } else {
            if (mediaControl != null) {
                mediaControl.getDuration(durationListener);
            }
            startPositionTimer();
        }
        // Uses the playerType left over from before the intent is read below. On first creation it
        // is 0, so castPlaying is set to true.
        if (playerType != 1 && playerType != 2 && playerType != 3 && playerType != 4) {
            ConnectionManager.getInstance().castPlaying = true;
        }
        // ic_cast_play is the drawable shown while media is playing. ic_cast_pause marks paused or
        // ended media elsewhere in this class.
        mIvCenter.setImageResource(R.drawable.ic_cast_play);
        updateUrlText();
        // The default of -1 falls to the empty default case below, as does any value outside 1 to
        // 4.
        playerType = getIntent().getIntExtra("intent_player_type", -1);
        if (playerType == 1 || playerType == 2 || playerType == 3 || playerType == 4) {
            startPositionTimer();
            ConnectionManager.getInstance().castPlaying = isPlaying;
        }
        switch (playerType) {
            case 1:
                // Each of the typed tasks is posted 500 ms later on handler, so onDestroy's
                // removeCallbacksAndMessages drops it if the screen closes first.
                handler.postDelayed(new DelayedStartTask(this), 500L);
                break;

            case 2:
                handler.postDelayed(new DelayedResumeTask(this), 500L);
                break;

            case 3:
                handler.postDelayed(new CastControllerRunnable(this), 500L);
                break;

            case 4:
                // Type 4 schedules no task. It only switches the icon to the paused drawable when
                // nothing is marked as playing.
                if (!ConnectionManager.getInstance().castPlaying) {
                    mIvCenter.setImageResource(R.drawable.ic_cast_pause);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.fitStatusBar(this, mClTop);
        ViewUtils.addPressEffect(mTvClose);
        // Without ads the ad view is set to GONE. With ads, a native ad loads into it under the
        // "NavLarge_CastControl" placement name.
        if (AppUtils.isAdEnabled(this)) {
            CastControllerNativeADView adView = this.mControllerAd;
            AdUnit adUnit = AdUnits.castControlNative;
            CastControllerNativeADView.CastControllerAdListener callback = new CastControllerNativeADView.CastControllerAdListener() {
            };
            adView.adPlacement = adUnit;
            NativeAdManager.INSTANCE.loadAdIntoView(this, adView, adUnit, "NavLarge_CastControl",
                    new AdLoadListener(adView, callback, this, "NavLarge_CastControl"));
        } else {
            this.mControllerAd.setVisibility(View.GONE);
        }
        if (showPairingDialog) {
            showPairingDialog = false;
            // The dialog is set non-cancelable, so back presses and outside touches can't dismiss
            // it. Only its button, backed by PairingDialogOkListener, can.
            pairingDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.pairing_alert_dialog_title)).setMessage(getString(R.string.pairing_alert_dialog_message)).setNegativeButton(getString(R.string.pairing_alert_dialog_ok), new PairingDialogOkListener(this)).setCancelable(false).create();
            // The dialog is shown only for a connected device. The friendly-name check runs first
            // and is case-insensitive against the lowercase literal. Otherwise the model name,
            // upper-cased, must contain the literal. When neither matches, the dialog is built but
            // never shown.
            if (ConnectionManager.getInstance().isDeviceConnected()) {
                ConnectableDevice device = ConnectionManager.getInstance().connectedDevice;
                String friendlyName = device.getFriendlyName();
                String modelName = device.getModelName();
                if (friendlyName != null && friendlyName.toLowerCase().contains("samsung")) {
                    if (pairingDialog != null) {
                        pairingDialog.show();
                    }
                } else {
                    if (modelName != null && modelName.toUpperCase().contains("UA")) {
                        if (pairingDialog != null) {
                            pairingDialog.show();
                        }
                    }
                }
            }
        }
    }

    public final void applyVolume() {
        // Maps the 0 to 100 level to the 0.0 to 1.0 float that setVolume takes. For example, a
        // level of 37 gives 0.37f. With no volumeControl, only the stored level changes.
        float level = (float) (ConnectionManager.getInstance().volumeLevel / 100.0);
        if (ConnectionManager.getInstance().volumeControl != null) {
            ConnectionManager.getInstance().volumeControl.setVolume(level, null);
        }
    }

    public final void seekForward() {
        if (ConnectionManager.getInstance().connectedDevice != null) {
            // For this service id there is no position seek here. A fast-forward command is sent,
            // and RokuForwardReset is posted on the seek bar to run 2 s later.
            if (ConnectionManager.getInstance().connectedDevice.getServiceId().equals("Roku")) {
                if (ConnectionManager.getInstance().mediaControl != null) {
                    ConnectionManager.getInstance().mediaControl.fastForward(null);
                    mSeekBar.postDelayed(RokuForwardReset.INSTANCE, 2000L);
                }
            } else {
                // Steps 15 000 seek-bar units and clamps at max. For example, progress 50 000 with
                // max 60 000 gives 65 000, which is over max, so seekTo(60 000).
                seekTo(mSeekBar.getProgress() + 15 * 1000 > mSeekBar.getMax() ? mSeekBar.getMax() : mSeekBar.getProgress() + 15 * 1000);
            }
        }
    }

    /**
     * Cast command 3, posted by CastControllerRunnable 500 ms after the remote opens: goes
     * forward 15 s.
     */
    public void onPostedRun() {
        // Same path as the forward button, including the service-id branch and the clamp.
        seekForward();
    }

    public final void seekBackward() {
        if (ConnectionManager.getInstance().connectedDevice != null) {
            if (ConnectionManager.getInstance().connectedDevice.getServiceId().equals("Roku")) {
                if (ConnectionManager.getInstance().mediaControl != null) {
                    ConnectionManager.getInstance().mediaControl.rewind(null);
                    mSeekBar.postDelayed(RokuRewindReset.INSTANCE, 2000L);
                }
            } else {
                // Clamps at 0. For example, progress 10 000 gives max(-5 000, 0), so seekTo(0).
                seekTo(Math.max(mSeekBar.getProgress() - 15 * 1000, 0));
            }
        }
    }

    // Shows an interstitial on every second exit, otherwise finishes directly
    public final void finishWithAd() {
        // The counter is stored through AppUtils and kept across exits. It is incremented before
        // being read, so the first exit reads 1 and finishes directly, and the second reads 2 and
        // goes to the ad.
        AppUtils.putInt(this, "EXIT_CAST_CONTROL_TIMES", AppUtils.getInt(this, "EXIT_CAST_CONTROL_TIMES", 0) + 1);
        if (AppUtils.getInt(this, "EXIT_CAST_CONTROL_TIMES", 0) % 2 != 0) {
            finish();
        } else {
            AdManager adManager = AdManager.INSTANCE;
            AdClickListener listener = new AdClickListener() {
                @Override
                public void onAdClosed(boolean interactive) {
                    // The activity finishes only once the ad is closed, so the screen stays open
                    // while the interstitial is showing.
                    finish();
                }
            };
            // Throws NullPointerException when AdManager has no config, before any interstitial is
            // requested.
            Objects.requireNonNull(adManager.getConfig());
            adManager.showInterstitial(this, "Inter_CastControl", true, listener);
        }
    }

    public void seekTo(long position) {
        // A seek needs the activity's mediaControl, a ready device and the Seek capability.
        // Polling restarts on both success and error, because the seek-bar listener stopped it
        // when the drag began.
        if (mediaControl != null && ConnectionManager.getInstance().isDeviceReady(this) &&
                ConnectionManager.getInstance().connectedDevice.hasCapability(MediaControl.Seek)) {
            mediaControl.seek(position, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    startPositionTimer();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    error.getCode();
                    startPositionTimer();
                }
            });
        } else if (ConnectionManager.getInstance().connectedDevice != null && ConnectionManager.getInstance().connectedDevice.getServiceId().equals("Roku")) {
            startPositionTimer();
        }
    }

    /**
     * castPlaying acts as the "playing" flag and is flipped after every branch. After a
     * restart from the end it therefore reads true.
     */
    public final void togglePlayPause() {
        // Three cases. If media is playing, it pauses. If media has ended, the current video is
        // cast again from the start with the bar reset and disabled. Otherwise play resumes. Only
        // the first and third branches need mediaControl to be non-null.
        if (ConnectionManager.getInstance().castPlaying) {
            mIvCenter.setImageResource(R.drawable.ic_cast_pause);
            if (ConnectionManager.getInstance().mediaControl != null) {
                ConnectionManager.getInstance().mediaControl.pause(null);
            }
        } else if (ConnectionManager.getInstance().playbackEnded) {
            mIvCenter.setImageResource(R.drawable.ic_cast_play);
            mSeekBar.setProgress(0);
            mSeekBar.setEnabled(false);
            mTvPosition.setText("00:00");
            // Recasts AppUtils.castingVideo through castMedia with a true flag. playbackEnded is
            // not cleared in this method.
            AppUtils.castMedia(this, AppUtils.castingVideo, true);
        } else {
            mIvCenter.setImageResource(R.drawable.ic_cast_play);
            if (ConnectionManager.getInstance().mediaControl != null) {
                ConnectionManager.getInstance().mediaControl.play(null);
            }
        }
        ConnectionManager.getInstance().castPlaying = !ConnectionManager.getInstance().castPlaying;
    }

    public final synchronized void startPositionTimer() {
        // Any running poller is cancelled first, so repeated calls from seeks, play-state events
        // or initView never stack timers.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        pollTimer = new Timer();
        // java.util.Timer runs each tick on its own single background thread, one tick after
        // another. A slow HTTP query therefore delays later ticks rather than overlapping them.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ConnectionManager.getInstance().connectedDevice != null) {
                    if (ConnectionManager.getInstance().connectedDevice.getServiceId().equals("Roku")) {
                        RokuMediaResult result = null;
                        // The media-player query is built from the device IP on a fixed port. An
                        // empty IP skips the query and leaves result null.
                        String ipAddress = ConnectionManager.getInstance().connectedDevice.getIpAddress();

                        if (!TextUtils.isEmpty(ipAddress)) {
                            String requestUrl = "http://" + ipAddress + ":8060" + "/query/media-player";

                            ThreadPoolExecutor executor;
                            // The shared executor is created, or created again, while the class
                            // lock is held when it is missing or has no threads. Concurrent
                            // callers then submit to the same instance.
                            synchronized (ExecutorHolder.class) {
                                ThreadPoolExecutor current = ExecutorHolder.executor;
                                if (current == null || current.getPoolSize() == 0) {
                                    ExecutorHolder.createExecutor();
                                }
                                executor = ExecutorHolder.executor;
                            }
                            Future<RokuMediaResult> future = executor.submit(new QueryTask(requestUrl));
                            try {
                                // Waits at most 3 s for the query. A timeout, interrupt or failure
                                // leaves result null, and the tick does nothing.
                                result = future.get(3, TimeUnit.SECONDS);
                            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                            }
                        }

                        // The views are updated only when both position and duration came back
                        // non-empty. The update runs through runOnUiThread because this code is on
                        // the timer thread.
                        if (result != null && !TextUtils.isEmpty(result.position) && !TextUtils.isEmpty(result.duration)) {
                            runOnUiThread(new UpdateInfoRunnable(CastControllerActivity.this, result));
                        }
                    } else if (mediaControl != null && ConnectionManager.getInstance().connectedDevice != null && ConnectionManager.getInstance().connectedDevice.hasCapability(MediaControl.Position)
                            && ConnectionManager.getInstance().isDeviceReady(CastControllerActivity.this)) {
                        // Other devices are polled through MediaControl only when the Position
                        // capability is present and the device is ready. Otherwise the tick is
                        // skipped but the timer keeps running.
                        mediaControl.getPosition(positionListener);
                        mediaControl.getDuration(durationListener);
                    }

                } else {
                    // A lost device connection ends polling from inside the tick. The tick cancels
                    // its own timer through the synchronized stop method.
                    stopPositionTimer();
                }
            }
        }, 0L, 1000L);
    }

    public final synchronized void stopPositionTimer() {
        // Returns right away if nothing is scheduled, so it is safe to call repeatedly from
        // initView, onDestroy, drags and play-state events.
        if (pollTimer == null) {
            return;
        }
        pollTimer.cancel();
        pollTimer = null;
    }

    public final void unsubscribePlayState() {
        if (playStateSubscription != null) {
            // Called before every new subscription and in onDestroy, so the listener never gets
            // events from two subscriptions at once.
            playStateSubscription.unsubscribe();
            playStateSubscription = null;
        }
    }

    public final MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {

        @Override
        public void onSuccess(Long position) {
            // The end is detected only against a known, nonzero duration. For example, with
            // duration 0 a position of 0 is not treated as the end. With duration 90 000, a
            // reported 90 000 ends playback.
            if (position == duration && duration != 0L) {
                onPlaybackEnded(CastControllerActivity.this);
                return;
            }

            // Seeking stays disabled until some duration has been received.
            mSeekBar.setEnabled(duration != 0L);
            mTvPosition.setText(AppUtils.formatTime(position.intValue()));
            mSeekBar.setProgress(position.intValue());
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    public final MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {

        @Override
        public void onSuccess(Long duration) {
            // Zero or negative durations are ignored, so the last good value and the seek-bar max
            // stay in place.
            if (duration > 0L) {
                CastControllerActivity.this.duration = duration;
                mSeekBar.setEnabled(CastControllerActivity.this.duration != 0L);
                mSeekBar.setMax(duration.intValue());
                mTvDuration.setText(AppUtils.formatTime(duration.intValue()));
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    public final void updateUrlText() {
        if (AppUtils.castingVideo != null) {
            mTvUrl.setText(AppUtils.castingVideo.url);
        }
    }

    @Override
    public void onBackPressed() {
        if (ConnectionManager.getInstance().isDeviceReady(this) && AppUtils.castingVideo != null) {
            EventBus.getDefault().postSticky(new BackPressEvent(ConnectionManager.getInstance().castPlaying, true, AppUtils.castingVideo.url, AppUtils.castingVideo.mimeType));
        } else {
            EventBus.getDefault().postSticky(new BackPressEvent(false));
        }
        finishWithAd();
    }

    @Override
    public void onDestroy() {
        // Polling, the play-state subscription and delayed tasks are cancelled before the
        // activity is torn down, so none of them touch released views.
        stopPositionTimer();
        unsubscribePlayState();
        NativeAdManager.INSTANCE.destroyAd(mControllerAd);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Returning true consumes the key, so only the cast volume changes and not the
                // phone's own volume.
                ConnectionManager.getInstance().volumeLevel = Math.min(ConnectionManager.getInstance().volumeLevel + 1, 100);
                applyVolume();
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ConnectionManager.getInstance().volumeLevel = Math.max(ConnectionManager.getInstance().volumeLevel - 1, 0);
                applyVolume();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Polling stops while the thumb is dragged, so timer updates don't move it under the
            // finger.
            stopPositionTimer();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // seekTo restarts polling through its callbacks, or in the service-id branch.
            seekTo(seekBar.getProgress());
        }
    };

    public MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {

        @Override
        public void onSuccess(MediaControl.PlayStateStatus playState) {
            switch (playState) {
                // Playing restarts the poller, marks castPlaying, and fetches the duration when
                // the Duration capability allows it.
                case Playing:
                    startPositionTimer();
                    ConnectionManager.getInstance().castPlaying = true;
                    if (mediaControl != null && ConnectionManager.getInstance().isDeviceReady(CastControllerActivity.this) &&
                            ConnectionManager.getInstance().connectedDevice.hasCapability(MediaControl.Duration)) {
                        mediaControl.getDuration(durationListener);
                    }
                    mIvCenter.setImageResource(R.drawable.ic_cast_play);
                    updateUrlText();
                    break;

                case Finished:
                    onPlaybackEnded(CastControllerActivity.this);
                    break;

                case Paused:
                    // Paused changes only the flag. The poller keeps running and the icon stays as
                    // it was.
                    ConnectionManager.getInstance().castPlaying = false;
                    break;

                default:
                    // Any other ConnectSDK state, such as Buffering, Idle or Unknown, stops
                    // polling until a Playing event restarts it.
                    stopPositionTimer();
                    break;

            }
        }


        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    @OnClick({R.id.iv_top_vol_plus, R.id.iv_bottom_vol_minus, R.id.iv_left_rewind, R.id.iv_right_forward,
            R.id.tv_center_play_pause, R.id.iv_pre_one, R.id.iv_next_one, R.id.iv_back,
            R.id.iv_connected, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_connected:
                Analytics.logEvent("enter_page_cast");
                // The ad view is reported hidden before the device-search dialog covers the
                // screen.
                NativeAdManager.INSTANCE.onViewHidden(mControllerAd);
                SearchDeviceDialog.launch(this, new SearchDeviceCallback(this));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_left_rewind:
                seekBackward();
                break;
            case R.id.iv_right_forward:
                seekForward();
                break;
            case R.id.iv_pre_one:
                if (AudioCache.listType == 2) {
                    if (AudioCache.musicList != null && AudioCache.musicList.size() > 0) {
                        // indexOf returns -1 when the current item isn't in the list. Both -1 and
                        // 0 wrap to the last entry, so with 5 items the previous item is at index
                        // 4.
                        int index = AudioCache.musicList.indexOf(AudioCache.currentItem);
                        if (index > 0 && index < AudioCache.musicList.size()) {
                            index = index - 1;
                        } else {
                            index = AudioCache.musicList.size() - 1;
                        }
                        // List type 2 uses musicList and type 3 uses favoriteList. Any other type
                        // casts nothing, but the URL text below is still refreshed.
                        AppUtils.castMedia(ActivityTracker.appContext, AudioCache.musicList.get(index), false);
                    }
                } else if (AudioCache.listType == 3) {
                    if (AudioCache.favoriteList != null && AudioCache.favoriteList.size() > 0) {
                        int index = AudioCache.favoriteList.indexOf(AudioCache.currentItem);
                        if (index > 0 && index < AudioCache.favoriteList.size()) {
                            index = index - 1;
                        } else {
                            index = AudioCache.favoriteList.size() - 1;
                        }
                        AppUtils.castMedia(ActivityTracker.appContext, AudioCache.favoriteList.get(index), false);
                    }
                }
                updateUrlText();
                break;
            case R.id.iv_next_one:
                if (AudioCache.listType == 2) {
                    if (AudioCache.musicList != null && AudioCache.musicList.size() > 0) {
                        int index = AudioCache.musicList.indexOf(AudioCache.currentItem);
                        // The last item wraps to 0, and so does an item that isn't found (-1). For
                        // example, with 5 items, index 4 moves to 0.
                        if (index >= 0 && index < AudioCache.musicList.size() - 1) {
                            index = index + 1;
                        } else {
                            index = 0;
                        }
                        AppUtils.castMedia(ActivityTracker.appContext, AudioCache.musicList.get(index), false);
                    }
                } else if (AudioCache.listType == 3) {
                    if (AudioCache.favoriteList != null && AudioCache.favoriteList.size() > 0) {
                        int index = AudioCache.favoriteList.indexOf(AudioCache.currentItem);
                        if (index >= 0 && index < AudioCache.favoriteList.size() - 1) {
                            index = index + 1;
                        } else {
                            index = 0;
                        }
                        AppUtils.castMedia(ActivityTracker.appContext, AudioCache.favoriteList.get(index), false);
                    }
                }
                updateUrlText();
                break;
            case R.id.iv_top_vol_plus:
                // Changes in steps of 1 and is clamped to 0 to 100, the same as the hardware
                // volume keys.
                ConnectionManager.getInstance().volumeLevel = Math.min(ConnectionManager.getInstance().volumeLevel + 1, 100);
                applyVolume();
                break;
            case R.id.iv_bottom_vol_minus:
                ConnectionManager.getInstance().volumeLevel = Math.max(ConnectionManager.getInstance().volumeLevel - 1, 0);
                applyVolume();
                break;
            case R.id.tv_center_play_pause:
                togglePlayPause();
                break;
            case R.id.tv_close:
                // The stop runs only after the user confirms. Cancelling leaves the session
                // untouched.
                StopCastDialog.launch(CastControllerActivity.this, new StopCastDialog.StopCastListener() {
                    @Override
                    public void onSure() {
                        if (ConnectionManager.getInstance().mediaControl != null) {
                            ConnectionManager.getInstance().mediaControl.stop(null);
                        }
                        if (ConnectionManager.getInstance().launchObject != null) {
                            // The launch session is closed and then its reference is cleared, so
                            // later checks don't reuse a closed session.
                            ConnectionManager.getInstance().launchObject.launchSession.close(null);
                            ConnectionManager.getInstance().launchObject.launchSession = null;
                        }
                        EventBus.getDefault().postSticky(new BackPressEvent(false));
                        // castingVideo is cleared after the sticky event is posted, and the
                        // foreground service is stopped before the exit path with its interstitial
                        // check runs.
                        AppUtils.castingVideo = null;

                        stopService(serviceIntent);
                        finishWithAd();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initView reads the new intent's player type.
        setIntent(intent);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Native-ad visibility follows the activity's pause and resume cycle.
        NativeAdManager.INSTANCE.onViewHidden(mControllerAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeAdManager.INSTANCE.onViewVisible(mControllerAd);
    }
}
