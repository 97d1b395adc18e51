package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a photo folder posts its photos with the folder path as a sticky ListWithTitle and
 * opens LocalMediaResourcesActivity on the folder's photos (intent_media_type 1).
 */
public final class PhotoDirClickListener implements OnItemClickListener {
    public final DirPhotoFragment fragment;

    public PhotoDirClickListener(DirPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PhotoDir photoDir = fragment.adapter.getItem(position);
        EventBus.getDefault().postSticky(new ListWithTitle(photoDir.photos, photoDir.path));
        Intent intent = new Intent(fragment.activity, LocalMediaResourcesActivity.class);
        intent.putExtra("intent_media_type", 1);
        fragment.startActivity(intent);
    }
}
