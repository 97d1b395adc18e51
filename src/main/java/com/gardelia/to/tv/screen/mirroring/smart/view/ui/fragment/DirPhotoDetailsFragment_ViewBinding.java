/*
 * Butter Knife binder for DirPhotoDetailsFragment. It assigns four views to the fragment's fields
 * and sends clicks on iv_back and tv_slideshow, through debouncing listeners, to onViewClicked.
 * unbind nulls the fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public class DirPhotoDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here tells unbind it already ran.
     */
    public DirPhotoDetailsFragment target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    public View viewBack;

    public View viewSlideshow;

    @UiThread
    public DirPhotoDetailsFragment_ViewBinding(DirPhotoDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type.
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
        target.mIvPhotoEmpty = Utils.findRequiredViewAsType(source, R.id.iv_photo_empty, "field 'mIvPhotoEmpty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_slideshow, "method 'onViewClicked'");
        viewSlideshow = view;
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
        DirPhotoDetailsFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPhoto = null;
        target.mTvTitle = null;
        target.mClTop = null;
        target.mIvPhotoEmpty = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSlideshow.setOnClickListener(null);
        viewSlideshow = null;
    }
}
