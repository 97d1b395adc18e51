/*
 * Tests the music page of LocalMediaResourcesActivity under Robolectric, using MediaTestSupport to
 * start activities, click rows and buttons, and advance the clock. Each test adds songs to
 * MediaStore and opens the page, which waits until the list or the empty state shows. It then
 * checks the AudioFragment's fields, the MediaPlayer shadow's state or the media URL the TV
 * reports. A new MediaTestSupport is built before every test and torn down after it, so songs, TV
 * connections and started activities do not carry over. Playback checks rely on addSongs giving
 * ShadowMediaPlayer media info for each song's data source.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import static com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport.laidOut;
import static com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioCache;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

/**
 * The music jobs: the songs list, playing a song on the phone (Robolectric's MediaPlayer), seeking,
 * and casting it to a stand-in TV whose remote walks the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {
    /**
     * Duration in milliseconds for every song, written both to the MediaStore row and to
     * ShadowMediaPlayer's media info, so the seek bar maximum and the end of playback are both
     * 60000.
     */
    private static final int LENGTH = 60000;
    private MediaTestSupport support;

    @Before
    public void setUp() {
        support = new MediaTestSupport();
    }

    @After
    public void tearDown() {
        support.tearDown();
    }

    /** Three songs (the newest, "three", comes first), each known to Robolectric's MediaPlayer. */
    private void addSongs() throws Exception {
        // Songs are inserted as one, two, three, and the list shows the newest first, so rows come
        // back as three, two, one; row 1 is always "two.mp3".
        for (String name : new String[]{"one", "two", "three"}) {
            ContentValues values = new ContentValues();
            values.put("duration", LENGTH);
            values.put("artist", "Band " + name);
            support.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/" + name + ".mp3", "audio/mpeg", values);
            // This path must be the file addMedia created under the files dir, so the info below
            // is keyed by the same data source the fragment later sets on its player.
            String path = support.app.getFilesDir() + "/Music/" + name + ".mp3";
            // MediaInfo(LENGTH, 0) gives a 60000 ms duration and a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        }
    }

    private AudioFragment openMusic() throws Exception {
        // intent_media_type 3 selects the music page, whose fragment sits at index 3 of the
        // activity's fragments list.
        Intent intent = new Intent(support.app, LocalMediaResourcesActivity.class).putExtra("intent_media_type", 3);
        AudioFragment music = (AudioFragment) support.start(LocalMediaResourcesActivity.class, intent).fragments.get(3);
        // Loading is asynchronous, so this polls until the list is visible with at least one item
        // or the empty group is visible; with no songs only the second can happen.
        support.waitFor(() -> music.mRvAudio.getVisibility() == View.VISIBLE && music.adapter.getData().size() > 0
                || music.mGroupAudioEmpty.getVisibility() == View.VISIBLE);
        return music;
    }

    /**
     * Reads the state through the shadow of the fragment's current player, so music.player must
     * not be null here.
     */
    private ShadowMediaPlayer.State state(AudioFragment music) {
        return shadowOf(music.player).getState();
    }

    @Test
    public void songsList() throws Exception {
        addSongs();
        AudioFragment music = openMusic();
        // Each row gives two texts, name then artist, so three songs yield six strings in
        // newest-first order.
        assertEquals(Arrays.asList("three.mp3", "Band three", "two.mp3", "Band two", "one.mp3", "Band one"),
                texts(laidOut(music.mRvAudio)));
        assertEquals(View.GONE, music.mGroupAudioEmpty.getVisibility());
    }

    @Test
    public void noSongsShowsTheEmptyState() throws Exception {
        AudioFragment music = openMusic();
        assertEquals(View.VISIBLE, music.mGroupAudioEmpty.getVisibility());
        assertEquals(View.GONE, music.mRvAudio.getVisibility());
    }

    @Test
    public void aTapPlaysTheSongOnThePhone() throws Exception {
        addSongs();
        AudioFragment music = openMusic();
        support.clickRow(music.mRvAudio, 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, state(music));
        assertTrue(music.adapter.getData().get(1).selected);
        assertEquals("two.mp3", music.mTvPlayName.getText().toString());
        // After 3 s of clock time, waitFor gives the periodic progress update time to move the
        // seek bar to at least 3000.
        support.idleFor(3000);
        support.waitFor(() -> music.mSeekBar.getProgress() >= 3000);
        // iv_play pauses and resumes.
        support.click(music.mIvPlay);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(music));
        support.click(music.mIvPlay);
        assertEquals(ShadowMediaPlayer.State.STARTED, state(music));
        // At the end the bar is full and stops.
        support.idleFor(LENGTH);
        assertEquals(LENGTH, music.mSeekBar.getProgress());
        assertFalse(music.mSeekBar.isEnabled());
        assertFalse(music.adapter.getData().get(1).playing);
    }

    @Test
    public void skipAndDragMoveThePosition() throws Exception {
        addSongs();
        AudioFragment music = openMusic();
        support.clickRow(music.mRvAudio, 0);
        // After 20 s the position is about 20000, so the 15000 ms step back stays above zero and
        // the forward step returns exactly to the earlier position.
        support.idleFor(20000);
        int position = music.player.getCurrentPosition();
        support.click(music.getView().findViewById(R.id.iv_back_ward));
        assertEquals(position - 15000, music.player.getCurrentPosition());
        support.click(music.getView().findViewById(R.id.iv_for_ward));
        assertEquals(position, music.player.getCurrentPosition());
        // Dragging the bar to 40 s.
        music.onStartTrackingTouch(music.mSeekBar);
        music.mSeekBar.setProgress(40000);
        music.onStopTrackingTouch(music.mSeekBar);
        support.idle();
        assertEquals(40000, music.player.getCurrentPosition());
    }

    @Test
    public void playWithNoSongSelectedDoesNothing() throws Exception {
        addSongs();
        AudioFragment music = openMusic();
        support.click(music.mIvPlay);
        // The player exists, since state() needs it, but IDLE shows that no data source was set
        // because no row was tapped.
        assertEquals(ShadowMediaPlayer.State.IDLE, state(music));
    }

    @Test
    public void aTapWithATvReadyCastsAndTheRemoteWalksTheList() throws Exception {
        addSongs();
        // The TV is connected before the page opens, so the tap casts instead of playing on the
        // phone.
        ConnectableDevice tv = support.connectedTv();
        AudioFragment music = openMusic();
        List<MediaItem> songs = music.adapter.getData();
        support.clickRow(music.mRvAudio, 1);
        assertEquals(songs.get(1).url, tv.getMediaUrl());
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        assertNull(music.player);
        assertEquals(View.GONE, music.mClPlay.getVisibility());
        // Back on the list, it loads again (new items for the same songs); the remote opens and
        // its next/previous walk the songs list.
        openMusic();
        assertNotSame(songs.get(1), AudioCache.musicList.get(1));
        // startNext returns the activity launched from the music page, which here is the remote.
        CastControllerActivity remote = (CastControllerActivity) support.startNext(music.activity);
        support.click(remote.findViewById(R.id.iv_next_one));
        assertEquals(songs.get(2).url, tv.getMediaUrl());
        // From row 2, previous twice lands on row 0.
        support.click(remote.findViewById(R.id.iv_pre_one));
        support.click(remote.findViewById(R.id.iv_pre_one));
        assertEquals(songs.get(0).url, tv.getMediaUrl());
    }

    @Test
    public void nextOnAVideosRemoteLeavesTheVideoOnTheTv() throws Exception {
        addSongs();
        ConnectableDevice tv = support.connectedTv();
        AudioFragment music = openMusic();
        // This video is not in the songs list; after it is cast, next on the remote must leave the
        // TV on the video's URL.
        MediaItem video = new MediaItem();
        video.url = "content://media/external/video/media/7";
        video.mimeType = "video/mp4";
        AppUtils.castMedia(music.activity, video, true);
        support.idle();
        CastControllerActivity remote = (CastControllerActivity) support.startNext(music.activity);
        support.click(remote.findViewById(R.id.iv_next_one));
        assertEquals(video.url, tv.getMediaUrl());
    }

    @Test
    public void connectCastsThePlayingSongThroughThePicker() throws Exception {
        addSongs();
        // The TV is only on the network, not connected, so the first tap plays on the phone and
        // iv_connect opens the device picker.
        ConnectableDevice tv = support.tvOnNetwork();
        AudioFragment music = openMusic();
        List<MediaItem> songs = music.adapter.getData();
        support.clickRow(music.mRvAudio, 2);
        support.click(music.getView().findViewById(R.id.iv_connect));
        SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        // Picking the first Wi-Fi row connects, closes the picker and casts the song that was
        // playing on the phone, which drops the local player.
        support.clickRow(picker.mRvWifi, 0);
        assertFalse(picker.isShowing());
        assertEquals(songs.get(2).url, tv.getMediaUrl());
        assertNull(music.player);
    }
    @Test
    public void aSongOnThePhoneAfterACastAndADisconnectKeepsTheAppRunning() throws Exception {
        addSongs();
        ConnectableDevice tv = support.tvOnNetwork();
        AudioFragment music = openMusic();
        // Here the TV is connected before any row is tapped, so the tap on row 1 casts straight
        // away.
        support.click(music.getView().findViewById(R.id.iv_connect));
        SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        support.clickRow(picker.mRvWifi, 0);
        support.clickRow(music.mRvAudio, 1);
        assertEquals(music.adapter.getData().get(1).url, tv.getMediaUrl());
        support.click(music.getView().findViewById(R.id.iv_connect));
        picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        // The disconnect button sits inside the first device row of the reopened picker.
        support.click(laidOut(picker.mRvWifi).getChildAt(0).findViewById(R.id.tv_btn_disconnect));
        assertFalse(tv.isConnected());
        support.click(picker.findViewById(R.id.iv_close));
        // A tap after the disconnect, with no TV and no player, must not start playback.
        support.clickRow(music.mRvAudio, 0);
        // With no player the song does not play here, and the progress update is skipped.
        music.progressTask.run();
        assertNull(music.player);
        assertEquals(View.GONE, music.mClPlay.getVisibility());
    }
}
