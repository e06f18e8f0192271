/*
 * Renders the numbered page buttons of the payment history pager as a ListAdapter of PageItem.
 * Each holder keeps the page it last bound, so its click listener, set once in init, reports that
 * page number and the tapped view's width to PageClickListener. The navigation view uses that
 * width to center the chosen page. The selected page is drawn selected and bold in the theme font,
 * others normal.
 */
package com.pririnor.payapp.feature.pay.ui.history.pagenavigation

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.design.WelriTecThemeProvider
import app.pay.binding.PayTitleBinding
import pagenavigation.PageItem

class PaymentHistoryPageAdapter(
    private val listener: PageClickListener,
) : ListAdapter<PageItem, PaymentHistoryPageAdapter.PageViewHolder>(DIFF_CALLBACK) {
    fun interface PageClickListener {
        fun onPageClick(pageNum: Int, width: Int)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        PayTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
        listener = listener,
    )

    inner class PageViewHolder(
        private val binding: PayTitleBinding,
        private val listener: PageClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        private var page: PageItem? = null

        init {
            binding.root.setOnClickListener {
                // Taps before the first bind are ignored.
                val page: PageItem = page ?: return@setOnClickListener
                listener.onPageClick(page.pageNum, binding.root.width)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(page: PageItem) {
            this.page = page

            binding.titleText.apply {
                // The plain number is shown without locale formatting, which is why the lint
                // warning is suppressed.
                text = page.pageNum.toString()
                isSelected = page.selected
                setTypeface(
                    WelriTecThemeProvider.loadFont(binding.root.context),
                    if (page.selected) Typeface.BOLD else Typeface.NORMAL,
                )
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PageItem> = object : DiffUtil.ItemCallback<PageItem>() {
            // Rows are matched by page number, so when the selection moves from page 2 to page 3
            // both rows stay in place. areContentsTheSame compares the items with equals, so a
            // change in the selected state alone makes the row rebind.
            override fun areItemsTheSame(oldItem: PageItem, newItem: PageItem): Boolean = oldItem.pageNum == newItem.pageNum

            override fun areContentsTheSame(oldItem: PageItem, newItem: PageItem): Boolean = oldItem == newItem
        }
    }
}
