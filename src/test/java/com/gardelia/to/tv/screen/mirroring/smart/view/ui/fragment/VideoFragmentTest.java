/*
 * Tests the videos page of LocalMediaResourcesActivity directly with Robolectric rather than
 * through MediaTestSupport's activity helpers. setUp installs MediaStoreFake, grants the video and
 * storage read permissions and calls MediaTestSupport.wifi(). Each test inserts MediaStore.Video
 * rows before building the activity, then openList spins the main looper until the loader has
 * shown the list or the empty state. Tapping a row then either starts PlayerActivity or casts to a
 * connected TV. tearDown clears the TVs system property and the ConnectionManager singleton's
 * device and player, because these outlive the activity and would otherwise leak into the next
 * test.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaStoreFake;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.RecentVideoRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PlayerActivity;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * The videos list (LocalMediaResourcesActivity with intent_media_type 2) over videos the test puts
 * in MediaStore, and where a tap on a video leads: the player without a TV, the TV with one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {


    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MediaStoreFake.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE");
        MediaTestSupport.wifi();
    }

    @After
    public void tearDown() {
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        ConnectionManager.getInstance().connectedDevice = null;
        ConnectionManager.getInstance().mediaPlayer = null;
    }

    /**
     * Writes a real 16-byte file, then inserts a MediaStore row pointing at it. The duration is in
     * milliseconds and the resolution string is shown in the row as it is.
     */
    private void addVideo(String name, long duration) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("mime_type", "video/mp4");
        values.put("duration", duration);
        values.put("resolution", "1280×720");
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Opens the videos list and waits for the loader's result. */
    private VideoFragment openList() throws Exception {
        LocalMediaResourcesActivity activity = Robolectric.buildActivity(LocalMediaResourcesActivity.class,
                new Intent(app, LocalMediaResourcesActivity.class).putExtra("intent_media_type", 2)).setup().get();
        VideoFragment fragment = (VideoFragment) activity.fragments.get(2);
        // Polls up to 200 times, sleeping 10 ms and idling the main looper each round, so it waits
        // about 2 s at most for the loader thread. It stops as soon as the list or the empty group
        // is visible.
        for (int i = 0; i < 200 && fragment.mRvVideo.getVisibility() != View.VISIBLE
                && fragment.mGroupVideoEmpty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets layout posted after the visibility change finish, so the rows exist
        // when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void listsTheVideosOfMediaStore() throws Exception {
        // older.mp4 is inserted first, yet row 0 is newer.mp4, so the list puts the latest insert
        // on top.
        addVideo("older.mp4", 65000);
        addVideo("newer.mp4", 3000);
        VideoFragment fragment = openList();
        RecyclerView list = fragment.mRvVideo;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("newer.mp4", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // 3000 ms is formatted as minutes and seconds, giving "00:03".
        assertEquals("00:03", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("1280×720", ((TextView) row.findViewById(R.id.tv_resolution)).getText().toString());
        assertEquals("older.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void showsTheEmptyStateWithoutVideos() throws Exception {
        VideoFragment fragment = openList();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_video_empty).getVisibility());
        assertEquals(View.GONE, fragment.mRvVideo.getVisibility());
    }

    @Test
    public void tapWithoutTvOpensThePickerThenThePlayer() throws Exception {
        addVideo("clip.mp4", 3000);
        VideoFragment fragment = openList();
        // With no TV connected, the tap opens the device picker; closing it with iv_close falls
        // back to opening the player with the item.
        fragment.mRvVideo.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(fragment.activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // PlayerActivity receives the MediaItem as a Serializable extra under intent_player_bean.
        MediaItem item = (MediaItem) started.getSerializableExtra("intent_player_bean");
        assertEquals("clip.mp4", item.name);
        assertTrue(item.path.endsWith("clip.mp4"));
    }

    @Test
    public void tapWithTvReadyPlaysTheVideoOnTheTv() throws Exception {
        addVideo("clip.mp4", 3000);
        // A TV that is already connected makes the tap cast without showing a picker.
        ConnectableDevice tv = MediaTestSupport.connectedTv("Living Room@127.0.0.2/DLNA");
        VideoFragment fragment = openList();
        fragment.mRvVideo.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tv.getMediaUrl());
        // The TV must receive the same URL and MIME type that the list's first item holds.
        assertEquals(((MediaItem) fragment.adapter.getItem(0)).url, tv.getMediaUrl());
        assertEquals("video/mp4", tv.getMediaMimeType());
    }

    /**
     * Tests RecentVideoRvAdapter on its own, outside any activity, with a hand-built item.
     */
    @Test
    public void recentVideoListShowsAVideoRow() {
        MediaItem video = new MediaItem();
        video.type = 2;
        video.name = "clip.mp4";
        // 65000 ms is 65 s, which the row shows as "01:05".
        video.duration = 65000;
        video.path = app.getFilesDir() + "/clip.mp4";
        RecentVideoRvAdapter adapter = new RecentVideoRvAdapter();
        adapter.setList(Collections.singletonList(video));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // laidOut measures and lays out the list so row 0 exists to be read.
        View row = MediaTestSupport.laidOut(list).getChildAt(0);
        assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("01:05", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }
}
