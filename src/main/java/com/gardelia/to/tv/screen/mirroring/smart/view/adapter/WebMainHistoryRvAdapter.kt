/*
 * Shows browse-history URLs in the history row layout with the delete button hidden. A click on a
 * row goes to a listener object built from the adapter and the bound position. The adapter holds
 * the caller's list itself rather than a copy, so item count and binding read that list directly.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.to.tv.screen.mirroring.smart.view.R
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BrowseHistoryDB
import com.tv.cast.screen.mirroring.remote.control.ui.view.HistoryItemClickListener

class WebMainHistoryRvAdapter(historyList: ArrayList<BrowseHistoryDB>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnHistoryClickListener? = null
    /**
     * Same instance that was passed in; changes made by the caller show up once the adapter is
     * notified.
     */
    var historyList: ArrayList<BrowseHistoryDB> = historyList

    interface OnHistoryClickListener {
        fun onHistoryClick(index: Int, url: String)
    }
    override fun getItemCount(): Int = historyList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryViewHolder
        // Hidden on every bind because this layout includes a delete button that this list never
        // shows.
        holder.deleteButton.visibility = View.GONE
        holder.urlText.text = historyList[position].url
        // The position is captured at bind time, so the listener refers to the row index as bound.
        holder.itemView.setOnClickListener(
            HistoryItemClickListener(this, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_history, parent, false)
        return HistoryViewHolder(view)
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val urlText: TextView = itemView.findViewById(R.id.history_url_tv)
        val deleteButton: ImageView = itemView.findViewById(R.id.history_delete_btn)
    }
}
