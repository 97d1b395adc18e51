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
 * Binds the views of DirPhotoFragment. The lookups are required, so a missing id throws.
 */
public class DirPhotoFragment_ViewBinding implements Unbinder {
    public DirPhotoFragment target;

    @UiThread
    public DirPhotoFragment_ViewBinding(DirPhotoFragment target, View source) {
        this.target = target;

        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        target.mGroupPhotoEmpty = Utils.findRequiredViewAsType(source, R.id.group_photo_empty_loading, "field 'mGroupPhotoEmpty'", Group.class);
    }

    /**
     * Calling this a second time throws, because target is cleared first.
     */
    @Override
    @CallSuper
    public void unbind() {
        DirPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPhoto = null;
        target.mGroupPhotoEmpty = null;
    }
}
