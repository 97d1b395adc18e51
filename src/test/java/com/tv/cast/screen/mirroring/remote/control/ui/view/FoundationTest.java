/*
 * Covers app start-up, the media permission gate and a filtered package-fragment provider. The TV
 * list is put in a system property before the tests, so the discovery started by MyApplication can
 * read it. Static flags and the property are cleared after each test.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.connectsdk.discovery.DiscoveryManager;
import com.gardelia.to.tv.screen.mirroring.smart.view.MyApplication;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.HelpActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.name.FqName;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /**
     * Runs before the first test's application is created, so its discovery sees the two TVs.
     */
    @BeforeClass
    public static void tvs() {
        // Read by the discovery that MyApplication starts.
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "Living Room@127.0.0.2/DLNA;Bedroom@127.0.0.3/webOS TV");
    }

    @After
    public void clear() {
        // PermissionTask.requesting is static, so a test that ends mid-request would otherwise
        // leave it set for the next test.
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        PermissionTask.requesting = false;
    }

    @Test
    public void applicationStartsTrackersAndDiscovery() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The two entries separated by ';' give two devices.
        assertEquals(2, DiscoveryManager.getInstance().getCompatibleDevices().size());

        // setup() runs create, start and resume once each, which gives the counts of 1.
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        assertEquals(1, app.createdCount);
        assertEquals(1, app.startedCount);
        assertEquals(1, app.resumedCount);
        assertEquals(2, ActivityTracker.currentState);
        assertSame(controller.get(), ActivityRecorder.instance.current.get());
        controller.pause();
        assertEquals(2, app.activityState);
        // The tracker's change after pause is posted with a delay: it reads 3 only after 800 ms of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(3, ActivityTracker.currentState);
        controller.stop().destroy();
        assertEquals(5, ActivityTracker.currentState);
    }

    @Test
    public void grantedMediaPermissionOpensTheMediaListAndRefusedOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains any activities that setup started, so the checks below see only what the clicks
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.llc_btn_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system dialog answers "refused".
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_VIDEO}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After a refusal the flag is cleared, so another request can start.
        assertFalse(PermissionTask.requesting);
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains(LocalMediaResourcesActivity.class.getName()));
        }

        // With the permission already granted, the click opens the list without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.llc_btn_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PermissionTask.requesting);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalMediaResourcesActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(2, next.getIntExtra("intent_media_type", -1));
    }

    @Test
    public void filteredProviderIsEmptyOnlyWhenNoFragmentPassesTheFilter() {
        PackageFragment app = () -> new FqName("com.tv.cast");
        PackageFragment other = () -> new FqName("org.other");
        // The delegate says it is not empty and contains no package, and only its iterator yields
        // fragments. So the filtered provider's answer can only come from iterating and filtering.
        PackageFragmentProvider delegate = new PackageFragmentProvider() {
            public PackageFragment getPackageFragment(FqName fqName) {
                return null;
            }

            public boolean containsPackage(FqName fqName) {
                return false;
            }

            public boolean isEmpty() {
                return false;
            }

            public Iterator<PackageFragment> iterator() {
                return Arrays.asList(other, app).iterator();
            }
        };
        // "com." matches com.tv.cast even though org.other comes first, so the result is not
        // empty. "net." matches neither fragment, so the result is empty.
        assertFalse(new FilteredPackageFragmentProvider(delegate, name -> name.asString().startsWith("com.")).isEmpty());
        assertTrue(new FilteredPackageFragmentProvider(delegate, name -> name.asString().startsWith("net.")).isEmpty());
    }
}
