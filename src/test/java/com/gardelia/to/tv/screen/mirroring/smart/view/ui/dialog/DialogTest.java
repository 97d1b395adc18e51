/*
 * Opens each of the app's small dialogs from its real trigger on a Robolectric activity and checks
 * how it shows and closes: HelpDialog from the help screen, ScreenMirrorDialog from the mirror
 * screen's info icon, StopCastDialog through launch, and RatingDialog through showIfNeeded. Clicks
 * leave work queued on the main looper, so each step is followed by idle() before isShowing is
 * checked.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.HelpActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.ScreenMirrorActivity;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /**
     * Runs all pending main-thread work so dismissals and started activities are visible to the
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpScreenConnectOpensHelpDialogAndCheckClosesIt() {
        Activity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        activity.findViewById(R.id.tv_connect).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HelpDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_check).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mirrorScreenInfoOpensScreenMirrorDialogWithItsMessages() {
        Activity activity = Robolectric.buildActivity(ScreenMirrorActivity.class).setup().get();
        activity.findViewById(R.id.iv_info).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ScreenMirrorDialog && dialog.isShowing());
        // The first message line joins two strings with " & ".
        assertEquals(activity.getString(R.string.screen_mirror_show_text_one) + " & " + activity.getString(R.string.screen_mirror_show_text_two),
                ((TextView) dialog.findViewById(R.id.tv_message_one)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stopCastButtonsReachTheListenerAndClose() {
        Activity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        StopCastDialog.StopCastListener listener = new StopCastDialog.StopCastListener() {
            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onSure() {
                heard.add("sure");
            }
        };
        // Cancel first, then sure; each button gets a newly launched dialog because its click
        // closes the one before, and the listener must hear them in that order.
        for (int button : new int[]{R.id.cancel_btn, R.id.sure_btn}) {
            StopCastDialog.launch(activity, listener);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof StopCastDialog && dialog.isShowing());
            dialog.findViewById(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("cancel", "sure"), heard);
    }

    @Test
    public void ratingDialogShowsOnceAndAHighRatingOpensTheStore() {
        Activity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // An array so the lambda can change the count.
        int[] dismissed = {0};
        RatingDialog.showIfNeeded(activity, () -> dismissed[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        RatingBar bar = dialog.findViewById(R.id.tv_rate);
        // Calls the listener directly with fromUser true, as a user setting five stars would.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5f, true);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed[0]);
        // A high rating records remote_has_rated and opens the app's store page.
        assertTrue(PrefUtils.getBoolean(activity, "remote_has_rated", false));
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // Second time: no dialog, the callback runs at once.
        RatingDialog.showIfNeeded(activity, () -> dismissed[0]++);
        // The same latest dialog means no new one was shown, yet the callback ran again, making
        // two calls.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(2, dismissed[0]);
    }
}
