/*
 * Handles a tap on a folder photo by posting the folder's photo list as a sticky SlideshowEvent.
 * It then opens PictureBannerActivity with request code 596, the same code DirDialogCallback uses.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PictureBannerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoDetailsFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a photo of a folder opens PictureBannerActivity on the folder's photos at that photo,
 * without the slideshow.
 */
public final class FolderItemClickListener implements OnItemClickListener {
    public final DirPhotoDetailsFragment fragment;

    public FolderItemClickListener(DirPhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The event is sticky and posted before the activity starts, so the new activity can still
        // receive it. The false value means no slideshow, and position selects the tapped photo.
        EventBus.getDefault().postSticky(new SlideshowEvent(fragment.photoList, position, false));
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PictureBannerActivity.class), 596);
    }
}
