/*
 * Shows either browse-history rows or bookmark rows from one list, and a constructor flag picks
 * the row layout once rather than the type of each item. The constructor copies the given list
 * into items, so later changes to the caller's list do not reach the adapter. onCreateViewHolder
 * picks the holder kind from isHistory. onBindViewHolder then casts each item to the database type
 * that matches that holder. Each bind attaches delete and row-click listener objects that receive
 * the adapter, the shared items list and the bound position.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.to.tv.screen.mirroring.smart.view.R
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BookMarkDB
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BrowseHistoryDB
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.CircleImageView
import com.tv.cast.screen.mirroring.remote.control.ui.view.BookmarkClickListener
import com.tv.cast.screen.mirroring.remote.control.ui.view.BookMarkItemClickListener
import com.tv.cast.screen.mirroring.remote.control.ui.view.HistoryDeleteClickListener
import com.bumptech.glide.Glide

/**
 * T has to match the flag: BrowseHistoryDB when isBookMark is false and BookMarkDB when it is
 * true, because binding casts by holder kind.
 */
class BookMarkHistoryRvAdapter<T>(bookMarkHotList: ArrayList<T>, isBookMark: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnBookMarkActionListener? = null
    /**
     * Read on every onCreateViewHolder call, so changing it only affects holders created
     * afterwards.
     */
    var isHistory: Boolean = !isBookMark
    var items = ArrayList<T>()

    init {
        // The list is new at this point, so clear has no effect, and addAll copies the elements
        // rather than sharing the caller's list.
        items.clear()
        items.addAll(bookMarkHotList)
    }

    interface OnBookMarkActionListener {
        fun <T> onBookMarkAction(item: T, isBookMark: Boolean)
    }
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items // 缓存引用

        when (holder) {
            is HistoryViewHolder -> {
                // Valid only because isHistory produced this holder; a BookMarkDB list with
                // isBookMark false fails this cast.
                val item = list[position] as BrowseHistoryDB
                holder.urlText.text = item.url
                holder.deleteButton.setOnClickListener(
                    HistoryDeleteClickListener(this, list, position)
                )
            }
            is BookMarkViewHolder -> {
                val item = list[position] as BookMarkDB
                holder.urlText.text = item.url
                // Glide shows the placeholder drawable until the favicon load completes.
                Glide.with(holder.faviconView.context)
                    .load(item.favicon)
                    .placeholder(R.drawable.ic_book_mark_favicon)
                    .into(holder.faviconView)
                holder.deleteButton.setOnClickListener(
                    BookmarkClickListener(this, list, position)
                )
            }
        }
        // Set after the when, so both holder kinds get the same row-click listener type with the
        // bound position.
        holder.itemView.setOnClickListener(
            BookMarkItemClickListener(this, list, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted, so every row in one adapter uses the same layout.
        return if (isHistory) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_history, parent, false)
            HistoryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_bookmark, parent, false)
            BookMarkViewHolder(view)
        }
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val urlText: TextView = itemView.findViewById(R.id.history_url_tv)
        val deleteButton: ImageView = itemView.findViewById(R.id.history_delete_btn)
    }

    class BookMarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val urlText: TextView = itemView.findViewById(R.id.book_mark_url)
        val faviconView: CircleImageView = itemView.findViewById(R.id.favicon)
        val deleteButton: ImageView = itemView.findViewById(R.id.book_mark_delete_btn)

    }
}
