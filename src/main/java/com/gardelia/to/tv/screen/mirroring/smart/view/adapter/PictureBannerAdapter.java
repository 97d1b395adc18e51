/*
 * A ViewPager adapter that shows one zoomable PhotoView page per MediaItem, loading each item's
 * path through Glide. Each page inflates a fresh item_picture_banner view and adds it to the
 * container. The view is returned as the page key, which isViewFromObject matches by identity and
 * destroyItem later removes. The scale and click listeners are given this adapter, through which
 * they can reach the hosting activity.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PictureBannerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PhotoClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PhotoScaleListener;

import java.util.List;

public class PictureBannerAdapter extends PagerAdapter {

    /**
     * This is the same object as context cast to PictureBannerActivity. It is public so the photo
     * listeners can reach it through the adapter.
     */
    public PictureBannerActivity activity;
    public Context context;
    /**
     * The page count and each page's image path come straight from this list, so changing it
     * requires notifying the pager.
     */
    public List<MediaItem> items;

    public PictureBannerAdapter(Context ctx, List<MediaItem> list) {
        context = ctx;
        items = list;
        // The cast throws ClassCastException when the adapter is built from any context that is
        // not a PictureBannerActivity.
        activity = (PictureBannerActivity) ctx;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A position outside 0 to size minus 1 makes this get throw, and the pager only asks for
        // positions below getCount.
        String path = items.get(position).path;
        View inflate = View.inflate(context, R.layout.item_picture_banner, null);
        PhotoView photoView = inflate.findViewById(R.id.iv_img);

        RequestBuilder<Drawable> options = Glide.with(context).load(path)
                .fitCenter();
        // fitCenter is a scale-only transform, set before into() starts the request.
        options.into(photoView);

        photoView.setOnScaleChangeListener(new PhotoScaleListener(this));
        photoView.setOnClickListener(new PhotoClickListener(this));

        container.addView(inflate);

        // The root view itself is the key object, so isViewFromObject can compare it with == and
        // destroyItem can cast it back to View.
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
