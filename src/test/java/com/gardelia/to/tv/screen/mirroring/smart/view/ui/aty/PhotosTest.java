/*
 * Exercises the photo screens on JPEGs the test adds to MediaStore, then reads back what the
 * screens show and what the TV receives. Each test gets a new MediaTestSupport in setUp and
 * releases it in tearDown. Navigation goes through the helpers in a fixed order: openFolders opens
 * media type 0 and waits for either the list or the empty view. openCamera taps a folder row and
 * takes the detail fragment from the activity that tap starts, and openViewer taps a photo there
 * to reach PictureBannerActivity. The casting tests compare the ConnectableDevice's media URL and
 * MIME type with the adapter's MediaItem data.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport.laidOut;
import static com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoDetailsFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoFragment;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The photo jobs: folders, a folder's photos, the full-screen viewer, casting it, the slideshow and
 * stopping the cast, on photos the test puts in MediaStore and a stand-in TV.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * Built anew for every test, so each test works on its own instance and not one left over from
     * the test before.
     */
    private MediaTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MediaTestSupport();
    }

    @After
    public void tearDown() {
        // Runs after every test whether it passed or failed.
        support.tearDown();
    }

    private void addPhotos() throws Exception {
        // Three photos go under DCIM/Camera and two under Pictures/Screenshots. These give the
        // folder counts 3 and 2 in foldersListWithTheirCounts, and the Camera folder's three
        // photos are what the viewer counts as x/3.
        for (String name : new String[]{"DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "DCIM/Camera/c.jpg",
                "Pictures/Screenshots/s1.jpg", "Pictures/Screenshots/s2.jpg"}) {
            support.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", null);
        }
    }

    private LocalMediaResourcesActivity openMedia(int type) {
        // The media type travels in the intent_media_type extra, and 0 is the value that makes the
        // first fragment a DirPhotoFragment, as openFolders relies on.
        Intent intent = new Intent(support.app, LocalMediaResourcesActivity.class).putExtra("intent_media_type", type);
        return support.start(LocalMediaResourcesActivity.class, intent);
    }

    private DirPhotoFragment openFolders() throws Exception {
        // The cast assumes the activity's first fragment is the folder list, which holds for type
        // 0.
        DirPhotoFragment folders = (DirPhotoFragment) openMedia(0).fragments.get(0);
        // Folders load without blocking the test, so the wait ends on whichever of the list or the
        // empty group becomes visible; waiting for the list alone would never be met when there
        // are no photos.
        support.waitFor(() -> folders.mRvPhoto.getVisibility() == View.VISIBLE || folders.mGroupPhotoEmpty.getVisibility() == View.VISIBLE);
        return folders;
    }

    /** Folders screen, tap on the Camera folder (the second, the newest photos come first). */
    private DirPhotoDetailsFragment openCamera() throws Exception {
        DirPhotoFragment folders = openFolders();
        support.clickRow(folders.mRvPhoto, 1);
        // The row tap starts a second LocalMediaResourcesActivity, whose folder detail fragment
        // sits in the fl_main container rather than in its fragments list.
        LocalMediaResourcesActivity folder = (LocalMediaResourcesActivity) support.startNext(folders.activity);
        return (DirPhotoDetailsFragment) folder.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private PictureBannerActivity openViewer(DirPhotoDetailsFragment folder, int position) throws Exception {
        // The row at position is tapped in the folder's grid, and the activity started from the
        // folder's activity is the full-screen viewer.
        support.clickRow(folder.mRvPhoto, position);
        return (PictureBannerActivity) support.startNext(folder.activity);
    }

    @Test
    public void foldersListWithTheirCounts() throws Exception {
        addPhotos();
        DirPhotoFragment folders = openFolders();
        // One name and one count per row, Screenshots before Camera.
        assertEquals(Arrays.asList("Screenshots", "2", "Camera", "3"), texts(laidOut(folders.mRvPhoto)));
        assertEquals(View.GONE, folders.mGroupPhotoEmpty.getVisibility());
    }

    @Test
    public void noPhotosShowsTheEmptyState() throws Exception {
        // No addPhotos call here, so MediaStore holds no images and the empty group replaces the
        // list.
        DirPhotoFragment folders = openFolders();
        assertEquals(View.VISIBLE, folders.mGroupPhotoEmpty.getVisibility());
        assertEquals(View.GONE, folders.mRvPhoto.getVisibility());
    }

    @Test
    public void aFolderShowsItsPhotosUnderItsName() throws Exception {
        addPhotos();
        DirPhotoDetailsFragment folder = openCamera();
        assertEquals("Camera", folder.mTvTitle.getText().toString());
        assertEquals(3, folder.adapter.getData().size());
        // c.jpg was added last of the three, so newest-first order puts it at index 0.
        assertEquals("c.jpg", folder.adapter.getData().get(0).name);
        assertEquals(View.VISIBLE, folder.mRvPhoto.getVisibility());
    }

    @Test
    public void theViewerSwipesAndCounts() throws Exception {
        addPhotos();
        PictureBannerActivity viewer = openViewer(openCamera(), 1);
        // Tapping position 1 opens the pager on that page, and the counter reads position + 1 over
        // the folder size: 1 + 1 = 2, so 2/3.
        assertEquals(1, viewer.mVpBanner.getCurrentItem());
        assertEquals("2/3", viewer.mTvNumber.getText().toString());
        viewer.mVpBanner.setCurrentItem(2);
        // Idling lets the page-change callback update the counter before it is read; page 2 then
        // reads 3/3.
        support.idle();
        assertEquals("3/3", viewer.mTvNumber.getText().toString());
        // A tap on the photo hides the bars, a second tap brings them back.
        View photo = laidOut(viewer.mVpBanner).getChildAt(0).findViewById(R.id.iv_img);
        photo.performClick();
        assertEquals(View.GONE, viewer.mClTopView.getVisibility());
        photo.performClick();
        assertEquals(View.VISIBLE, viewer.mClTopView.getVisibility());
        // After the second tap, the fullscreen and immersive-sticky flags must both be clear on
        // the decor view, so the window has left full-screen mode as well as showing the bars.
        int fullScreen = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(0, viewer.getWindow().getDecorView().getSystemUiVisibility() & fullScreen);
    }

    @Test
    public void theTvShowsThePhotoAndFollowsTheSwipes() throws Exception {
        addPhotos();
        // The device is connected before the viewer opens, so the first photo is sent as soon as
        // the viewer shows it.
        ConnectableDevice tv = support.connectedTv();
        DirPhotoDetailsFragment folder = openCamera();
        List<MediaItem> photos = folder.adapter.getData();
        PictureBannerActivity viewer = openViewer(folder, 0);
        // Opening on position 0 sends that photo's URL together with the image/jpeg type.
        assertEquals(photos.get(0).url, tv.getMediaUrl());
        assertEquals("image/jpeg", tv.getMediaMimeType());
        // A swipe to page 1 followed by idle sends the second photo's URL.
        viewer.mVpBanner.setCurrentItem(1);
        support.idle();
        assertEquals(photos.get(1).url, tv.getMediaUrl());
    }

    @Test
    public void slideshowFromTheFolderPicksATvThenAdvancesEveryTwoSeconds() throws Exception {
        addPhotos();
        ConnectableDevice tv = support.tvOnNetwork();
        DirPhotoDetailsFragment folder = openCamera();
        List<MediaItem> photos = folder.adapter.getData();
        support.click(folder.getView().findViewById(R.id.tv_slideshow));
        // No TV connected yet: the picker opens; picking the TV opens the slideshow on it.
        SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        // Row 0 of the picker's Wi-Fi list is the TV put on the network above. Choosing it starts
        // the slideshow viewer from the folder's activity.
        support.clickRow(picker.mRvWifi, 0);
        PictureBannerActivity viewer = (PictureBannerActivity) support.startNext(folder.activity);
        assertEquals(photos.get(0).url, tv.getMediaUrl());
        // Two seconds of looper time advances the slideshow by exactly one photo: index 1 on the
        // TV and 2/3 on screen.
        support.idleFor(2000);
        assertEquals(photos.get(1).url, tv.getMediaUrl());
        assertEquals("2/3", viewer.mTvNumber.getText().toString());
        // cl_start stops it, and starts it again.
        support.click(viewer.mClStart);
        // While stopped, four seconds would have been two steps, yet the TV still holds index 1.
        support.idleFor(4000);
        assertEquals(photos.get(1).url, tv.getMediaUrl());
        support.click(viewer.mClStart);
        // Once restarted, a single two-second step reaches index 2, the third photo, 3/3.
        support.idleFor(2000);
        assertEquals(photos.get(2).url, tv.getMediaUrl());
        assertEquals("3/3", viewer.mTvNumber.getText().toString());
    }

    @Test
    public void backWhileCastingAsksAndStopsTheCast() throws Exception {
        addPhotos();
        ConnectableDevice tv = support.connectedTv();
        PictureBannerActivity viewer = openViewer(openCamera(), 0);
        // Back while casting does not leave at once; it shows a confirmation dialog first.
        support.click(viewer.findViewById(R.id.iv_back));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming clears the TV's media URL, finishes the viewer and sets result code 12 on it.
        support.click(ask.findViewById(R.id.sure_btn));
        assertNull(tv.getMediaUrl());
        assertTrue(viewer.isFinishing());
        assertEquals(12, shadowOf(viewer).getResultCode());
    }
}
