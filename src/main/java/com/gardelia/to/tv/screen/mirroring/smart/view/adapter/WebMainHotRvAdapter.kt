/*
 * Shows search shortcuts from the caller's list as a grid of icons, one image per shortcut taken
 * from its iconResId. Only the icon view is clickable, and its listener is built from the adapter
 * and the bound position. ViewUtils.applyRipple is called on the icon during every bind.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.to.tv.screen.mirroring.smart.view.R
import com.tv.cast.screen.mirroring.remote.control.ui.view.HotItemClickListener
import com.tv.cast.screen.mirroring.remote.control.ui.view.SearchShortcut
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils

class WebMainHotRvAdapter(hotList: ArrayList<SearchShortcut>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnHotClickListener?= null
    /**
     * Holds the caller's list instance, so getItemCount and binding reflect later changes to it.
     */
    var hotList = hotList

    interface OnHotClickListener {
        fun onHotClick(index: Int, url: String)
    }
    override fun getItemCount(): Int = hotList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HotViewHolder
        holder.iconView.setImageResource(hotList[position].iconResId)
        // The click goes on the icon, not on itemView, so only taps on the image reach the
        // listener.
        holder.iconView.setOnClickListener(
            HotItemClickListener(this, position)
        )
        // Runs on every bind, including rebinds of recycled holders, not only when a holder is
        // created.
        ViewUtils.applyRipple(holder.iconView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_hot, parent, false)
        return HotViewHolder(view)
    }

    inner class HotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById(R.id.hot_item_iv)

    }
}
