/*
 * Each test connects a TV through MediaTestSupport.connectedTv and drives AppUtils.castMedia,
 * AppUtils.sendCastCommand or CastControllerActivity's controls. It then compares what the TV
 * device reports with what the remote shows. Activities built through start go into started, and
 * tearDown ends them before it resets the statics that castMedia, the remote and the cast bar
 * share, so no test sees another's cast. These are ConnectionManager.instance,
 * AppUtils.castingVideo, the AudioCache fields, sticky EventBus events and the discovery TV
 * property. Timing uses two clocks: play moves the main looper's time, and waitFor adds real
 * sleeps for the remote's poll on its timer thread.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioCache;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The TV remote, the cast commands and the now-casting bar, against a stand-in TV connected the
 * way DeviceClickListener connects it.
 */
@RunWith(RobolectricTestRunner.class)
public class CastControllerActivityTest {
    /**
     * Its shadow records the activities and services the code starts, which the tests read instead
     * of launching them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller to be ended in tearDown; a test that ends one early removes it first, so it
     * is not destroyed twice.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void wifi() {
        MediaTestSupport.wifi();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // The activities are ended first, while the shared statics below still hold what they
            // were started with.
            controller.pause().stop().destroy();
        }
        // Stopping discovery and clearing the TV list property lets the next test's connect set up
        // its own TV.
        DiscoveryManager.getInstance().stop();
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        // These statics outlive a test; they are reset to null, 0 and no sticky events so a cast,
        // song list or sticky event from one test cannot reach the next.
        ConnectionManager.instance = null;
        AppUtils.castingVideo = null;
        AudioCache.musicList = null;
        AudioCache.listType = 0;
        AudioCache.currentItem = null;
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TV's clock (SystemClock) moves on by millis. */
    private static void play(long millis) {
        // idleFor moves the clock and runs each task that comes due inside the window, so delayed
        // posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the remote's poll (on its timer thread) has shown the state. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds of 20 ms real sleep, about 3 s. The sleep gives the timer thread time
        // to post, and idle runs what it posted on the main thread; the final assert turns a
        // timeout into a failure.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ConnectableDevice connect(String setting) {
        // The settings used here read name@address/service; a :duration=5000 suffix in the replay
        // test shortens the media from the 01:00 the other tests show.
        return MediaTestSupport.connectedTv(setting);
    }

    private static MediaItem item(String name, String mimeType) {
        MediaItem item = new MediaItem();
        item.url = "http://127.0.0.1:8089/" + name;
        item.name = name;
        item.mimeType = mimeType;
        return item;
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The activity that the app started last, started from its intent. */
    private <A extends Activity> A startNext(Class<A> type) {
        // Taking the intent consumes it, so each start is read once; the class check makes a wrong
        // screen fail here rather than later.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Casts the item and opens the remote that castMedia opens once the TV has it. */
    private CastControllerActivity castAndOpen(MediaItem item) {
        AppUtils.castMedia(app, item, true);
        // The remote's start is only recorded after the looper has run the TV's answer, so this
        // idle must come before startNext.
        idle();
        return startNext(CastControllerActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static int imageRes(Activity activity, int id) {
        // getCreatedFromResId gives the resource the drawable was made from, so icon state is
        // compared by resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void castMediaPutsItemOnTvAndOpensRemote() {
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV");
        MediaItem video = item("clip.mp4", "video/mp4");
        video.title = "Clip";
        AppUtils.castMedia(app, video, true);
        idle();

        // With true as the last argument the TV gets url, mime type and title from the item, and
        // playback starts at once.
        assertEquals(video.url, tv.getMediaUrl());
        assertEquals("video/mp4", tv.getMediaMimeType());
        assertEquals("Clip", tv.getMediaTitle());
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        Intent remote = shadowOf(app).getNextStartedActivity();
        assertEquals(CastControllerActivity.class.getName(), remote.getComponent().getClassName());
        // 4 is the type a plain open carries; the commands sent as 1, 2 and 3 are rewind, play or
        // pause, and forward, as sendCastCommandOpensRemoteAndRunsCommandLater shows.
        assertEquals(4, remote.getIntExtra("intent_player_type", -1));

        // With false the TV switches to the photo but no remote is started; the item has no title,
        // so its name, photo.jpg, becomes the TV's title.
        AppUtils.castMedia(app, item("photo.jpg", "image/jpeg"), false);
        idle();
        assertEquals("image/jpeg", tv.getMediaMimeType());
        assertEquals("photo.jpg", tv.getMediaTitle());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void remoteControlsPlaySeekSkipAndVolume() throws InterruptedException {
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV");
        CastControllerActivity remote = castAndOpen(item("clip.mp4", "video/mp4"));
        assertEquals("http://127.0.0.1:8089/clip.mp4", text(remote, R.id.tv_url));
        // Ten seconds into the one-minute clip the remote shows 00:10 of 01:00; the seek bar
        // counts milliseconds and stays within 1000 of the TV's position.
        play(10000);
        waitFor(() -> text(remote, R.id.tv_position).equals("00:10") && text(remote, R.id.tv_duration).equals("01:00"));
        assertEquals(tv.getPositionMillis(), remote.mSeekBar.getProgress(), 1000);

        click(remote, R.id.tv_center_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
        // While the TV is paused the centre icon is ic_cast_pause; it turns back to ic_cast_play
        // once playing.
        assertEquals(R.drawable.ic_cast_pause, imageRes(remote, R.id.iv_center));

        SeekBar bar = remote.mSeekBar;
        // The drag is replayed through the bar's listener; the seek reaches the TV on stop
        // tracking as 30000 ms, shown as 00:30.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(30000);
        drag.onStopTrackingTouch(bar);
        idle();
        assertEquals(30000, tv.getPositionMillis());
        waitFor(() -> text(remote, R.id.tv_position).equals("00:30"));

        // The TV stays paused here, so the steps are exact: forward gives 30000 + 15000 = 45000,
        // and rewind goes back to 30000.
        click(remote, R.id.iv_right_forward);
        assertEquals(45000, tv.getPositionMillis());
        waitFor(() -> text(remote, R.id.tv_position).equals("00:45") && bar.getProgress() == 45000);
        click(remote, R.id.iv_left_rewind);
        assertEquals(30000, tv.getPositionMillis());
        waitFor(() -> text(remote, R.id.tv_position).equals("00:30"));

        click(remote, R.id.tv_center_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        assertEquals(R.drawable.ic_cast_play, imageRes(remote, R.id.iv_center));

        // Each press or key moves the TV volume by 0.01. Three ups give 0.03 and the down key
        // 0.02; three downs stop at 0 instead of -0.01, and 105 up keys stop at 1 instead of 1.05.
        for (int i = 0; i < 3; i++) {
            click(remote, R.id.iv_top_vol_plus);
        }
        assertEquals(0.03f, tv.getVolume(), 1e-6);
        remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle();
        assertEquals(0.02f, tv.getVolume(), 1e-6);
        for (int i = 0; i < 3; i++) {
            click(remote, R.id.iv_bottom_vol_minus);
        }
        assertEquals(0f, tv.getVolume(), 1e-6);
        for (int i = 0; i < 105; i++) {
            remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        }
        idle();
        assertEquals(1f, tv.getVolume(), 1e-6);
    }

    @Test
    public void previousAndNextCastTheNeighbouringSong() {
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV");
        List<MediaItem> songs = Arrays.asList(item("a.mp3", "audio/mp3"), item("b.mp3", "audio/mp3"), item("c.mp3", "audio/mp3"));
        AudioCache.musicList = songs;
        // The remote steps through AudioCache.musicList from the cast song b: next gives c, next
        // wraps to a, previous wraps back to c, previous gives b, and each step is cast and left
        // playing.
        CastControllerActivity remote = castAndOpen(songs.get(1));

        click(remote, R.id.iv_next_one);
        assertEquals(songs.get(2).url, tv.getMediaUrl());
        assertEquals(songs.get(2).url, text(remote, R.id.tv_url));
        click(remote, R.id.iv_next_one);
        assertEquals(songs.get(0).url, tv.getMediaUrl());
        click(remote, R.id.iv_pre_one);
        assertEquals(songs.get(2).url, tv.getMediaUrl());
        click(remote, R.id.iv_pre_one);
        assertEquals(songs.get(1).url, tv.getMediaUrl());
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
    }

    @Test
    public void stopEndsTheTvSessionAndTheService() {
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV");
        CastControllerActivity remote = castAndOpen(item("clip.mp4", "video/mp4"));
        // castAndOpen also started CastForegroundService, whose stop is checked after the confirm.
        assertEquals(CastForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        click(remote, R.id.tv_close);
        // tv_close only asks; the confirm dialog's sure_btn clears the TV's media, leaves it Idle,
        // stops the service and finishes the remote.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        idle();

        assertNull(tv.getMediaUrl());
        assertEquals(MediaControl.PlayStateStatus.Idle, tv.getPlayState());
        assertEquals(CastForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(remote.isFinishing());
    }

    @Test
    public void rokuPollShowsTheRokuPosition() throws InterruptedException {
        ConnectableDevice tv = connect("Den@127.0.0.5/Roku");
        CastControllerActivity remote = castAndOpen(item("clip.mp4", "video/mp4"));
        play(12000);
        // The same poll path with a Roku setting: 12 s in, the remote shows 00:12 of 01:00.
        waitFor(() -> text(remote, R.id.tv_position).equals("00:12") && text(remote, R.id.tv_duration).equals("01:00"));
        assertEquals(tv.getPositionMillis(), remote.mSeekBar.getProgress(), 1000);

        long before = tv.getPositionMillis();
        click(remote, R.id.iv_right_forward);
        // Forward adds 15000 within 500 ms of slack; after 2 more seconds of play that is 12 + 15
        // + 2 = 29 s, shown as 00:29.
        assertEquals(before + 15000, tv.getPositionMillis(), 500);
        play(2000);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        waitFor(() -> text(remote, R.id.tv_position).equals("00:29"));
    }

    @Test
    public void sendCastCommandOpensRemoteAndRunsCommandLater() throws InterruptedException {
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV");
        // Cast without a remote and let 20 s play, so each command starts well inside the 60 s
        // clip.
        AppUtils.castMedia(app, item("clip.mp4", "video/mp4"), false);
        play(20000);

        for (int command : new int[]{3, 1, 2}) {
            AppUtils.sendCastCommand(app, command);
            // peek leaves the intent queued so startNext can still take it.
            Intent intent = shadowOf(app).peekNextStartedActivity();
            assertEquals(command, intent.getIntExtra("intent_player_type", -1));
            CastControllerActivity remote = startNext(CastControllerActivity.class);
            long position = tv.getPositionMillis();
            // The command runs later than the start, so the check waits until the bar shows the
            // TV's position and then plays 500 ms before reading the TV.
            waitFor(() -> Math.abs(remote.mSeekBar.getProgress() - position) < 500);
            play(500);
            // 3 forwards and 1 rewinds by 15000 ms, within 500 ms of playback slack, and 2 pauses.
            if (command == 3) {
                assertEquals(position + 15000, tv.getPositionMillis(), 500);
            } else if (command == 1) {
                assertEquals(position - 15000, tv.getPositionMillis(), 500);
            } else {
                assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
            }
            // Removed from started and ended now, so the next command gets a fresh remote and
            // tearDown does not end this one again.
            started.remove(started.size() - 1).pause().stop().destroy();
        }
    }

    @Test
    public void replayAfterTheEndThenPausePlayResumes() throws InterruptedException {
        // A 5000 ms clip, so its end is reached within the test.
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV:duration=5000");
        AppUtils.castMedia(app, item("clip.mp4", "video/mp4"), false);
        idle();
        // Command 2 pauses the TV once the remote built from that intent is up.
        AppUtils.sendCastCommand(app, 2);
        ActivityController<CastControllerActivity> controller = Robolectric.buildActivity(CastControllerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        started.add(controller);
        CastControllerActivity remote = controller.get();
        play(500);
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
        click(remote, R.id.tv_center_play_pause);
        // Played for 5000 more ms, the 5000 ms clip is past its end; a Finished TV shows the
        // ic_cast_pause icon and 00:05.
        play(5000);
        assertEquals(MediaControl.PlayStateStatus.Finished, tv.getPlayState());
        waitFor(() -> imageRes(remote, R.id.iv_center) == R.drawable.ic_cast_pause
                && text(remote, R.id.tv_position).equals("00:05"));

        // Play on a finished clip starts it again. The click also starts an activity, which is
        // handed to this same remote as a new intent and does not pause it.
        click(remote, R.id.tv_center_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        controller.newIntent(shadowOf(remote).getNextStartedActivity());
        play(1000);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        click(remote, R.id.tv_center_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
        click(remote, R.id.tv_center_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        // No time passes between the last two clicks, so a restart from 0 would leave the position
        // under 1000 ms; at least 1000 shows that play resumed where pause left it.
        assertTrue(tv.getPositionMillis() >= 1000);
    }

    @Test
    public void aClosedRemoteNoLongerFollowsTheTvsPlayState() {
        ConnectableDevice tv = connect("Living Room@127.0.0.2/webOS TV");
        CastControllerActivity remote = castAndOpen(item("clip.mp4", "video/mp4"));
        click(remote, R.id.tv_center_play_pause);
        // Opened again while paused, the remote follows the TV's play state.
        ActivityController<CastControllerActivity> again = Robolectric.buildActivity(CastControllerActivity.class,
                new Intent(app, CastControllerActivity.class).putExtra("intent_player_type", 4)).setup();
        idle();
        // Opening with type 4 sends no command, so the TV stays paused.
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
        again.pause().stop().destroy();
        // The TV changes its play state after the second remote is destroyed; pollTimer still null
        // shows that remote did not start polling again.
        tv.play(null);
        idle();
        assertNull(again.get().pollTimer);
    }

    /** The bar of a screen: title, type icon, play state, and its four buttons sending 1..4. */
    private void assertBar(Activity screen, int barId, String title) {
        // The bar shows the item's url, and ic_player_pause while the TV plays.
        assertEquals(View.VISIBLE, screen.findViewById(barId).getVisibility());
        assertEquals(title, text(screen, R.id.cast_play_name));
        assertEquals(R.drawable.ic_player_localvideo, imageRes(screen, R.id.iv_cast_type));
        assertEquals(R.drawable.ic_player_pause, imageRes(screen, R.id.iv_cast_play));
        int[] buttons = {R.id.iv_back_cast_ward, R.id.iv_cast_play, R.id.iv_for_cast_ward, barId};
        // The started intents are read but never launched, so the TV keeps playing and the icon
        // check holds for every screen passed in.
        for (int i = 0; i < buttons.length; i++) {
            click(screen, buttons[i]);
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(CastControllerActivity.class.getName(), sent.getComponent().getClassName());
            assertEquals(i + 1, sent.getIntExtra("intent_player_type", -1));
        }
    }

    @Test
    public void castBarShowsWhatIsCastAndSendsCommands() {
        connect("Living Room@127.0.0.2/webOS TV");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        // Main is stopped before the cast, so the bar can only appear through its restart and
        // resume after the remote's back.
        main.pause().stop();

        MediaItem video = item("clip.mp4", "video/mp4");
        CastControllerActivity remote = castAndOpen(video);
        click(remote, R.id.iv_back);
        main.restart().resume();
        idle();
        assertBar(main.get(), R.id.cl_cast_play, video.url);

        // The same bar on the video list (media type 2) and, under the id web_control_bar, on the
        // browser.
        assertBar(start(LocalMediaResourcesActivity.class,
                new Intent(app, LocalMediaResourcesActivity.class).putExtra("intent_media_type", 2)), R.id.cl_cast_play, video.url);
        assertBar(start(WebBrowseActivity.class, new Intent(app, WebBrowseActivity.class)), R.id.web_control_bar, video.url);
    }
}
