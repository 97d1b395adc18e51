/*
 * Builds HelpActivity and ScreenMirrorActivity fresh in each test and reads the outcome of each
 * click from Robolectric's records. These are the latest dialog from ShadowDialog, the next
 * started intent, the latest toast and the activity's finishing flag. idle runs the main looper's
 * due tasks after each click, so posted work has landed before the asserts.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.HelpDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.ScreenMirrorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The help and screen-mirroring screens: they open from their class, their controls reach their
 * dialog or intent, and back leaves through the interstitial gate (no ad with the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndMirrorActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpConnectTipsOpenAndClose() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tv_connect).performClick();
        idle();
        // tv_connect shows a HelpDialog, and its tv_check closes it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HelpDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_check).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void helpLeavesByItsBackButtonAndTheBackKey() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.iv_back).performClick();
        idle();
        // The on-screen back and the back key both finish the activity.
        assertTrue(help.isFinishing());
        HelpActivity again = Robolectric.buildActivity(HelpActivity.class).setup().get();
        again.onBackPressed();
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void mirrorCastInfoSurpriseAndBack() {
        ScreenMirrorActivity mirror = Robolectric.buildActivity(ScreenMirrorActivity.class).setup().get();
        mirror.findViewById(R.id.iv_cast).performClick();
        idle();
        Intent started = shadowOf(mirror).getNextStartedActivity();
        // By default Robolectric only records an unresolved start. With checkActivities on it
        // throws instead, and no activity handles the cast-settings action here, so the second
        // click takes the path that shows the toast.
        assertEquals("android.settings.CAST_SETTINGS", started.getAction());
        shadowOf(mirror.getApplication()).checkActivities(true);
        mirror.findViewById(R.id.iv_cast).performClick();
        idle();
        assertEquals(mirror.getString(R.string.screen_mirror_show_text), ShadowToast.getTextOfLatestToast());

        mirror.findViewById(R.id.iv_info).performClick();
        idle();
        ScreenMirrorDialog info = (ScreenMirrorDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The info dialog's first message joins two strings with " & ".
        assertEquals(mirror.getString(R.string.screen_mirror_show_text_one) + " & "
                + mirror.getString(R.string.screen_mirror_show_text_two), info.mTvMessageOne.getText().toString());
        info.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(info.isShowing());

        mirror.findViewById(R.id.lav_surprise_mirror).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NativeAdDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        mirror.onBackPressed();
        idle();
        assertTrue(mirror.isFinishing());
    }

    @Test
    public void mirrorSeesASecondDisplayOnReturn() {
        ActivityController<ScreenMirrorActivity> controller = Robolectric.buildActivity(ScreenMirrorActivity.class).setup();
        ScreenMirrorActivity mirror = controller.get();
        // Only the default display exists at first; a second one is added while the activity is
        // stopped and is seen after restart and resume.
        assertFalse(mirror.wasSecondDisplayConnected);
        controller.pause().stop();
        // The qualifier string sets the new display's size.
        ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        controller.restart().resume();
        assertTrue(mirror.isSecondDisplayConnected());
    }
}
