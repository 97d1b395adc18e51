/*
 * Shows a mixed list of media entries in which each MediaItem's type picks both the row layout and
 * how convert fills it. Photos and videos load their thumbnails through Glide. Video rows show a
 * frame taken one second into the file. Type 5 rows are inert section titles. Audio rows change
 * their colors, icon and background depending on the item's playing and selected flags.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;

import java.util.List;

public class MediaRvAdapter extends BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder> {


    public MediaRvAdapter(List<MediaItem> data) {
        super(data);

        // Each addItemType pairs an item.type value with a layout, and the switch in convert must
        // use the same numbers. For example, an item with type 4 inflates item_recent_video and is
        // filled by the case 4 branch.
        addItemType(1, R.layout.item_dir_photo_details);
        addItemType(2, R.layout.item_video);
        addItemType(4, R.layout.item_recent_video);
        addItemType(5, R.layout.item_video_title);
        addItemType(3, R.layout.item_audio);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaItem item) {
        switch (item.type) {
            case 1:
                Glide.with(getContext()).load(item.photoPath).into((ImageView) holder.getView(R.id.iv_cover));
                ViewUtils.applyRipple(holder.getView(R.id.item_dir_photo_details));
                break;
            case 4:
                holder.setText(R.id.tv_time, AppUtils.formatTime(item.duration));
                holder.setText(R.id.tv_name, item.name);
                RequestBuilder<Drawable> mRequestBuilder1 = Glide.with(getContext()).asDrawable();
                // Glide's frameOf takes microseconds, so 1000000 asks for the frame at the
                // one-second mark rather than the first frame.
                mRequestBuilder1.apply(RequestOptions.frameOf(1000000L));
                mRequestBuilder1.load(item.path).into((ImageView) holder.getView(R.id.iv_cover));
                ViewUtils.applyRipple(holder.getView(R.id.item_recent_video));
                break;
            case 2:
                holder.setText(R.id.tv_time, AppUtils.formatTime(item.duration));
                holder.setText(R.id.tv_name, item.name);
                holder.setText(R.id.tv_resolution, item.resolution);
                RequestBuilder<Drawable> mRequestBuilder = Glide.with(getContext()).asDrawable();
                mRequestBuilder.apply(RequestOptions.frameOf(1000000L));
                mRequestBuilder.load(item.path).into((ImageView) holder.getView(R.id.iv_cover));
                ViewUtils.applyRipple(holder.getView(R.id.item_video));
                break;
            case 5:
                holder.setText(R.id.tv_title, item.title);
                // Disabling the title and making its root unclickable keeps section headers from
                // reacting to touches like the media rows around them.
                holder.setEnabled(R.id.tv_title, false);
                holder.getView(R.id.item_video_title).setClickable(false);
                break;
            case 3:
                holder.setText(R.id.tv_title, item.name);
                holder.setText(R.id.tv_author, item.author);
                // Both branches set every color and the icon, because the holder may be a recycled
                // row that last showed an item in the other state.
                if (item.playing) {
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#FF5924"));
                    holder.setTextColor(R.id.tv_author, Color.parseColor("#FF5924"));
                    holder.setImageResource(R.id.iv_cover, R.drawable.btn_ic_music_play);
                } else {
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#000000"));
                    holder.setTextColor(R.id.tv_author, Color.parseColor("#91000000"));
                    holder.setImageResource(R.id.iv_cover, R.drawable.btn_ic_music_pause);
                }
                // This check runs after the playing branch, so a selected row always ends up in
                // the highlight color, whatever colors the playing state gave it.
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#FF5924"));
                    holder.setTextColor(R.id.tv_author, Color.parseColor("#FF5924"));
                    holder.getView(R.id.item_audio).setBackgroundColor(Color.parseColor("#FFEADC"));
                } else {
                    // The ripple drawable is put back here because a recycled row may still carry
                    // the solid background set when it was selected.
                    holder.getView(R.id.item_audio).setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ripple_audio_item, null));
                }

                ViewUtils.applyRipple(holder.getView(R.id.item_audio));

                break;
        }
    }
}
