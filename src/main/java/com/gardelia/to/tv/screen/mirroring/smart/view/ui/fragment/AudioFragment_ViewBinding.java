/*
 * Butter Knife binder for AudioFragment. The constructor finds each bound view in source by id and
 * assigns it to the matching fragment field. It also attaches a DebouncingOnClickListener that
 * forwards to onViewClicked to five views, which drops clicks that follow one another too quickly.
 * It keeps references to those five views so that unbind can detach their listeners. unbind then
 * nulls the fragment's view fields, and a second call throws IllegalStateException.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;

public class AudioFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how unbind detects it was already called.
     */
    public AudioFragment target;

    /**
     * These view fields exist only so that unbind can remove the click listeners attached here.
     */
    public View viewPlay;

    public View viewBackWard;

    public View viewForWard;

    public View viewBack;

    public View viewConnect;

    @UiThread
    public AudioFragment_ViewBinding(AudioFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type; the quoted text names the field in that error.
        target.mRvAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'mRvAudio'", RecyclerView.class);
        target.mGroupAudioEmpty = Utils.findRequiredViewAsType(source, R.id.group_audio_empty_loading, "field 'mGroupAudioEmpty'", Group.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mClPlay = Utils.findRequiredViewAsType(source, R.id.cl_play, "field 'mClPlay'", ConstraintLayout.class);
        target.mTvPlayName = Utils.findRequiredViewAsType(source, R.id.mt_play_name, "field 'mTvPlayName'", MarqueeTextView.class);
        // iv_play is both a bound field and a click target, so it is found once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        target.mAdAudio = Utils.findRequiredViewAsType(source, R.id.ad_audio, "field 'mAdAudio'", LocalMediaNativeADView.class);

        // The remaining four ids are only click targets; they are not stored in the fragment.
        view = Utils.findRequiredView(source, R.id.iv_back_ward, "method 'onViewClicked'");
        viewBackWard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_for_ward, "method 'onViewClicked'");
        viewForWard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_connect, "method 'onViewClicked'");
        viewConnect = view;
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
        AudioFragment target = this.target;
        // Guards against a second unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvAudio = null;
        target.mGroupAudioEmpty = null;
        target.mSeekBar = null;
        target.mClPlay = null;
        target.mTvPlayName = null;
        target.mIvPlay = null;
        target.mClTop = null;
        target.mTvTitle = null;
        target.mAdAudio = null;

        // Removing the listeners stops later clicks from calling into a fragment whose views are
        // now null.
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewBackWard.setOnClickListener(null);
        viewBackWard = null;
        viewForWard.setOnClickListener(null);
        viewForWard = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConnect.setOnClickListener(null);
        viewConnect = null;
    }
}
