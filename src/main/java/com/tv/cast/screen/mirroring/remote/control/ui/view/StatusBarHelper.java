package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar helpers: a transparent status bar the content is drawn under, top views padded by
 * its height, and dark ("light mode") status bar icons through MIUI's, Flyme's or the platform's
 * own switch. statusBarMode caches which switch worked: 0 not yet known, 1 MIUI, 2 Flyme,
 * 3 Android M API.
 */
public class StatusBarHelper {
    /** System properties that name the ROM: MIUI's version name, then the build's display id. */
    public static final String[] romKeys = {"ro.miui.ui.version.name", "ro.build.display.id"};
    /** MIUI's version in lower case ("v9", "v12"), or "" on another ROM. */
    public static String romVersion = getSystemProperty(romKeys[0]).toLowerCase();
    public static int statusBarMode;

    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Below Android 6 only MIUI and Flyme can darken the status bar icons. */
    public static boolean shouldSkipLightMode() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && romVersion.isEmpty()
                && !getSystemProperty(romKeys[1]).toLowerCase().contains("flyme");
    }

    /** MIUI's extra window flag for dark status bar icons; false when this is not MIUI. */
    public static boolean setMiuiLightMode(Window window, boolean light) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, light ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Flyme's window flag for dark status bar icons; false when this is not Flyme. */
    public static boolean setFlymeLightMode(Window window, boolean light) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, light ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The platform's light status bar flag (Android 6 and up). */
    public static void setAndroidLightMode(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A transparent status bar with the content laid out under it. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** {@link #setTransparent}, with the normal system UI in place of any full-screen flags. */
    public static void applyDefaultStyle(Activity activity) {
        setTransparent(activity);
        AppUtils.applyNormalSystemUi(activity);
    }

    /** Moves the view's content down by the status bar's height (its top padding grows). */
    public static void fitStatusBar(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

}
