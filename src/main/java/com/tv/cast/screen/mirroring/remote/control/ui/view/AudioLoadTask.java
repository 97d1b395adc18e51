package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the audio list off the UI thread, stores it on the fragment and in AudioCache, then posts
 * a UI refresh.
 */
public final class AudioLoadTask implements Runnable {
    public final AudioFragment fragment;

    public AudioLoadTask(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Context context = this.fragment.activity;
        ArrayList audio = new ArrayList();
        // Below API 33 the general storage read permission gates the query; from 33 on the audio
        // media permission does. Without the permission the list stays empty but is still
        // published.
        if (Build.VERSION.SDK_INT < 33) {
            if (MediaUtils.hasPermission("android.permission.READ_EXTERNAL_STORAGE", context)) {
                // Newest first by date added. A null or empty cursor is closed and leaves the list
                // empty.
                Cursor hasPermission = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.PROJECTION, null, null, "date_added DESC");
                if (hasPermission == null || hasPermission.getCount() <= 0) {
                    if (hasPermission != null) {
                        hasPermission.close();
                    }
                } else {
                    audio = new ArrayList();
                    while (hasPermission.moveToNext()) {
                        // A row that fails to read is logged and skipped, so the remaining rows
                        // still load.
                        try {
                            int i = hasPermission.getInt(hasPermission.getColumnIndexOrThrow("_id"));
                            long j = (long) hasPermission.getInt(hasPermission.getColumnIndexOrThrow("duration"));
                            String string = hasPermission.getString(hasPermission.getColumnIndexOrThrow("_display_name"));
                            String string2 = hasPermission.getString(hasPermission.getColumnIndexOrThrow("mime_type"));
                            String string3 = hasPermission.getString(hasPermission.getColumnIndexOrThrow("_data"));
                            // Rows whose path does not point to an existing regular file are left
                            // out.
                            if (new File(string3).isFile()) {
                                String coverPath = MediaUtils.getCoverPath(string3);
                                String string4 = hasPermission.getString(hasPermission.getColumnIndexOrThrow("artist"));
                                // When the store gives no positive duration, it is read from the
                                // file itself.
                                if (j <= 0) {
                                    j = MediaUtils.getDuration(string3);
                                }
                                String string5 = hasPermission.getString(hasPermission.getColumnIndex("_id"));
                                Uri uri = null;
                                // With a null id string no content URI is built, and an empty
                                // string is stored instead.
                                if (string5 != null) {
                                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, string5);
                                }
                                MediaItem mediaItem = new MediaItem();
                                mediaItem.id = i;
                                mediaItem.url = uri == null ? "" : uri.toString();
                                mediaItem.photoPath = coverPath;
                                mediaItem.name = string;
                                mediaItem.path = string3;
                                mediaItem.duration = j;
                                // Each entry keeps the MIME type that the store gives its file.
                                mediaItem.mimeType = string2;
                                mediaItem.author = string4;
                                mediaItem.type = 3;
                                audio.add(mediaItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    hasPermission.close();
                    audio.size();
                }
            }
        } else if (MediaUtils.hasPermission("android.permission.READ_MEDIA_AUDIO", context)) {
            Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.PROJECTION, null, null, "date_added DESC");
            if (query == null || query.getCount() <= 0) {
                if (query != null) {
                    query.close();
                }
            } else {
                audio = new ArrayList();
                while (query.moveToNext()) {
                    try {
                        int i2 = query.getInt(query.getColumnIndexOrThrow("_id"));
                        long j2 = (long) query.getInt(query.getColumnIndexOrThrow("duration"));
                        String string6 = query.getString(query.getColumnIndexOrThrow("_display_name"));
                        String string7 = query.getString(query.getColumnIndexOrThrow("mime_type"));
                        String string8 = query.getString(query.getColumnIndexOrThrow("_data"));
                        if (new File(string8).isFile()) {
                            String coverPath2 = MediaUtils.getCoverPath(string8);
                            String string9 = query.getString(query.getColumnIndexOrThrow("artist"));
                            if (j2 <= 0) {
                                j2 = MediaUtils.getDuration(string8);
                            }
                            String string10 = query.getString(query.getColumnIndex("_id"));
                            Uri found = null;
                            if (string10 != null) {
                                found = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, string10);
                            }
                            MediaItem mediaItem2 = new MediaItem();
                            mediaItem2.id = i2;
                            mediaItem2.url = found == null ? "" : found.toString();
                            mediaItem2.photoPath = coverPath2;
                            mediaItem2.name = string6;
                            mediaItem2.path = string8;
                            mediaItem2.duration = j2;
                            mediaItem2.mimeType = string7;
                            mediaItem2.author = string9;
                            mediaItem2.type = 3;
                            audio.add(mediaItem2);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                query.close();
                audio.size();
            }
        }
        // Assigned even when empty, so older results in the fragment and cache are always
        // replaced.
        this.fragment.mediaList = audio;
        AudioCache.musicList = audio;
        Activity activity = this.fragment.activity;
        // With no activity the UI refresh is skipped; the list is already stored.
        if (activity != null) {
            activity.runOnUiThread(new AudioListUpdater(this.fragment));
        }
    }
}
