/*
 * Shows a point-balance card with a snapping horizontal carousel that advances on its own, plus a
 * page indicator. bind fills the header, picks a start position far into the list, replaces the
 * scroll listeners, reattaches the PagerSnapHelper, and scrolls once the adapter has committed the
 * list. The scroll listener and the timer coroutine share currentPosition, isDragging,
 * lastScrollTime and scrollOffset. Settling on a new item updates them and plays a short nudge,
 * while startAnimation asks for the next item on each timer tick once the user is idle.
 * startAnimation is meant to follow bind, and onDetached stops the timer collection.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.point

import app.analytics2.Analytics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryModuleInnerListAdapter
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryScrollHelper
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryViewHolder
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentModuleTimer
import app.pay.binding.PaymentPointListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.payment.model.PaymentHistoryItem

internal class PaymentPointFlowModuleViewHolder(
    private val binding: PaymentPointListBinding,
    private val paymentModuleTimer: PaymentModuleTimer,
    private val listener: PaymentHistoryListener,
) : PaymentHistoryViewHolder(binding.root) {

    private val adapter = PaymentHistoryModuleInnerListAdapter(listener)
    private val snapHelper = PagerSnapHelper()
    private var currentItem: PaymentHistoryItem.PointFlowModule? = null
    private var animationJob: Job? = null
    /**
     * Half of the R.dimen.ns pixel size, used as the nudge distance after a settle; for a 16px
     * dimension it is 8f.
     */
    private val halfSpacing = binding.root.resources.getDimensionPixelSize(
        R.dimen.ns
    ) / 2f
    /**
     * One third of the root width; it stays 0 until the root is measured, so until then any
     * horizontal movement passes it.
     */
    private var scrollThreshold = 0f
    /**
     * Adapter position the list last settled on or was scrolled to; the timer aims at
     * currentPosition + 1.
     */
    private var currentPosition = 0
    /**
     * Wall-clock millis of the last settle or initial scroll; the timer waits until more than 1000
     * ms have passed since it.
     */
    private var lastScrollTime: Long = 0L
    private var isDragging = false
    /**
     * Sum of dx since the last settle, positive toward later items; reset to 0 when the list
     * settles on a new position.
     */
    private var scrollOffset = 0

    init {
        binding.contentLayout.setOnClickListener { handleClick(it) }
        // The threshold depends on the root width, so wait for the first layout pass if needed.
        with(binding.root) {
            if (measuredWidth > 0 && measuredHeight > 0) {
                scrollThreshold = binding.root.width / 3f
            } else {
                // The listener removes itself on the first pass with a non-zero size, so the
                // threshold is set once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            scrollThreshold = binding.root.width / 3f
                        }
                    }
                })
            }
        }
    }

    private fun handleClick(view: View) {
        // Clicks before the first bind do nothing because currentItem is still null.
        currentItem?.let {
            listener.onLinkClicked(it.endUrl)
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/point.thismonth")
        }
    }

    fun bind(item: PaymentHistoryItem.PointFlowModule) {
        currentItem = item
        binding.subtitleText.text = item.pointAmountLabel
        val logoImageView = binding.leftImage
        val iconUrl = item.pointAmountIconUrl
        SingletonImageLoader.get(logoImageView.context).enqueue(
            ImageRequest.Builder(logoImageView.context)
                .data(iconUrl)
                .target(logoImageView)
                .build()
        )
        binding.titleText.text = item.pointAmountText
        // Start far into the list, on a multiple of the item count, so the first item is shown first.
        currentPosition = INITIAL_POSITION - (INITIAL_POSITION % item.items.size)
        binding.listView.adapter = adapter
        // Without this, each rebind would add another listener holding an earlier item; this also
        // drops the snap helper's own scroll listener.
        binding.listView.clearOnScrollListeners()
        // SnapHelper ignores a repeat attach to the same view, so detaching first makes it
        // register its scroll and fling listeners again after the clear above.
        snapHelper.attachToRecyclerView(null)
        snapHelper.attachToRecyclerView(binding.listView)
        with(binding.listView) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollOffset += dx
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.let { manager ->
                        val currentPosition = manager.findFirstVisibleItemPosition()
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            // Past a third of the width the indicator switches early: with a 900px
                            // root and first visible item 5, +310px shows 6, while -310px shows 5.
                            when {
                                scrollOffset > scrollThreshold ->
                                    binding.indicatorView.showPosition(currentPosition + 1, item.items.size)
                                scrollOffset < -scrollThreshold ->
                                    binding.indicatorView.showPosition(currentPosition, item.items.size)
                                else -> return@let
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            isDragging = false
                            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                            layoutManager?.let { manager ->
                                val position = manager.findFirstCompletelyVisibleItemPosition()
                                // This returns from onScrollStateChanged, so the indicator and
                                // position below are left unchanged.
                                if (position == RecyclerView.NO_POSITION || position == 0) return

                                binding.indicatorView.showPosition(position, item.items.size)
                                val animator = when {
                                    // Settling backward nudges the list by +halfSpacing and
                                    // forward by -halfSpacing; settling on the same position plays
                                    // no nudge.
                                    currentPosition > position -> PaymentHistoryScrollHelper.createTranslateAnimator(this@with, halfSpacing)
                                    currentPosition < position -> PaymentHistoryScrollHelper.createTranslateAnimator(this@with, -halfSpacing)
                                    else -> null
                                }
                                animator?.start()
                                // Recording the settled position makes the next timer step start
                                // from where the user stopped.
                                currentPosition = position
                                isDragging = false
                                lastScrollTime = System.currentTimeMillis()
                                scrollOffset = 0
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> isDragging = true
                    }
                }
            })
        }

        // The scroll waits for the commit callback so that the target position exists in the
        // adapter.
        adapter.submitList(item.items) {
            scrollToCurrentPosition(binding.listView, this, item)
        }
    }

    override fun startAnimation() {
        binding.root.findViewTreeLifecycleOwner()?.let { owner ->
            animationJob = owner.lifecycleScope.launch {
                paymentModuleTimer.timeFlow.collect { currentTime ->
                    // Advance one item only when the user is not dragging and the last scroll is over a second old.
                    val isIdleState = currentTime - lastScrollTime > 1000
                    if (!isDragging && isIdleState) {
                        // Each tick only requests the next position; currentPosition changes only
                        // when that scroll settles to idle.
                        PaymentHistoryScrollHelper.smoothScrollToPosition(binding.listView, currentPosition + 1, 50f)
                    }
                }
            }
        }
    }

    override fun onDetached() {
        // Cancelling ends the collect, so a detached holder stops scrolling its list.
        animationJob?.cancel()
        animationJob = null
    }

    companion object {
        private const val INITIAL_POSITION = 1073741823

        fun create(
            parent: ViewGroup,
            paymentModuleTimer: PaymentModuleTimer,
            listener: PaymentHistoryListener
        ) = PaymentPointFlowModuleViewHolder(
            PaymentPointListBinding.inflateWithParent(
                LayoutInflater.from(parent.context), parent, false
            ), paymentModuleTimer, listener
        )

        /**
         * Called from the submitList callback; the indicator shows 0 because currentPosition is a
         * multiple of the item count, and stamping lastScrollTime delays the first automatic
         * advance by more than a second.
         */
        private fun scrollToCurrentPosition(
            listView: RecyclerView,
            holder: PaymentPointFlowModuleViewHolder,
            item: PaymentHistoryItem.PointFlowModule
        ) {
            listView.scrollToPosition(holder.currentPosition)
            holder.binding.indicatorView.showPosition(0, item.items.size)
            holder.lastScrollTime = System.currentTimeMillis()
        }
    }
}
