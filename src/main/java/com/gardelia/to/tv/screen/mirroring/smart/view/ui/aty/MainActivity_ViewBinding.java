/*
 * Builds MainActivity's view bindings from the layout root `source` and sends clicks on twenty
 * views to the activity's single `onViewClicked` method. The constructor looks up each id and, for
 * most of them, casts the view to its widget type and stores it in a field of the target. Each
 * clickable view is also kept in this object's own `view…` fields, so that `unbind` can later
 * remove its listener. `unbind` may run only once: it clears the target's fields, detaches every
 * listener and drops all references.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.SettingNativeADView;

/**
 * Works as the activity's Unbinder. The constructor must run on the UI thread, and `unbind`
 * reverses everything the constructor set.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * While binding is active this is non-null. `unbind` sets it to null, and later calls use that
     * to detect that bindings were already cleared.
     */
    public MainActivity target;

    /**
     * This and the following `view…` fields hold each view that received a click listener. Some of
     * these views, such as the menu rows, are never stored on the target, so these fields are the
     * only way `unbind` can reach them.
     */
    public View viewIvMore;

    public View viewIvConnected;

    public View viewIvHelp;

    public View viewBtnMirror;

    public View viewBtnVideo;

    public View viewBtnPhoto;

    public View viewBtnAudio;

    public View viewIvMenuConnect;

    public View viewClCastPlay;

    public View viewIvCastPlay;

    public View viewLavSurprise;

    public View viewCastBg;

    public View viewSearchBg;

    public View viewMenuHow;

    public View viewMenuFeed;

    public View viewMenuShare;

    public View viewMenuPrivacy;

    public View viewClMore;

    public View viewBackCastWard;

    public View viewForCastWard;

    /**
     * Each step follows the same pattern: find the view by id, optionally cast it into a target
     * field, remember it, then attach a click listener. A missing id or a wrong widget type fails
     * right here, during binding, rather than at first use.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for every lookup. Only the `view…` fields keep a view
        // beyond the step that finds it.
        View view;
        // `findRequiredView` throws IllegalStateException when `source` has no view with this id.
        // The description string is used only to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        // `castView` checks the view against ImageView. A layout that uses another class for this
        // id fails with a message naming `mIvMore`.
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        viewIvMore = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // `onViewClicked` twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method and passes the clicked view. The target
                // must therefore tell the buttons apart from that argument alone.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_connected, "field 'mIvConnected' and method 'onViewClicked'");
        target.mIvConnected = Utils.castView(view, R.id.iv_connected, "field 'mIvConnected'", ImageView.class);
        viewIvConnected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
        target.mIvHelp = Utils.castView(view, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
        viewIvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with `findRequiredViewAsType` get no click listener, so no `view…` field is
        // kept for them.
        target.mRvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'mRvIcon'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_mirror, "field 'mBtnScreenCast' and method 'onViewClicked'");
        target.mBtnScreenCast = Utils.castView(view, R.id.btn_mirror, "field 'mBtnScreenCast'", ConstraintLayout.class);
        viewBtnMirror = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llc_btn_video, "field 'mBtnVideo' and method 'onViewClicked'");
        target.mBtnVideo = Utils.castView(view, R.id.llc_btn_video, "field 'mBtnVideo'", LinearLayoutCompat.class);
        viewBtnVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llc_btn_photo, "field 'mBtnPhone' and method 'onViewClicked'");
        target.mBtnPhone = Utils.castView(view, R.id.llc_btn_photo, "field 'mBtnPhone'", LinearLayoutCompat.class);
        viewBtnPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llc_btn_audio, "field 'mBtnAudio' and method 'onViewClicked'");
        target.mBtnAudio = Utils.castView(view, R.id.llc_btn_audio, "field 'mBtnAudio'", LinearLayoutCompat.class);
        viewBtnAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drawer is only stored on the target. Its menu rows are wired further down without
        // fields of their own on the activity.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_menu_connect, "field 'mIvMenuConnect' and method 'onViewClicked'");
        target.mIvMenuConnect = Utils.castView(view, R.id.iv_menu_connect, "field 'mIvMenuConnect'", ImageView.class);
        viewIvMenuConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCastPlayName = Utils.findRequiredViewAsType(source, R.id.cast_play_name, "field 'mCastPlayName'", MarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.cl_cast_play, "field 'mClCastPlay' and method 'onViewClicked'");
        target.mClCastPlay = Utils.castView(view, R.id.cl_cast_play, "field 'mClCastPlay'", ConstraintLayout.class);
        viewClCastPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cast_play, "field 'mIvCastPlay' and method 'onViewClicked'");
        target.mIvCastPlay = Utils.castView(view, R.id.iv_cast_play, "field 'mIvCastPlay'", ImageView.class);
        viewIvCastPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvCastType = Utils.findRequiredViewAsType(source, R.id.iv_cast_type, "field 'mIvCastType'", ImageView.class);
        // The settings ad view is only stored on the target here; no listener is attached to it.
        target.mSettingAd = Utils.findRequiredViewAsType(source, R.id.setting_ad, "field 'mSettingAd'", SettingNativeADView.class);
        view = Utils.findRequiredView(source, R.id.lav_surprise, "field 'mLavSurprise' and method 'onViewClicked'");
        target.mLavSurprise = Utils.castView(view, R.id.lav_surprise, "field 'mLavSurprise'", LottieAnimationView.class);
        viewLavSurprise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFrameBanner = Utils.findRequiredViewAsType(source, R.id.frame_main_banner, "field 'mFrameBanner'", FrameLayout.class);
        // This description names only a method. The background view is never stored on the target;
        // it exists here only to forward clicks.
        view = Utils.findRequiredView(source, R.id.v_cast_bg, "method 'onViewClicked'");
        viewCastBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search_bg, "method 'onViewClicked'");
        viewSearchBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four menu rows that follow (how, feed, share, privacy) are click-only as well, and
        // all go to the same handler.
        view = Utils.findRequiredView(source, R.id.cl_menu_how, "method 'onViewClicked'");
        viewMenuHow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_menu_feed, "method 'onViewClicked'");
        viewMenuFeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_menu_share, "method 'onViewClicked'");
        viewMenuShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_menu_privacy, "method 'onViewClicked'");
        viewMenuPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_more, "method 'onViewClicked'");
        viewClMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two cast-ward arrows are click-only too, and are the last views bound before the
        // constructor returns.
        view = Utils.findRequiredView(source, R.id.iv_back_cast_ward, "method 'onViewClicked'");
        viewBackCastWard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_for_cast_ward, "method 'onViewClicked'");
        viewForCastWard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds `target` already null and throws, instead of failing with a null
        // pointer on the cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work below, so this binding is marked as unbound even if
        // a later step throws.
        this.target = null;

        // These seventeen assignments null every target field the constructor set. The activity
        // then holds no views from this binding.
        target.mIvMore = null;
        target.mIvConnected = null;
        target.mIvHelp = null;
        target.mRvIcon = null;
        target.mBtnScreenCast = null;
        target.mBtnVideo = null;
        target.mBtnPhone = null;
        target.mBtnAudio = null;
        target.mDrawerLayout = null;
        target.mIvMenuConnect = null;
        target.mCastPlayName = null;
        target.mClCastPlay = null;
        target.mIvCastPlay = null;
        target.mIvCastType = null;
        target.mSettingAd = null;
        target.mLavSurprise = null;
        target.mFrameBanner = null;

        // Each anonymous listener captured `target`. Removing the listener before dropping the
        // reference stops a view that lives longer from keeping the activity reachable.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvConnected.setOnClickListener(null);
        viewIvConnected = null;
        viewIvHelp.setOnClickListener(null);
        viewIvHelp = null;
        viewBtnMirror.setOnClickListener(null);
        viewBtnMirror = null;
        viewBtnVideo.setOnClickListener(null);
        viewBtnVideo = null;
        viewBtnPhoto.setOnClickListener(null);
        viewBtnPhoto = null;
        viewBtnAudio.setOnClickListener(null);
        viewBtnAudio = null;
        viewIvMenuConnect.setOnClickListener(null);
        viewIvMenuConnect = null;
        viewClCastPlay.setOnClickListener(null);
        viewClCastPlay = null;
        viewIvCastPlay.setOnClickListener(null);
        viewIvCastPlay = null;
        viewLavSurprise.setOnClickListener(null);
        viewLavSurprise = null;
        viewCastBg.setOnClickListener(null);
        viewCastBg = null;
        viewSearchBg.setOnClickListener(null);
        viewSearchBg = null;
        viewMenuHow.setOnClickListener(null);
        viewMenuHow = null;
        viewMenuFeed.setOnClickListener(null);
        viewMenuFeed = null;
        viewMenuShare.setOnClickListener(null);
        viewMenuShare = null;
        viewMenuPrivacy.setOnClickListener(null);
        viewMenuPrivacy = null;
        viewClMore.setOnClickListener(null);
        viewClMore = null;
        viewBackCastWard.setOnClickListener(null);
        viewBackCastWard = null;
        viewForCastWard.setOnClickListener(null);
        viewForCastWard = null;
    }
}
