/*
 * Each test starts from a MainActivity set up and idled in setUp, clicks a view by id and reads
 * the result from Robolectric's records. These are main's next started intent, the latest dialog
 * or toast, and the application's stopped services. Permission prompts are answered by
 * answerPermission, which dispatches a permission result into the activity, and the drawer is
 * moved with settle. Tests that connect a TV write the discovery TV property and
 * ConnectionManager's connected device, both of which tearDown clears.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DialogButton;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PermissionTask;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PrivacyPolicyState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start and the main screen's jobs: each button, shortcut and drawer item reaches its screen,
 * dialog or intent; back and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs what main posts while starting, so each test begins from its settled screen.
        idle();
    }

    @After
    public void tearDown() {
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        // ConnectionManager's singleton outlives the test, so a device set here would otherwise
        // still be there in the next setUp.
        ConnectionManager.getInstance().connectedDevice = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawer slide to its end: frames go by, each one scrolling it as a draw would. */
    private void settle() {
        // 40 frames of 25 ms give the drawer 1 s of looper time to finish its slide.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            main.mDrawerLayout.computeScroll();
        }
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private Intent next() {
        // Taking the intent from main's shadow consumes it, so consecutive calls see consecutive
        // starts.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent clickAndNext(int id) {
        click(id);
        return next();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashHandsOverToMainWithinItsTimeout() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = null;
        // 60 steps of 250 ms cap the wait at the 15 s the failure message names.
        for (int i = 0; i < 60 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            started = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing within 15 s", started);
        assertEquals(MainActivity.class.getName(), className(started));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mediaButtonsOpenTheMediaListOnGrant() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the per-type media permissions and READ_EXTERNAL_STORAGE are granted, so no prompt
        // appears whichever set the activity asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Pairs of button id and the intent_media_type it must send: photo 0, video 2, audio 3.
        int[][] buttons = {{R.id.llc_btn_photo, 0}, {R.id.llc_btn_video, 2}, {R.id.llc_btn_audio, 3}};
        for (int[] button : buttons) {
            Intent intent = clickAndNext(button[0]);
            assertEquals(LocalMediaResourcesActivity.class.getName(), className(intent));
            assertEquals(button[1], intent.getIntExtra("intent_media_type", -1));
        }
    }

    /**
     * The request answered last; getLastRequestedPermission keeps returning it, so comparing
     * against it tells a new request from an old one.
     */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    /** Answers a new permission request as the system's permission activity does, with its result. */
    private void answerPermission(int result) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue("no permission was asked for", request != null && request != answered);
        answered = request;
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // The result goes in under the key Activity uses for permission results, with one result
        // entry, so it suits single-permission requests.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        idle();
    }

    private boolean mediaListOpened() {
        boolean opened = false;
        // Drains every queued start, leaving the queue empty; starts without a component, such as
        // implicit intents, never count as the media list.
        for (Intent started = next(); started != null; started = next()) {
            opened |= started.getComponent() != null && LocalMediaResourcesActivity.class.getName().equals(className(started));
        }
        return opened;
    }

    @Test
    public void firstRefusalExplainsWhyOkAsksAgainCancelOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        String permission = Manifest.permission.READ_MEDIA_VIDEO;
        // Denied with the rationale flag set, so after a refusal the PermissionX explanation
        // dialog appears.
        shadowOf(app).denyPermissions(permission);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        // The phone's own permission group, which the explanation names; Robolectric knows only a few groups.
        android.content.pm.PermissionGroupInfo group = new android.content.pm.PermissionGroupInfo();
        group.name = "android.permission-group.READ_MEDIA_VISUAL";
        group.packageName = "android";
        // Label and icon are looked up by name among the framework's resources; getIdentifier
        // gives 0 where a name is missing.
        group.labelRes = android.content.res.Resources.getSystem().getIdentifier("permgrouplab_readMediaVisual", "string", "android");
        group.icon = android.content.res.Resources.getSystem().getIdentifier("perm_group_read_media_visual", "drawable", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(group);

        click(R.id.llc_btn_video);
        answerPermission(PackageManager.PERMISSION_DENIED);
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        android.widget.TextView reason = explain.findViewById(com.permissionx.guolindev.R.id.messageText);
        assertEquals(main.getString(R.string.permission_reason), reason.getText().toString());
        ((com.permissionx.guolindev.dialog.RationaleDialog) explain).getNegativeButton().performClick();
        // In the first round, refusing and then cancelling the explanation opens no screen and
        // leaves PermissionTask.requesting false, so a later click may ask again.
        idle();
        assertFalse(explain.isShowing());
        assertFalse(mediaListOpened());
        assertFalse(PermissionTask.requesting);

        click(R.id.llc_btn_video);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // In the second round, the explanation's positive button asks once more, and
        // answerPermission's check proves a new request was made.
        explain = ShadowDialog.getLatestDialog();
        ((com.permissionx.guolindev.dialog.RationaleDialog) explain).getPositiveButton().performClick();
        idle();
        // The grant is also set in the shadow application so a later permission check agrees with
        // the granted answer.
        shadowOf(app).grantPermissions(permission);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent opened = next();
        assertEquals(LocalMediaResourcesActivity.class.getName(), className(opened));
        assertEquals(2, opened.getIntExtra("intent_media_type", -1));
    }

    @Test
    public void mirrorSearchAndHelpOpenTheirScreens() {
        assertEquals(ScreenMirrorActivity.class.getName(), className(clickAndNext(R.id.btn_mirror)));
        assertEquals(WebBrowseActivity.class.getName(), className(clickAndNext(R.id.v_search_bg)));
        // Both v_search_bg and v_cast_bg open the browser.
        assertEquals(WebBrowseActivity.class.getName(), className(clickAndNext(R.id.v_cast_bg)));
        assertEquals(HelpActivity.class.getName(), className(clickAndNext(R.id.iv_help)));
    }

    @Test
    public void shortcutsOpenBookmarksHistoryAndSites() {
        // The RecyclerView makes its item views only when measured and laid out, which nothing
        // else does here; 1080 px wide and up to 1920 high holds all four shortcuts.
        main.mRvIcon.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        main.mRvIcon.layout(0, 0, 1080, main.mRvIcon.getMeasuredHeight());
        assertEquals(4, main.mRvIcon.getChildCount());
        Intent[] intents = new Intent[4];
        for (int i = 0; i < 4; i++) {
            main.mRvIcon.getChildAt(i).findViewById(R.id.iv_icon_bg).performClick();
            intents[i] = next();
        }
        // The order is bookmarks, history, Google, Facebook. getBooleanExtra's default of true on
        // the history intent means only an explicit false passes.
        assertEquals(BookMarkHistoryActivity.class.getName(), className(intents[0]));
        assertTrue(intents[0].getBooleanExtra("IS_BOOK_MARK", false));
        assertFalse(intents[1].getBooleanExtra("IS_BOOK_MARK", true));
        assertEquals(WebBrowseActivity.class.getName(), className(intents[2]));
        assertEquals("https://www.google.com", intents[2].getStringExtra("URL_FROM_MAIN"));
        assertEquals("https://www.facebook.com", intents[3].getStringExtra("URL_FROM_MAIN"));
    }

    @Test
    public void connectButtonsOpenThePickerAndSurpriseItsDialog() {
        // Both iv_menu_connect and iv_connected open the device picker; it is dismissed between
        // checks so each click shows a new one.
        click(R.id.iv_menu_connect);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SearchDeviceDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.iv_connected);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SearchDeviceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.lav_surprise);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NativeAdDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private void wifi(NetworkInfo.State state) {
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // This is the broadcast the system sends when wifi changes: type 1 is wifi, subtype 0,
        // available, and the detailed state follows the simple one.
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                1, 0, true, state));
        main.sendBroadcast(intent);
        idle();
    }

    @Test
    public void wifiChangeReachesThePickerAndReconnects() throws Exception {
        // The property gives discovery one TV, found in getCompatibleDevices by its address.
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "Living Room@127.0.0.2/webOS TV");
        DiscoveryManager.getInstance().start();
        ConnectableDevice tv = DiscoveryManager.getInstance().getCompatibleDevices().get("127.0.0.2");
        ConnectionManager.getInstance().connectedDevice = tv;
        click(R.id.iv_menu_connect);
        SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        // Cleared so the disconnect broadcast below is acted on rather than skipped.
        main.ignoreNextWifiChange = false;
        wifi(NetworkInfo.State.DISCONNECTED);
        // Disconnected, the picker hides its device list and shows its wifi message; connected, it
        // does the reverse.
        assertEquals(View.VISIBLE, picker.mWifiDisconnect.getVisibility());
        assertEquals(View.GONE, picker.mRvWifi.getVisibility());
        wifi(NetworkInfo.State.CONNECTED);
        assertEquals(View.GONE, picker.mWifiDisconnect.getVisibility());
        assertEquals(View.VISIBLE, picker.mRvWifi.getVisibility());
        // Reconnecting runs off the main thread, so this waits up to 100 × 20 ms = 2 s of real
        // time.
        for (int i = 0; i < 100 && !tv.isConnected(); i++) {
            Thread.sleep(20);
        }
        assertTrue("the TV was not connected again", tv.isConnected());
    }

    @Test
    public void drawerHowShareFeedbackMoreAndPrivacy() {
        click(R.id.iv_more);
        settle();
        // iv_more opens the drawer; settle lets the slide finish before the check.
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(HelpActivity.class.getName(), className(clickAndNext(R.id.cl_menu_how)));

        Intent chooser = clickAndNext(R.id.cl_menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The chooser wraps the share intent, whose text starts with share_text_message and ends
        // with the store link built from the package name.
        assertTrue(text, text.startsWith(main.getString(R.string.share_text_message)));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));

        Intent mail = clickAndNext(R.id.cl_menu_feed);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // Feedback is a mailto: intent; subject and body carry app, version, model and SDK,
        // separated by \r\n.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("App: " + main.getPackageName() + ";\r\nVersionCode: "));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Model:" + Build.MODEL + ";\r\nSDK:" + Build.VERSION.SDK_INT));

        Intent store = clickAndNext(R.id.cl_more);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first click records a market: search intent. Once unresolved starts throw and no
        // store app handles it, the second click shows not_install_gp.
        assertTrue(store.getDataString().startsWith("market://search?q="));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.cl_more);
        assertEquals(main.getString(R.string.not_install_gp), ShadowToast.getTextOfLatestToast());

        click(R.id.cl_menu_privacy);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof BaseDialog);
        // The privacy dialog is a BaseDialog holding a PrivacyPolicyState view somewhere in its
        // tree; its positive button closes it.
        assertNotNull(findPrivacyState(privacy.getWindow().getDecorView()));
        ((BaseDialog) privacy).getActionButton(DialogButton.POSITIVE).performClick();
        idle();
        assertFalse(privacy.isShowing());
    }

    /**
     * Depth-first in child order; returns the first match, or null when the tree has none.
     */
    private static PrivacyPolicyState findPrivacyState(View view) {
        if (view instanceof PrivacyPolicyState) {
            return (PrivacyPolicyState) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                PrivacyPolicyState found = findPrivacyState(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void backClosesTheDrawerThenLeavesAndLeavingStopsTheServiceAndTheTv() {
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "Living Room@127.0.0.2/webOS TV");
        DiscoveryManager.getInstance().start();
        ConnectableDevice tv = DiscoveryManager.getInstance().getCompatibleDevices().get("127.0.0.2");
        // A connected TV, so leaving can be shown to disconnect it.
        tv.connect();
        ConnectionManager.getInstance().connectedDevice = tv;

        click(R.id.iv_more);
        settle();
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        // The first back closes the open drawer and stays; only the second finishes.
        main.onBackPressed();
        settle();
        assertFalse(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());

        // The loop condition itself consumes each recorded stop.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // the back presses stopped it too; only the stop on leaving counts here
        }
        // Destroying main stops CastForegroundService, disconnects the TV and clears the connected
        // device.
        controller.pause().stop().destroy();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(CastForegroundService.class.getName(), className(stopped));
        assertFalse(tv.isConnected());
        assertNull(ConnectionManager.getInstance().connectedDevice);
    }
}
