package com.gardelia.to.tv.screen.mirroring.smart.view;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioCache;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the photo and music tests: media files with their MediaStore rows, Wi-Fi, a
 * stand-in TV connected the way the device picker connects it, screens started from their intents
 * (and torn down after the test), waiting for the loaders' background work.
 */
public class MediaTestSupport {
    private static final String TV = "Living Room@127.0.0.2/webOS TV";
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    public MediaTestSupport() {
        MediaStoreFake.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The device picker's first tap asks for a rating instead of casting.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("THE_FIRST_TIME_ENTER_RATE", false).commit();
    }

    /** Writes a file under the app's files dir and inserts its MediaStore row; returns the row's URI. */
    public Uri addMedia(Uri table, String relativePath, String mimeType, ContentValues extra) throws IOException {
        File file = new File(app.getFilesDir(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues values = extra == null ? new ContentValues() : new ContentValues(extra);
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        return app.getContentResolver().insert(table, values);
    }

    /** Turns Wi-Fi on: the app casts and searches for TVs only on Wi-Fi. */
    public static void wifi() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Puts the stand-in TV that the setting names on the network (Wi-Fi on) and returns it, not connected. */
    public static ConnectableDevice tvOnNetwork(String setting) {
        wifi();
        System.setProperty(DiscoveryManager.TVS_PROPERTY, setting);
        DiscoveryManager.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
        return DiscoveryManager.getInstance().getCompatibleDevices().values().iterator().next();
    }

    /** The stand-in TV that the setting names, connected as DeviceClickListener connects the picked device. */
    public static ConnectableDevice connectedTv(String setting) {
        ConnectableDevice tv = tvOnNetwork(setting);
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.mediaPlayer = tv.getCapability(MediaPlayer.class);
        manager.mediaControl = tv.getCapability(MediaControl.class);
        manager.volumeControl = tv.getCapability(VolumeControl.class);
        manager.connectedDevice = tv;
        tv.connect();
        shadowOf(Looper.getMainLooper()).idle();
        return tv;
    }

    public ConnectableDevice tvOnNetwork() {
        return tvOnNetwork(TV);
    }

    public ConnectableDevice connectedTv() {
        return connectedTv(TV);
    }

    public <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the screen the activity asked for last. */
    public Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background loaders post their results to it). */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lays the view out on a phone-sized screen, so that a list makes its rows. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * Clicks the view and runs the main looper (ButterKnife's click listeners take one click per
     * looper turn).
     */
    public void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out and clicks its row at position. */
    public void clickRow(RecyclerView list, int position) {
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Ends the started screens and clears the static state the screens share. */
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        DiscoveryManager.getInstance().stop();
        EventBus.getDefault().removeAllStickyEvents();
        ConnectionManager.instance = null;
        AppUtils.currentCastItem = null;
        AppUtils.castingVideo = null;
        AudioCache.musicList = null;
        AudioCache.currentItem = null;
        AudioCache.listType = 0;
        SearchDeviceDialog.dismissCallback = null;
    }
}
