/*
 * A pager bar for payment history: a horizontal list of page numbers plus first-page and last-page
 * controls, each reporting a 1-based page number to the listener set with
 * setOnPageButtonClickListener. The host calls setPageState with the total and current page, which
 * rebuilds the list and enables the first and last controls only when the current page is not
 * already there. It then scrolls so the current page sits near the bar's center, using the width
 * of the last tapped page button. Only taps on page numbers send analytics.
 */
package com.pririnor.payapp.feature.pay.ui.history.pagenavigation

import app.analytics2.Analytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.PayListBinding2
import pagenavigation.PageItem
import pagenavigation.PageSpacingDecoration

class PaymentHistoryPageNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: PayListBinding2 = PayListBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    // UI State
    private var pageOffset: Int = 0
    /**
     * These indices are zero-based; setPageState converts the 1-based numbers it receives.
     */
    private var currentPageIndex: Int = 0
    private var lastPageIndex: Int = 0
    private var pages: MutableList<PageItem> = mutableListOf()

    // Adapter
    private lateinit var pageAdapter: PaymentHistoryPageAdapter

    // Listeners
    private var pageClickListener: ((Int) -> Unit)? = null

    init {
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupRecyclerView() {
        // The tapped button's width is stored before the listener runs, so a following
        // setPageState centers using it.
        pageAdapter = PaymentHistoryPageAdapter { pageNum, width ->
            pageOffset = width
            pageClickListener?.invoke(pageNum)
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/pay.pageselect")
        }
        binding.guideBottom.adapter = pageAdapter
        binding.guideBottom.addItemDecoration(
            PageSpacingDecoration(
                binding.guideBottom.resources.getDimensionPixelSize(R.dimen.os),
            ),
        )
        // With no item animator, changed rows are rebound in place instead of cross-faded.
        binding.guideBottom.itemAnimator = null
    }

    private fun setupClickListeners() {
        binding.wrapContent.setOnClickListener { pageClickListener?.invoke(1) }
        // lastPageIndex is zero-based, so adding 1 gives the last page number.
        binding.wrapDescription.setOnClickListener { pageClickListener?.invoke(lastPageIndex + 1) }
    }

    // Public API
    fun setOnPageButtonClickListener(onPageButtonClickListener: (Int) -> Unit) {
        this.pageClickListener = onPageButtonClickListener
    }

    fun setPageState(totalPageNum: Int, newCurrentPage: Int) {
        // Example: totalPageNum 5 and newCurrentPage 3 give currentPageIndex 2, lastPageIndex 4
        // and pages 1 to 5 with page 3 selected. A total of 0 still yields one entry, page 1.
        currentPageIndex = (newCurrentPage - 1).coerceAtLeast(0)
        lastPageIndex = (totalPageNum - 1).coerceAtLeast(0)

        pages = MutableList(totalPageNum.coerceAtLeast(1)) { index ->
            PageItem(index + 1, index == currentPageIndex)
        }

        // Item decorations are invalidated only after the diff is committed, so spacing is
        // recomputed against the new rows.
        pageAdapter.submitList(pages) { binding.guideBottom.invalidateItemDecorations() }
        updateNavigation()
    }

    private fun updateNavigation() {
        setNavigateToFirstLayoutEnabled(currentPageIndex != 0)
        setNavigateToLastLayoutEnabled(currentPageIndex != lastPageIndex)

        // Places the current page's start half a button width left of the bar's center. With a
        // width of 400 and a pageOffset of 40, the offset is 180. Before any tap pageOffset is 0,
        // so the start sits at the center.
        val paddingStart = binding.root.width / 2 - pageOffset / 2
        val layoutManager = binding.guideBottom.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(currentPageIndex, paddingStart)
    }

    /**
     * The wrapper and its inner views are toggled together so all of them show the state. A
     * disabled wrapContent also stops delivering its click to the listener.
     */
    private fun setNavigateToFirstLayoutEnabled(isEnabled: Boolean) {
        binding.wrapContent.isEnabled = isEnabled
        binding.setTitle.isEnabled = isEnabled
        binding.layoutTitle.isEnabled = isEnabled
    }

    private fun setNavigateToLastLayoutEnabled(isEnabled: Boolean) {
        binding.wrapDescription.isEnabled = isEnabled
        binding.setDescription.isEnabled = isEnabled
        binding.layoutDescription.isEnabled = isEnabled
    }
}
