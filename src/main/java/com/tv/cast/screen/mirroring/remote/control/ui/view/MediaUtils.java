package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * MediaStore helpers shared by the audio and video loaders: the columns they read, the storage
 * permission check, and what is read from a media file itself.
 */
public class MediaUtils {
    /**
     * The columns AudioLoadTask and VideoLoadTask read.
     */
    public static final String[] PROJECTION = {"_id", "_data", "_display_name", "mime_type", "duration", "artist", "resolution"};

    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The duration in ms read from the file, 0 when it cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cover picture of a song: a cover.jpg, folder.jpg or albumart.jpg beside the file, or
     * null when there is none.
     */
    public static String getCoverPath(String path) {
        File dir = new File(path).getParentFile();
        if (dir != null) {
            for (String name : new String[]{"cover.jpg", "folder.jpg", "albumart.jpg"}) {
                File cover = new File(dir, name);
                if (cover.isFile()) {
                    return cover.getPath();
                }
            }
        }
        return null;
    }

    /**
     * The name of the folder that holds the file, "" for a file at the root.
     */
    public static String getFolderName(String path) {
        File dir = new File(path).getParentFile();
        return dir == null ? "" : dir.getName();
    }
}
