/*
 * Base screen that applies a light status-bar mode, inflates the subclass layout, binds views with
 * ButterKnife and then runs the subclass `initView` and `initData` hooks, in that order. The
 * status-bar style found to work is cached in `StatusBarHelper.statusBarMode`, so it is shared by
 * later activities. Each instance is registered on the default EventBus from `onStart` until
 * `onStop`.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.common;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;
import org.greenrobot.eventbus.Subscribe;
import com.tv.cast.screen.mirroring.remote.control.ui.view.UiHost;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements UiHost {
    public BaseActivity() {
    }

    /**
     * Returns the layout resource id of this screen.
     *
     * @return layout resource id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * The request code 596 is the value that `onActivityResult` receives when the started activity
     * returns.
     */
    public void launchActivity(Class<?> activity) {
        startActivityForResult(new Intent(this, activity), 596);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!StatusBarHelper.shouldSkipLightMode()) {
            // Cached mode: 0 = not yet detected, 1 = MIUI, 2 = Flyme, 3 = Android M API
            int mode = StatusBarHelper.statusBarMode;
            // A nonzero cached mode reuses the style found earlier and skips detection.
            if (mode != 0) {
                if (mode == 1) {
                    StatusBarHelper.setMiuiLightMode(getWindow(), true);
                } else if (mode == 2) {
                    StatusBarHelper.setFlymeLightMode(getWindow(), true);
                } else if (mode == 3) {
                    StatusBarHelper.setAndroidLightMode(getWindow(), true);
                }
            } else {
                int sdk = Build.VERSION.SDK_INT;
                // The flag is true for rom versions "v5" to "v8" on any SDK, and for "v9" only
                // below M. For example, "v9" on SDK 23 gives false, so detection moves on to Flyme
                // and then the Android M path.
                boolean isOldMiui = ("v9".equals(StatusBarHelper.romVersion) && sdk < Build.VERSION_CODES.M)
                        || "v5".equals(StatusBarHelper.romVersion) || "v6".equals(StatusBarHelper.romVersion)
                        || "v7".equals(StatusBarHelper.romVersion) || "v8".equals(StatusBarHelper.romVersion);
                // The checks run in order and the first one that works is cached. If none works
                // (below M and neither setter succeeds), the mode stays 0 and detection runs again
                // when the next activity is created.
                if (isOldMiui && StatusBarHelper.setMiuiLightMode(getWindow(), true)) {
                    StatusBarHelper.statusBarMode = 1;
                } else if (StatusBarHelper.setFlymeLightMode(getWindow(), true)) {
                    StatusBarHelper.statusBarMode = 2;
                } else if (sdk >= Build.VERSION_CODES.M) {
                    // The return value is not checked here, so mode 3 is cached on every device at
                    // M or above that reaches this branch.
                    StatusBarHelper.setAndroidLightMode(getWindow(), true);
                    StatusBarHelper.statusBarMode = 3;
                }
            }
        }
        // `setupSystemUi` runs before the layout is set. Binding must come before `initView` so
        // that the annotated view fields are filled when the hooks use them.
        setupSystemUi();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Empty by default; a screen that sets up its own system bars overrides it.
     */
    @Override
    public void setupSystemUi() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while the screen is started. Each `register` is paired with
        // the `unregister` in `onStop`.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The type parameter erases to `Object`, so this method gives every subclass at least one
     * subscriber method, which EventBus registration requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(T info) {

    }

    /**
     * Because this is a sticky subscriber, a sticky event posted before registration is handed
     * over as soon as `onStart` registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public <T> void onStickyEvent(T info) {

    }
}
