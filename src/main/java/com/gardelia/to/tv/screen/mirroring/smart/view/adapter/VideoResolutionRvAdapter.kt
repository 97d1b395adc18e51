/*
 * Lists video entries from a string-keyed map, one row per entry in the map's index order. Each
 * row shows the entry's videoUrl and gets a click listener built from the adapter, the row
 * position and the entry. The constructor copies every entry into the adapter's own ArrayMap, so
 * the rows follow resolutionMap and not the caller's map.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.to.tv.screen.mirroring.smart.view.R
import com.tv.cast.screen.mirroring.remote.control.ui.view.ResolutionClickListener
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoUrlEvent

class VideoResolutionRvAdapter(videoBeanMap: ArrayMap<String, VideoUrlEvent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnResolutionSelectListener? = null
    /**
     * ArrayMap keeps its keys ordered by hash code, so row order follows keyAt indexes and not
     * insertion order.
     */
    var resolutionMap: ArrayMap<String, VideoUrlEvent> = ArrayMap()

    init {
        resolutionMap.clear()
        videoBeanMap.forEach { (key, value) ->
            resolutionMap[key] = value
        }
    }

    interface OnResolutionSelectListener {
        fun onResolutionSelected(index: Int, video: VideoUrlEvent)
    }
    override fun getItemCount(): Int = resolutionMap.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoResolutionViewHolder
        // The map lookup returns a nullable value, so the row maps index to key and then key to
        // entry.
        val item = resolutionMap[resolutionMap.keyAt(position)]
        // A key stored with a null entry makes the row show the literal text "null".
        val url = item?.videoUrl ?: "null"
        holder.resolutionText.text = url
        // The listener gets the possibly null entry together with the bound position.
        holder.resolutionText.setOnClickListener(
            ResolutionClickListener(this, position, item)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rv_video_resolution, parent, false)
        return VideoResolutionViewHolder(view)
    }

    inner class VideoResolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var resolutionText: TextView = itemView.findViewById(R.id.video_resolution_item)
    }
}
