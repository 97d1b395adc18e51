/*
 * The constructor fills VideoFragment's list and empty-state fields from the inflated layout.
 * unbind nulls them again and may run only once per binding.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

/**
 * Binds the list and the empty-state group of VideoFragment. Both lookups are required.
 */
public class VideoFragment_ViewBinding implements Unbinder {
    public VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type.
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
        target.mGroupVideoEmpty = Utils.findRequiredViewAsType(source, R.id.group_video_empty_loading, "field 'mGroupVideoEmpty'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails the null check above
        // instead of running twice.
        this.target = null;

        target.mRvVideo = null;
        target.mGroupVideoEmpty = null;
    }
}
