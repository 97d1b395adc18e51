/*
 * Drives PlayerActivity with a single MediaItem passed in the intent_player_bean extra. Playback
 * runs on Robolectric's shadow MediaPlayer, given a 60-second clip for the item's path, with
 * ShadowSpeedMediaPlayer in place of the plain shadow so speed can be read back. setUp builds the
 * activity, supplies the texture surface and idles the main looper, so playback has started before
 * any test runs. Tests click views by id and idle before asserting, so work posted by the click
 * has run. tearDown resets the TV list property and the ConnectionManager instance's device and
 * player, because those are shared beyond one activity.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.PlayerVideoControllerImp;
import com.tv.cast.playerlibrary.player.PerfectVideoPlayer;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The video player as PlayerLaunchListener starts it (extra intent_player_bean): playback and the
 * controls over it, the error view, and casting the video from the player to a stand-in TV.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerActivityTest.ShadowSpeedMediaPlayer.class)
public class PlayerActivityTest {

    /**
     * Robolectric's MediaPlayer has no playback params (getPlaybackParams gives null, which a
     * device never does): this one keeps what was set.
     */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1, so a read before any set gives normal speed instead of null.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Each set replaces the whole params object, so the last speed chosen is the one
            // getSpeed reports.
            this.params = params;
        }
    }

    /**
     * The test application, used for the intent, the file path, the audio service and shared
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private PlayerActivity activity;
    private PerfectVideoPlayer player;
    private PlayerVideoControllerImp controls;

    @Before
    public void setUp() {
        MediaItem item = new MediaItem();
        item.type = 2;
        item.name = "clip.mp4";
        // The path is what the local player opens, while url and mimeType are what reach the TV in
        // the cast test.
        item.path = app.getFilesDir() + "/clip.mp4";
        item.url = "content://media/external/video/media/1";
        item.mimeType = "video/mp4";
        // Registers a 60000 ms duration with no preparation delay for this path.
        // seekBarMovesThePlayback depends on that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup carries the activity through create, start and resume, so the player and
        // controller fields exist when they are read below.
        activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("intent_player_bean", item)).setup().get();
        player = activity.mVideoPlayer;
        controls = activity.controller;
        // Robolectric draws nothing, so the texture view never gets its surface by itself.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        // Idle so the prepare and start that follow the surface have run before any test asserts
        // playback.
        idle();
    }

    @After
    public void tearDown() {
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        // ConnectionManager comes from getInstance and outlives the activity, so a device
        // connected in the cast test would otherwise still be there in the next test.
        ConnectionManager.getInstance().connectedDevice = null;
        ConnectionManager.getInstance().mediaPlayer = null;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock; delayed work
        // such as the control hide needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // performClick runs the view's click listener, and the idle after it flushes whatever that
        // listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    private int drawable(int id) {
        // Compares icons by the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsAndPausesByButtonAndByDoubleTap() {
        assertTrue(player.isPlaying());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("clip.mp4", controls.mTvTitle.getText().toString());
        // The play button pauses the running clip, and its icon switches to ic_video_pause.
        click(R.id.ll_play_one);
        assertTrue(player.isPaused());
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_video_pause, drawable(R.id.iv_play_one));
        // Two quick taps on rl_root make a double tap that resumes playback. The 300 ms of looper
        // time lets delayed work from the taps run before the check.
        click(R.id.rl_root);
        click(R.id.rl_root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(player.isPlaying());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_player_play, drawable(R.id.iv_play_one));
    }

    @Test
    public void seekBarMovesThePlayback() {
        // setProgress sits between start and stop tracking calls, as a user's drag would. The
        // assertion implies 50 maps to half the clip: 50% of 60000 ms = 30000 ms, within 100 ms.
        controls.onStartTrackingTouch(controls.mSeekBarOne);
        controls.mSeekBarOne.setProgress(50);
        controls.onStopTrackingTouch(controls.mSeekBarOne);
        idle();
        assertEquals(30000, player.mediaPlayer.getCurrentPosition(), 100);
    }

    @Test
    public void speedListSetsHalfNormalAndDoubleSpeed() {
        int[] choices = {R.id.tv_speed_half, R.id.tv_speed_two, R.id.tv_speed_one};
        float[] speeds = {0.5f, 2f, 1f};
        String[] labels = {"0.5x", "2.0x", "1.0x"};
        // Each choice differs from the one before (0.5, then 2, then 1), so a speed or label that
        // did not update would fail. Each round reopens the popup from ll_speed_one and checks
        // that it closes after the choice.
        for (int i = 0; i < choices.length; i++) {
            click(R.id.ll_speed_one);
            assertTrue(controls.speedPopup.isShowing());
            controls.speedPopup.getContentView().findViewById(choices[i]).performClick();
            idle();
            assertEquals(speeds[i], player.mediaPlayer.getPlaybackParams().getSpeed(), 0f);
            assertEquals(labels[i], controls.mTvSpeedOne.getText().toString());
            assertFalse(controls.speedPopup.isShowing());
        }
    }

    @Test
    public void muteSilencesAndRestoresTheVolume() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A non-zero level is set first so unmute has something to return to; the test expects
        // exactly 7 back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        click(R.id.ll_mute_one);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_video_mute, drawable(R.id.iv_mute_one));
        click(R.id.ll_mute_one);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_video_voice, drawable(R.id.iv_mute_one));
    }

    @Test
    public void lockHidesTheControlsAndHoldsBack() {
        // Locking hides both control bars and shows only the unlock button. Back is then
        // swallowed, so the activity keeps running.
        click(R.id.ll_lock_one);
        assertTrue(activity.isLocked);
        assertEquals(View.GONE, controls.mClTop.getVisibility());
        assertEquals(View.GONE, controls.mClBottomOne.getVisibility());
        assertEquals(View.VISIBLE, controls.mLlUnLock.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(R.id.ll_un_lock);
        assertFalse(activity.isLocked);
        assertEquals(View.VISIBLE, controls.mClBottomOne.getVisibility());
    }

    @Test
    public void fullScreenMovesThePictureToTheWindowAndBackLeavesIt() {
        // Full screen requests landscape, moves the player's container into the window's content
        // view and swaps the bottom bar for the second layout.
        click(R.id.ll_screen_one);
        assertTrue(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertSame(activity.findViewById(Window.ID_ANDROID_CONTENT), player.container.getParent());
        assertEquals(View.VISIBLE, controls.mClBottomTwo.getVisibility());
        assertEquals(View.GONE, controls.mClBottomOne.getVisibility());
        // Back in full screen leaves full screen first: the container returns inside the player,
        // and the activity does not finish.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertSame(player, player.container.getParent());
        assertEquals(View.VISIBLE, controls.mClBottomOne.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void controlsHideAfterFiveSeconds() {
        // At 4900 ms the bottom bar still shows, and by 5100 ms both bars are gone, which pins the
        // hide delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.VISIBLE, controls.mClBottomOne.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, controls.mClBottomOne.getVisibility());
        assertEquals(View.GONE, controls.mClTop.getVisibility());
    }

    @Test
    public void errorShowsRetryThatPlaysAgain() {
        // Fires the shadow player's error listener the way the framework reports a playback
        // failure.
        shadowOf(player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.VISIBLE, controls.mError.getVisibility());
        assertEquals(PerfectVideoPlayer.STATE_ERROR, player.currentState);
        // The error view works as a retry button: tapping it hides the view and plays the clip
        // again from STATE_ERROR.
        click(R.id.error);
        assertEquals(View.GONE, controls.mError.getVisibility());
        assertTrue(player.isPlaying());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void connectButtonCastsTheVideoToTheTvChosen() {
        MediaTestSupport.wifi();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("THE_FIRST_TIME_ENTER_RATE", false).commit();
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "Living Room@127.0.0.2/DLNA");
        DiscoveryManager.getInstance().start();
        click(R.id.iv_connect);
        RecyclerView tvs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_wifi);
        // Idle after the dialog opens so the discovered TV is bound as a row before row 0 is
        // tapped.
        idle();
        tvs.getChildAt(0).performClick();
        idle();
        ConnectableDevice tv = DiscoveryManager.getInstance().getCompatibleDevices().get("127.0.0.2");
        // The TV receives the item's content URL and MIME type, not its file path.
        assertEquals("content://media/external/video/media/1", tv.getMediaUrl());
        assertEquals("video/mp4", tv.getMediaMimeType());
    }
}
