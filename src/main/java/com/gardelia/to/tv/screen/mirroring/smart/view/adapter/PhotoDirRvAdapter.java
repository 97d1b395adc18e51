/*
 * Shows one row per photo folder, with the folder's last path segment as its name, its photo
 * count, and a Glide thumbnail loaded from the folder's cover photo.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter;

import android.widget.ImageView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PhotoDir;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PhotoDirRvAdapter extends BaseQuickAdapter<PhotoDir, BaseViewHolder> {


    public PhotoDirRvAdapter(List<PhotoDir> data) {
        super(R.layout.item_dir_photo, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PhotoDir item) {

        ViewUtils.applyRipple(holder.getView(R.id.item_dir_photo));

        String dirPath = item.path;
        // The name is the text after the last slash. For "/storage/DCIM/Camera" it is "Camera". A
        // path with no slash gives lastIndexOf -1 plus 1, which is 0, so the whole path is shown.
        holder.setText(R.id.tv_name, dirPath.substring(dirPath.lastIndexOf("/") + 1));
        int num = item.photos.size();
        // The grouping size of 3 splits the count into thousands. For example, 12345 is shown as
        // "12,345" where the locale's grouping separator is a comma.
        DecimalFormat numFormat = new DecimalFormat();
        numFormat.setGroupingSize(3);
        holder.setText(R.id.tv_num, numFormat.format(num));

        Glide.with(getContext()).load(item.cover.path).into((ImageView) holder.getView(R.id.iv_cover));
    }

}
