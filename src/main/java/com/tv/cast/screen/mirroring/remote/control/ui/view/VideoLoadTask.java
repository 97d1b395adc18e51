/*
 * Builds the list of video files on the device from MediaStore for a VideoFragment and hands it
 * back through the activity's UI thread. Without the read permission it delivers an empty list at
 * once. Otherwise it reads rows newest first, skips rows whose path is not an existing file, and
 * fills in a missing duration or resolution from the file itself. Each remaining row becomes a
 * MediaItem, and the fragment receives a VideoListUpdater in every outcome.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.VideoFragment;

import java.io.File;
import java.util.ArrayList;

public final class VideoLoadTask implements Runnable {
    public final VideoFragment videoFragment;

    public VideoLoadTask(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public final void run() {
        VideoFragment fragment = this.videoFragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the task runs.
        Context context = fragment.requireContext();
        ArrayList videoList = new ArrayList();
        
        // Check permission
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Android 13 and later use READ_MEDIA_VIDEO in place of READ_EXTERNAL_STORAGE. When the
        // permission is missing, the fragment still receives a result, which is the empty list.
        if (!MediaUtils.hasPermission(permission, context)) {
            fragment.activity.runOnUiThread(new VideoListUpdater(fragment, videoList));
            return;
        }

        // Query MediaStore
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaUtils.PROJECTION,
                null,
                null,
                "date_added DESC"
        );

        // A null or empty cursor skips the loop, so the empty list is posted below.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Each row has its own try, so a missing column or an unreadable file drops only
                // that row and the loop continues.
                try {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    String resolution = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));

                    File file = new File(data);
                    if (!file.isFile()) {
                        continue;
                    }

                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                    if (duration <= 0) {
                        // A stored duration of zero or less is replaced by one read from the file
                        // itself.
                        duration = MediaUtils.getDuration(data);
                    }

                    if (TextUtils.isEmpty(resolution)) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // The finally block releases the retriever even when setDataSource or
                            // frame decoding throws.
                            retriever.setDataSource(data);
                            Bitmap frame = retriever.getFrameAtTime();
                            if (frame != null) {
                                // For example, a decoded 1920 by 1080 frame gives the string
                                // 1920×1080; if no frame decodes, resolution keeps its empty
                                // value.
                                resolution = frame.getWidth() + "×" + frame.getHeight();
                            }
                        } finally {
                            retriever.release();
                        }
                    }

                    String id2 = cursor.getString(cursor.getColumnIndex("_id"));
                    // With _id 42 the uri is the video content uri followed by /42, and url falls
                    // back to an empty string only when that column is null.
                    Uri contentUri = id2 != null
                            ? Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id2)
                            : null;

                    MediaItem mediaItem = new MediaItem();
                    mediaItem.url = contentUri != null ? contentUri.toString() : "";
                    mediaItem.id = id;
                    mediaItem.folderName = MediaUtils.getFolderName(data);
                    mediaItem.name = title;
                    mediaItem.path = data;
                    mediaItem.resolution = resolution;
                    mediaItem.mimeType = mimeType;
                    mediaItem.duration = duration;
                    mediaItem.type = 2;

                    videoList.add(mediaItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // The cursor is already closed here, and runOnUiThread delivers the list on the main
        // thread whatever thread ran this task.
        fragment.activity.runOnUiThread(new VideoListUpdater(fragment, videoList));
    }
}
