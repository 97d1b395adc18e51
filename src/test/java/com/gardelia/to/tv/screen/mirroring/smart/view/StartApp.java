/*
 * Finds the app's launcher activity through the package manager, builds it under Robolectric, then
 * moves the main looper on in 250 ms steps. Whenever the current activity has started another,
 * that one is built in its place. The loop ends when the front activity is no longer the launcher
 * class, so it follows one hand-over only, or after 120 steps (30 s of looper time). The final
 * front activity's decor view is then walked by printTexts and drawn into a PNG under target.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: launches the app under Robolectric from the launcher activity that
 * the manifest names, runs the main looper until the splash has handed over, prints the activity
 * in front and the texts on its screen, and saves a screenshot of it.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is limited to this package, so only the app's own launcher entry can match;
        // with no match info is null and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity front = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println("Started: " + front.getClass().getName());
        for (int i = 0; i < 120 && front.getClass().getName().equals(info.activityInfo.name); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // getNextStartedActivity takes the recorded start off the queue; building from that
            // same intent hands the new activity the extras the splash put in it.
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        // Runs what the last activity posted during setup, so the printed texts and the screenshot
        // show it settled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which follows the @Config qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE is skipped with its whole subtree, so
     * a visible TextView inside a GONE container prints nothing, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
