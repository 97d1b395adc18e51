/*
 * Exercises SearchDeviceDialog end to end on MainActivity. openPicker writes a TV list to
 * DiscoveryManager.TVS_PROPERTY in name@address/type form, optionally ending in :pin= or :confirm,
 * starts discovery and taps the connect menu to show the picker. Tests then tap rows laid out by
 * row() and check ConnectionManager, the ConnectableDevice returned by tv(), and the picker's
 * views through pairing, disconnecting, rescanning, Wi-Fi changes, the rating prompt and the close
 * callback. Wi-Fi is switched on before each test, and static state in five classes is reset after
 * each.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.MyApplication;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastDeviceCallback;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;

/**
 * The device picker as the user meets it: opened from the main screen's connect button, over the
 * stand-in TVs that the setting connectsdk.tvs names.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceDialogTest {
    private static final String TWO_TVS = "Living Room@127.0.0.2/Roku;Bedroom@127.0.0.3/webOS TV";

    /**
     * Set by openPicker or the casting test; used to launch the picker and to send network
     * broadcasts.
     */
    private MainActivity main;

    @Before
    public void wifiOn() {
        MediaTestSupport.wifi();
    }

    @After
    public void reset() {
        // Every field reset here is static and would otherwise carry a connection, cast item,
        // callback or shown-once flag into the next test.
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        ConnectionManager.instance = null;
        AppUtils.currentCastItem = null;
        AppUtils.castingVideo = null;
        SearchDeviceDialog.dismissCallback = null;
        RatingDialog.closeListener = null;
        MyApplication.devicePickerClosedOnce = false;
    }

    @Test
    public void listsTheTvsAndATapConnects() {
        SearchDeviceDialog picker = openPicker(TWO_TVS);
        assertEquals(2, picker.mRvWifi.getAdapter().getItemCount());
        assertEquals("Living Room", text(row(picker, 0), R.id.tv_device_name));
        assertEquals("Roku", text(row(picker, 0), R.id.tv_device_type));
        assertEquals("Bedroom", text(row(picker, 1), R.id.tv_device_name));
        assertEquals("webOS TV", text(row(picker, 1), R.id.tv_device_type));
        assertEquals(View.GONE, picker.mClEmpty.getVisibility());

        // Tapping Bedroom connects it, and only its row then shows the disconnect button.
        row(picker, 1).performClick();
        idle();
        ConnectableDevice bedroom = tv("127.0.0.3");
        assertTrue(bedroom.isConnected());
        assertSame(bedroom, ConnectionManager.getInstance().connectedDevice);
        assertEquals(View.VISIBLE, row(picker, 1).findViewById(R.id.tv_btn_disconnect).getVisibility());
        assertEquals(View.GONE, row(picker, 0).findViewById(R.id.tv_btn_disconnect).getVisibility());

        // Picking another TV drops the first one.
        row(picker, 0).performClick();
        idle();
        assertTrue(tv("127.0.0.2").isConnected());
        assertFalse(bedroom.isConnected());
        // The dropped TV no longer holds the picker's listener, so its later events don't reach
        // the picker.
        assertFalse(bedroom.getListeners().contains(picker.deviceListener));
    }

    @Test
    public void aPinTvRefusesTheWrongPinAndConnectsWithTheRightOne() {
        // The :pin=1234 suffix makes this TV ask for a PIN before it connects.
        SearchDeviceDialog picker = openPicker("Den@127.0.0.4/webOS TV:pin=1234");
        ConnectableDevice den = tv("127.0.0.4");
        row(picker, 0).performClick();
        idle();
        assertTrue(picker.pairingCodeDialog.isShowing());
        // A wrong PIN leaves the TV unconnected, so the row is tapped again to get a fresh prompt.
        enterPin(picker, "9999");
        assertFalse(den.isConnected());
        assertNull(ConnectionManager.getInstance().connectedDevice);

        row(picker, 0).performClick();
        idle();
        assertTrue(picker.pairingCodeDialog.isShowing());
        enterPin(picker, "1234");
        assertTrue(den.isConnected());
        assertFalse(picker.pairingCodeDialog.isShowing());
    }

    @Test
    public void aConfirmTvShowsThePromptUntilConfirmedOnTheTv() {
        // :confirm makes the TV wait for approval on the TV itself, shown in the picker as
        // pairingDialog.
        SearchDeviceDialog picker = openPicker("Hall@127.0.0.5/webOS TV:confirm");
        ConnectableDevice hall = tv("127.0.0.5");
        row(picker, 0).performClick();
        idle();
        assertTrue(picker.pairingDialog.isShowing());
        assertFalse(hall.isConnected());

        // Plays the user's approval on the TV, which completes the connection and closes the
        // prompt.
        hall.confirmPairingOnTv();
        idle();
        assertTrue(hall.isConnected());
        assertFalse(picker.pairingDialog.isShowing());
    }

    @Test
    public void disconnectAndRescan() {
        SearchDeviceDialog picker = openPicker(TWO_TVS);
        row(picker, 0).performClick();
        idle();
        ConnectableDevice living = tv("127.0.0.2");
        assertTrue(living.isConnected());

        // Disconnecting clears connectedDevice and hides the row's disconnect button.
        row(picker, 0).findViewById(R.id.tv_btn_disconnect).performClick();
        idle();
        assertFalse(living.isConnected());
        assertNull(ConnectionManager.getInstance().connectedDevice);
        assertEquals(View.GONE, row(picker, 0).findViewById(R.id.tv_btn_disconnect).getVisibility());

        // Refresh animates the icon while rescanning; after idle the same two TVs are listed
        // again.
        picker.findViewById(R.id.iv_refresh).performClick();
        assertNotNull(picker.mIvRefresh.getAnimation());
        idle();
        assertEquals(2, picker.mRvWifi.getAdapter().getItemCount());
        assertEquals("Living Room", text(row(picker, 0), R.id.tv_device_name));
    }

    @Test
    public void noTvShowsTheEmptyStateAndWifiOffItsOwn() {
        // null leaves the property unset, so discovery finds no TV.
        SearchDeviceDialog picker = openPicker(null);
        assertEquals(0, picker.mRvWifi.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.mClEmpty.getVisibility());
        assertEquals(View.GONE, picker.mWifiDisconnect.getVisibility());

        // The first network change after registering is the current state; the second is a change.
        Intent wifiOff = new Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.DISCONNECTED));
        // Only the second send counts as Wi-Fi going off; the Wi-Fi-off view then shows, the list
        // hides and the empty state stays.
        main.sendBroadcast(wifiOff);
        main.sendBroadcast(wifiOff);
        idle();
        assertEquals(View.VISIBLE, picker.mWifiDisconnect.getVisibility());
        assertEquals(View.GONE, picker.mRvWifi.getVisibility());
        assertEquals(View.VISIBLE, picker.mClEmpty.getVisibility());
    }

    @Test
    public void wifiBackReconnectsTheChosenTv() throws InterruptedException {
        SearchDeviceDialog picker = openPicker(TWO_TVS);
        row(picker, 0).performClick();
        idle();
        picker.findViewById(R.id.iv_close).performClick();
        idle();
        ConnectableDevice living = tv("127.0.0.2");
        living.disconnect(); // the Wi-Fi drop took the connection
        idle();
        // Kept to check that reconnecting leaves System.in untouched.
        InputStream in = System.in;

        Intent wifiBack = new Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        main.sendBroadcast(wifiBack); // the current state, ignored
        main.sendBroadcast(wifiBack);
        idle();
        // Idling alone does not finish the reconnection, so this polls up to 100 times 50 ms,
        // about five seconds.
        for (int i = 0; i < 100 && !living.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(living.isConnected());
        assertSame(living, ConnectionManager.getInstance().connectedDevice);
        assertSame(in, System.in);
    }

    @Test
    public void theRatingDialogShowsAfterTheFirstPickOnly() {
        SearchDeviceDialog picker = openPicker(TWO_TVS);
        row(picker, 0).performClick();
        idle();
        // The first successful pick brings up the rating dialog on top of the picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        idle();

        row(picker, 1).performClick();
        idle();
        assertTrue(tv("127.0.0.3").isConnected());
        // Across both picks only one RatingDialog was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RatingDialog).count());
    }

    @Test
    public void closingRunsTheCallbackEachTime() {
        int[] calls = {0};
        SearchDeviceDialog picker = openPicker(TWO_TVS);
        // Closes the menu-opened picker so the two launches below are the only ones counted.
        picker.dismiss();
        // First close: the callback runs directly.
        SearchDeviceDialog.launch(main, () -> calls[0]++);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Later closes go through the interstitial first (none loaded here), then the callback.
        SearchDeviceDialog.launch(main, () -> calls[0]++);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idle();
        // Both closes reached the callback.
        assertEquals(2, calls[0]);
    }

    @Test
    public void thePickCastsTheWaitingVideo_andTheServiceNotificationOpensTheApp() {
        // Discovery is set up by hand instead of through openPicker, because this picker must be
        // launched with a CastDeviceCallback rather than from the menu.
        System.setProperty(DiscoveryManager.TVS_PROPERTY, TWO_TVS);
        DiscoveryManager.getInstance().start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the video list's resolution dialog does: the video waits while the picker is open.
        MediaItem video = new MediaItem();
        video.url = "http://127.0.0.1:9/clip.mp4";
        video.mimeType = "video/mp4";
        video.title = "Clip";
        AppUtils.currentCastItem = video;
        SearchDeviceDialog.launch(main, new CastDeviceCallback(main, video));
        idle();
        SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        // Picking Bedroom connects it; the rating prompt from this first pick is closed before the
        // cast is checked.
        row(picker, 1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick(); // the rating dialog
        idle();

        assertFalse(picker.isShowing());
        ConnectableDevice bedroom = tv("127.0.0.3");
        assertEquals(video.url, bedroom.getMediaUrl());
        assertEquals("video/mp4", bedroom.getMediaMimeType());

        // The TV took it: the remote opens and starts the foreground service while casting.
        Intent remote = shadowOf(main).getNextStartedActivity();
        assertEquals(CastControllerActivity.class.getName(), remote.getComponent().getClassName());
        // Building the remote screen from the captured intent is what starts the foreground
        // service.
        Robolectric.buildActivity(CastControllerActivity.class, remote).setup();
        Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CastForegroundService.class.getName(), serviceIntent.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1; the service then posts its foreground
        // notification, whose tap opens MainActivity.
        CastForegroundService service = Robolectric.buildService(CastForegroundService.class, serviceIntent)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private SearchDeviceDialog openPicker(String tvs) {
        if (tvs != null) {
            System.setProperty(DiscoveryManager.TVS_PROPERTY, tvs);
        }
        DiscoveryManager.getInstance().start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_menu_connect).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (SearchDeviceDialog) dialog;
    }

    private void enterPin(SearchDeviceDialog picker, String pin) {
        // The PIN field is found by type in the prompt's view tree, then the positive button
        // submits it.
        find(picker.pairingCodeDialog.getWindow().getDecorView(), EditText.class).setText(pin);
        picker.pairingCodeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ConnectableDevice tv(String address) {
        // Looks the device up by its address, the key of getCompatibleDevices.
        return DiscoveryManager.getInstance().getCompatibleDevices().get(address);
    }

    private static View row(SearchDeviceDialog picker, int position) {
        // Width exactly 1080 and height at most 1920; findViewByPosition only returns rows that
        // have been laid out.
        picker.mRvWifi.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        picker.mRvWifi.layout(0, 0, 1080, picker.mRvWifi.getMeasuredHeight());
        return picker.mRvWifi.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, returning the first match in child order, or null when the tree holds none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
