/*
 * Binds each HomeIcon to one row of the item_rv_home_icon layout: the title comes from the string
 * resource id in titleRes and the picture from iconRes. Every row gets a ripple touch effect on
 * its item_home_icon root.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tv.cast.screen.mirroring.remote.control.ui.view.HomeIcon;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;

import java.util.List;

public class HomeIconRvAdapter extends BaseQuickAdapter<HomeIcon, BaseViewHolder> {

    public HomeIconRvAdapter(List<HomeIcon> data) {
        super(R.layout.item_rv_home_icon, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeIcon item) {
        // The ripple is applied on each bind, so recycled rows get it too.
        ViewUtils.applyRipple(holder.getView(R.id.item_home_icon));
        holder.setText(R.id.tv_title, getContext().getString(item.titleRes));
        holder.setImageResource(R.id.iv_cover, item.iconRes);
    }
}
