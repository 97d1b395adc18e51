package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: sizes, network state, toasts, preferences, time formatting, system bars, and
 * casting a media item to the connected TV.
 */
public class AppUtils {
    /** The item being cast to the TV (read by the TV remote and the cast bar). */
    public static MediaItem castingVideo;
    /** The media waiting for a device: cast once the device picker connects a TV. */
    public static MediaItem currentCastItem;

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether ads may be requested: they need a network. */
    public static boolean isAdEnabled(Context context) {
        return isOnline(context);
    }

    /** Whether the browser looks for media in the pages it loads: the lookup needs a network. */
    public static boolean shouldDetectMedia(Context context) {
        return isOnline(context);
    }

    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PrefUtils.getBoolean(context, key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PrefUtils.getInt(context, key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        PrefUtils.putInt(context, key, value);
    }

    /** Keeps where the local player stopped in this url. */
    public static void savePlayPosition(Context context, String url, long position) {
        PrefUtils.putLong(context, url, position);
    }

    /** Formats milliseconds as mm:ss, or hh:mm:ss from one hour up. */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Dark status bar icons on a light screen (light = true), or light icons. */
    public static void setStatusBarLight(Activity activity, boolean light) {
        StatusBarHelper.setAndroidLightMode(activity.getWindow(), light);
    }

    /** Full screen: status and navigation bars hidden until swiped in. */
    public static void applyFullScreenSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Bars shown again, the content still drawn under the transparent status bar. */
    public static void applyNormalSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Sends the item to the connected TV: displayImage for a picture, playMedia otherwise. The
     * launch object and its MediaControl go to ConnectionManager and the item becomes castingVideo;
     * with openController the TV remote opens once the TV has taken it.
     */
    public static void castMedia(final Context context, final MediaItem item, final boolean openController) {
        final ConnectionManager manager = ConnectionManager.getInstance();
        if (item == null || manager.mediaPlayer == null) {
            return;
        }
        castingVideo = item;
        if (item.mimeType.startsWith("audio")) {
            AudioCache.currentItem = item;
            AudioCache.listType = 2;
        } else {
            AudioCache.listType = 0;
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(item.url, item.mimeType)
                .setTitle(item.title != null ? item.title : item.name)
                .build();
        MediaPlayer.LaunchListener listener = new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                manager.launchObject = object;
                manager.mediaControl = object.mediaControl;
                manager.castPlaying = true;
                manager.playbackEnded = false;
                if (openController) {
                    sendCastCommand(context, 4);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        };
        if (item.mimeType.startsWith("image")) {
            manager.mediaPlayer.displayImage(mediaInfo, listener);
        } else {
            manager.mediaPlayer.playMedia(mediaInfo, false, listener);
        }
    }

    /** Casts the picture at position of the list, without opening the remote. */
    public static void castPicture(Context context, List<MediaItem> pictures, int position) {
        castMedia(context, pictures.get(position), false);
    }

    /**
     * Opens the TV remote with the command to run: 1 rewind, 2 play/pause, 3 forward, 4 only open
     * the remote.
     */
    public static void sendCastCommand(Context context, int command) {
        Intent intent = new Intent(context, CastControllerActivity.class);
        intent.putExtra("intent_player_type", command);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void log(String tag, String message, int priority) {
        Log.println(priority, tag, message);
    }

    public static void logError(Throwable throwable) {
        Log.e("AppUtils", throwable.toString(), throwable);
    }

    /** The collection's size, or defaultSize for any other iterable. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /**
     * Takes pairs of (value, field name) and throws naming the fields whose value is null.
     */
    public static void checkRequired(Object... valuesAndNames) {
        List<Object> missing = new ArrayList<>();
        for (int i = 0; i < valuesAndNames.length; i += 2) {
            if (valuesAndNames[i] == null) {
                missing.add(valuesAndNames[i + 1]);
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Required fields not set: " + missing);
        }
    }
}
