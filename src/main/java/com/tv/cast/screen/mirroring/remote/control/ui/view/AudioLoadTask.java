/*
 * Builds the list of audio files from the device's MediaStore, newest first, and hands it to an
 * AudioFragment. run checks the storage permission that fits the API level, READ_EXTERNAL_STORAGE
 * below Android 13 and READ_MEDIA_AUDIO from it on. It then queries the external audio table with
 * MediaUtils.PROJECTION and turns each row whose _data path is an existing file into a MediaItem
 * of type 3. The list is stored on the fragment and in AudioCache.musicList before an
 * AudioListUpdater is posted to the UI thread, so that updater runs after both fields are set.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;

import java.io.File;
import java.util.ArrayList;

public final class AudioLoadTask implements Runnable {
    /**
     * The fragment's activity supplies the context, and the fragment receives the loaded list.
     */
    public final AudioFragment fragment;

    public AudioLoadTask(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The activity serves as the context for both the permission check and the content
        // resolver.
        Context context = this.fragment.activity;
        // Starts as an empty list, so a missing permission, a null cursor or zero rows still
        // publish an empty list and never null.
        ArrayList audio = new ArrayList();
        // Android 13 (API 33) split storage access into per-media permissions, so which permission
        // is checked depends on the running version; without it no query runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (MediaUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
                // Rows are sorted newest first by date_added; every column read below must be in
                // the projection, or getColumnIndexOrThrow throws and the row is skipped.
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.PROJECTION, null, null, "date_added DESC");
                // A null or empty cursor is closed if present, and the list stays empty.
                if (cursor == null || cursor.getCount() <= 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    audio = new ArrayList();
                    while (cursor.moveToNext()) {
                        // An exception in one row is printed and drops only that row; the loop
                        // goes on with the next.
                        try {
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            // The duration is read with getInt and widened to long; MediaStore
                            // keeps it in milliseconds.
                            long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            // Rows whose path no longer names an existing regular file are left
                            // out, such as entries for files the store still lists after deletion.
                            if (new File(path).isFile()) {
                                String coverPath = MediaUtils.getCoverPath(path);
                                String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                                // A stored duration of zero or less falls back to reading it from
                                // the file through MediaUtils.getDuration.
                                if (duration <= 0) {
                                    duration = MediaUtils.getDuration(path);
                                }
                                // If the id text is null, uri stays null and url becomes the empty
                                // string.
                                String idText = cursor.getString(cursor.getColumnIndex("_id"));
                                Uri uri = null;
                                if (idText != null) {
                                    // For example, id text "42" gives the external audio content
                                    // uri with "/42" appended.
                                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, idText);
                                }
                                MediaItem mediaItem = new MediaItem();
                                mediaItem.id = id;
                                mediaItem.url = uri == null ? "" : uri.toString();
                                mediaItem.photoPath = coverPath;
                                mediaItem.name = displayName;
                                mediaItem.path = path;
                                mediaItem.duration = duration;
                                // Each entry keeps the MIME type that the store gives its file.
                                mediaItem.mimeType = mimeType;
                                mediaItem.author = artist;
                                // Every item built by this task carries type 3.
                                mediaItem.type = 3;
                                audio.add(mediaItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The cursor is closed only after every row has been read.
                    cursor.close();
                }
            }
        } else if (MediaUtils.hasPermission(Manifest.permission.READ_MEDIA_AUDIO, context)) {
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.PROJECTION, null, null, "date_added DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                audio = new ArrayList();
                while (cursor.moveToNext()) {
                    try {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        if (new File(path).isFile()) {
                            String coverPath = MediaUtils.getCoverPath(path);
                            String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                            if (duration <= 0) {
                                duration = MediaUtils.getDuration(path);
                            }
                            String idText = cursor.getString(cursor.getColumnIndex("_id"));
                            Uri uri = null;
                            if (idText != null) {
                                uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, idText);
                            }
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.id = id;
                            mediaItem.url = uri == null ? "" : uri.toString();
                            mediaItem.photoPath = coverPath;
                            mediaItem.name = displayName;
                            mediaItem.path = path;
                            mediaItem.duration = duration;
                            mediaItem.mimeType = mimeType;
                            mediaItem.author = artist;
                            mediaItem.type = 3;
                            audio.add(mediaItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
        }
        // The fragment and the shared AudioCache get the same list instance, which is empty when
        // nothing was read.
        this.fragment.mediaList = audio;
        AudioCache.musicList = audio;
        // The activity is read again here; when it is null, the list is still stored but no UI
        // refresh is posted.
        Activity activity = this.fragment.activity;
        if (activity != null) {
            // AudioListUpdater runs on the main thread, so the fragment's views are updated there
            // and not on the thread running this task.
            activity.runOnUiThread(new AudioListUpdater(this.fragment));
        }
    }
}
