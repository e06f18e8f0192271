/*
 * Shows notice footer text elements in a RecyclerView, one row per element, each rendered by a
 * NoticeFooterViewHolder. The private list changes only through replaceItems.
 */
package com.pririnor.payapp.notice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.appconfig.SystemNoticeTextElement

class NoticeFooterAdapter : RecyclerView.Adapter<NoticeFooterViewHolder>() {
    private val items = mutableListOf<SystemNoticeTextElement>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NoticeFooterViewHolder {
        return NoticeFooterViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: NoticeFooterViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given elements, so later changes to the caller's list do not show up, then
     * redraws every row. An empty list clears all rows.
     */
    fun replaceItems(footerItems: List<SystemNoticeTextElement>) {
        items.clear()
        items.addAll(footerItems)
        notifyDataSetChanged()
    }
}
