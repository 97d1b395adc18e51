/*
 * Runs off the UI thread and writes into a DirPhotoFragment's adapter, empty-state group and photo
 * list. Photos are queried only when the storage permission for the running Android version is
 * granted. Each existing file becomes one MediaItem, the items are bucketed by parent directory,
 * and each bucket is turned into a PhotoDir. The fragment's views are touched only inside
 * runOnUiThread.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's photos from MediaStore off the UI thread, groups them by folder (newest
 * first; a folder's newest photo is its cover) and shows the folders, or the empty state, on the
 * UI thread.
 */
public final class LoadPhotoDirsTask implements Runnable {
    public static final String[] PHOTO_PROJECTION = {"_id", "_data", "_display_name", "mime_type"};
    public final DirPhotoFragment fragment;

    public LoadPhotoDirsTask(DirPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Context context = fragment.activity;
        // LinkedHashMap keeps folders in the order their first (newest) photo appeared, so the
        // folder with the most recent photo comes first.
        Map<String, List<MediaItem>> folders = new LinkedHashMap<>();
        // Android 13 (TIRAMISU) and later grant image access through READ_MEDIA_IMAGES; older
        // versions need READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Without the permission the map stays empty, so the UI step shows the empty state.
        if (MediaUtils.hasPermission(permission, context)) {
            // Sorting by date_added DESC makes each folder's list newest first, which is why index
            // 0 later serves as the cover.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PHOTO_PROJECTION, null, null, "date_added DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A row that fails to read is logged and skipped.
                    try {
                        String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        File file = new File(data);
                        // Rows whose _data no longer names an existing file are dropped, so a
                        // photo still listed in MediaStore but deleted from disk never reaches the
                        // grid.
                        if (!file.isFile()) {
                            continue;
                        }
                        MediaItem photo = new MediaItem();
                        photo.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        // Builds a content URI from the row id; for example, id 42 gives the
                        // external images URI with /42 appended.
                        photo.url = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photo.id)).toString();
                        photo.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        photo.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        // path is what the viewer and the cover read, photoPath what the grid shows.
                        photo.path = data;
                        photo.photoPath = data;
                        photo.type = 1;
                        String dir = file.getParent();
                        List<MediaItem> photos = folders.get(dir);
                        if (photos == null) {
                            photos = new ArrayList<>();
                            folders.put(dir, photos);
                        }
                        photos.add(photo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
        }
        ArrayList<PhotoDir> dirs = new ArrayList<>();
        for (Map.Entry<String, List<MediaItem>> entry : folders.entrySet()) {
            // Every list here has at least one item, since a folder key is only added together
            // with its first photo, so get(0) cannot fail.
            dirs.add(new PhotoDir(entry.getKey(), entry.getValue(), entry.getValue().get(0)));
        }
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may be gone by the time the load finishes.
                if (fragment.getView() == null || fragment.adapter == null) {
                    return;
                }
                fragment.adapter.setList(dirs);
                fragment.mGroupPhotoEmpty.setVisibility(dirs.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.mRvPhoto.setVisibility(dirs.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }
}
