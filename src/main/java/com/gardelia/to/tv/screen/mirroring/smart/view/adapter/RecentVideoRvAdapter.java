/*
 * Lists recently played videos in the item_recent_video layout. Each row shows the formatted
 * duration, the name and a Glide thumbnail taken from the video file.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;

public class RecentVideoRvAdapter extends BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder> {

    public RecentVideoRvAdapter() {
        // Type 2 is the type convert fills, and its layout holds item_recent_video.
        addItemType(2, R.layout.item_recent_video);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaItem item) {

        // The ripple is applied before the type check, so it runs for every bound item.
        ViewUtils.applyRipple(holder.getView(R.id.item_recent_video));

        // Only items whose type equals 2 get their text and thumbnail set here, so rows of any
        // other type keep whatever the inflated or recycled view held.
        if (item.type == 2) {
            holder.setText(R.id.tv_time, AppUtils.formatTime(item.duration));
            holder.setText(R.id.tv_name, item.name);

            RequestBuilder<Drawable> mRequestBuilder = Glide.with(getContext()).asDrawable();
            // frameOf is in microseconds, so the thumbnail is the frame one second into the video.
            mRequestBuilder.apply(RequestOptions.frameOf(1000000L));
            mRequestBuilder.load(item.path).into((ImageView) holder.getView(R.id.iv_cover));
        }
    }
}
