/*
 * Shows a cash-flow summary row inside the payment history list, switching between a loading
 * animation, an error layout, a single summary card and a horizontal carousel that advances on its
 * own, based on the bound PayResultState. bind stores the item in currentItem, and the click
 * handlers and timer ticks read it later, so they act on the most recently bound state. The
 * carousel starts far from position zero, snaps page by page, and a scroll listener records where
 * it settles and plays a short translate animation. onAttached collects the shared timer flow and
 * each tick may move the carousel one position forward, while onDetached cancels that collection.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.cash

import android.animation.ObjectAnimator
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import coil3.load
import app.analytics2.Analytics
import app.payment.model.PayResultState
import app.payment.model.PaymentCashFlowModuleItem
import app.payment.model.PaymentHistoryItem
import app.pay.binding.HistoryBinding
import app.route2.Routes
import app.util.SpannableUtil
import com.pririnor.payapp.common.extension.hasMoreThanOne
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentCashFlowModuleItemType
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryModuleInnerListAdapter
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryScrollHelper
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryViewHolder
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentModuleTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentCashFlowModuleViewHolder(
    private val binding: HistoryBinding,
    private val paymentModuleTimer: PaymentModuleTimer,
    private val listener: PaymentHistoryListener
) : PaymentHistoryViewHolder(binding.root) {

    private val adapter = PaymentHistoryModuleInnerListAdapter(listener)
    private val snapHelper = PagerSnapHelper()
    /**
     * Half of the module offset dimension, used as the animation distance: positive when the
     * carousel settles backward, negative when it settles forward.
     */
    private val scrollDistance =
        binding.root.resources.getDimensionPixelSize(R.dimen.cashModuleOffset) / 2f

    /**
     * Stays null until the first bind, so a click before that does nothing.
     */
    private var currentItem: PaymentHistoryItem.CashFlowModule? = null
    private var animationJob: Job? = null
    /**
     * Adapter position the carousel is taken to show: set in showCarousel, replaced when a scroll
     * settles, and read by handleTick to target the next position.
     */
    private var currentPosition = 0
    /**
     * Set when a drag starts and cleared only when a scroll settles on a usable position, which
     * blocks auto-scroll in between.
     */
    private var userScrolling = false
    /**
     * Wall-clock millis of the last settled or programmatic scroll, compared in handleTick.
     */
    private var lastScrollTime = 0L

    companion object {
        // Middle of the int range, so the carousel can scroll endlessly in both directions
        const val MAX_START_POSITION = Int.MAX_VALUE / 2

        fun createViewHolder(
            parent: ViewGroup,
            paymentModuleTimer: PaymentModuleTimer,
            listener: PaymentHistoryListener
        ): PaymentCashFlowModuleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = HistoryBinding.inflate(inflater, parent, false)
            return PaymentCashFlowModuleViewHolder(binding, paymentModuleTimer, listener)
        }
    }

    /**
     * Click listeners are set once per holder and read currentItem when the click happens, so
     * recycling the holder needs no rewiring.
     */
    init {
        binding.headerLayout.setOnClickListener { onThisMonthClick() }
        binding.actionButton.setOnClickListener { onErrorClick() }
        binding.cashFlowSection.summaryLayout.setOnClickListener { onItemClick() }
    }

    /**
     * Only a Success state opens the month link and logs the event; taps while loading or failed
     * are ignored.
     */
    private fun onThisMonthClick() {
        (currentItem?.state as? PayResultState.Success)?.let { success ->
            listener.onLinkClicked(success.endUrl)
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/pfms.thismonth")
        }
    }

    /**
     * Retries using the flag carried by the failure state.
     */
    private fun onErrorClick() {
        (currentItem?.state as? PayResultState.Failure)?.let { failure ->
            listener.onCashFlowModuleRetry(failure.updatesTransactionHistory)
        }
    }

    /**
     * Acts on the first item only, matching the single card this layout shows; a consent data load
     * item triggers a retry instead of opening its link.
     */
    private fun onItemClick() {
        (currentItem?.state as? PayResultState.Success)?.let { success ->
            success.items.firstOrNull()?.let { item ->
                when (item.itemType) {
                    PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD ->
                        listener.onCashFlowModuleRetry(true)

                    else ->
                        listener.onLinkClicked(item.endUrl)
                }

                // The analytics event is skipped when the item has an empty trace code.
                if (item.traceCode.isNotEmpty()) {
                    Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(item.traceCode))
                }
            }
        }
    }

    fun bind(item: PaymentHistoryItem.CashFlowModule) {
        currentItem = item

        when (val state = item.state) {
            is PayResultState.Loading -> {
                binding.loadingAnimation.isVisible = true
                // isInvisible keeps the footer's space in the layout, unlike the empty layout,
                // which is removed with isVisible.
                binding.footerLayout.isInvisible = true
                binding.emptyLayout.isVisible = false
            }

            is PayResultState.Success -> {
                binding.loadingAnimation.isVisible = false
                binding.footerLayout.isVisible = true
                binding.emptyLayout.isVisible = false
                binding.footerText.text = state.expanseLabel

                when {
                    // Anything not taken by hasMoreThanOne goes to showSingleItem, which changes
                    // nothing for an empty list, so the views keep whatever the previous bind
                    // showed.
                    state.items.hasMoreThanOne() -> showCarousel(state.items)
                    else -> showSingleItem(state.items)
                }
            }

            is PayResultState.Failure -> {
                binding.loadingAnimation.isVisible = false
                binding.footerLayout.isInvisible = true
                binding.emptyLayout.isVisible = true
            }
        }
    }

    private fun showCarousel(itemsList: List<PaymentCashFlowModuleItem>) {
        binding.listView.isVisible = true
        binding.cashFlowSection.root.isVisible = false

        // Rounds the midpoint down to a multiple of the list size, so the start is on an item-zero
        // boundary. With 4 items, 1073741823 / 4 = 268435455, and 268435455 * 4 = 1073741820.
        // Every bind recomputes this and so resets the carousel.
        currentPosition = itemsList.size * (MAX_START_POSITION / itemsList.size)

        binding.listView.apply {
            adapter = this@PaymentCashFlowModuleViewHolder.adapter

            // Removes the listener from the previous bind so listeners don't pile up. Attaching
            // the snap helper again to the same RecyclerView returns without change.
            clearOnScrollListeners()
            snapHelper.attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val lm = recyclerView.layoutManager as? LinearLayoutManager
                            // The first fully visible item is taken as the settled page.
                            // NO_POSITION and position 0 are both ignored.
                            val centerPos = lm?.findFirstCompletelyVisibleItemPosition()

                            if (centerPos != null && centerPos != RecyclerView.NO_POSITION && centerPos != 0) {
                                val translateY: ObjectAnimator? = when {
                                    // Settling at a lower position than before nudges with a
                                    // positive offset and a higher one with a negative offset. An
                                    // unchanged position plays no animation.
                                    currentPosition > centerPos -> {
                                        PaymentHistoryScrollHelper.createTranslateAnimator(this@apply, itemMargin = scrollDistance)
                                    }
                                    currentPosition < centerPos -> {
                                        PaymentHistoryScrollHelper.createTranslateAnimator(this@apply, itemMargin = -scrollDistance)
                                    }
                                    else -> null
                                }
                                translateY?.start()

                                // Recording the settled position keeps the next auto-scroll target
                                // one step ahead of what is shown, and the timestamp starts the
                                // one-second pause.
                                currentPosition = centerPos
                                userScrolling = false
                                lastScrollTime = System.currentTimeMillis()
                            }
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            userScrolling = true
                        }
                    }
                }
            })
        }

        // Scrolls only after the list is committed, because before that the adapter does not yet
        // hold the items that the target position depends on.
        adapter.submitList(itemsList) {
            scrollToCurrentPosition(binding.listView)
        }
    }

    /**
     * An empty list leaves every view as it was.
     */
    private fun showSingleItem(itemsList: List<PaymentCashFlowModuleItem>) {
        itemsList.firstOrNull()?.let { item ->
            binding.listView.isVisible = false
            binding.cashFlowSection.root.isVisible = true

            with(binding.cashFlowSection) {
                // Colors only the emphasized part of the title, with the color string parsed
                // through parseColorOrDefault.
                labelText.text = SpannableUtil.applySpan(
                    item.title,
                    item.titleEmphasizeText,
                    ForegroundColorSpan(item.titleEmphasizeTextColor.parseColorOrDefault())
                )
                amountText.text = item.description

                when (item.itemType) {
                    PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD -> {
                        iconImage.load(item.imageUrl)
                        iconImage.isVisible = true
                        graphContainer.isVisible = false
                        arrowImage.isVisible = true
                    }

                    PaymentCashFlowModuleItemType.MONTH_COMPARISON -> {
                        iconImage.load(item.imageUrl)
                        iconImage.isVisible = true
                        graphContainer.isVisible = false
                        arrowImage.isVisible = false
                    }

                    PaymentCashFlowModuleItemType.CATEGORY_COMPARISON -> {
                        val expressionId = R.string.categoryPercentFormat
                        val pattern = R.string.categoryPercentFallback
                        circleGraph.setPercentage(item.percentageColor.parseColorOrDefault(), item.percentage)
                        // The percentage is cut to an Int before formatting, so 42.7 shows as 42.
                        // A null percentage uses the fallback string.
                        titleText.text =
                            item.percentage?.let { percentage ->
                                binding.root.context.getString(expressionId, percentage.toInt())
                                    ?: binding.root.context.getString(pattern)
                            } ?: binding.root.context.getString(pattern)
                        graphContainer.isVisible = true
                        iconImage.isVisible = false
                        arrowImage.isVisible = false
                    }

                    // UNKNOWN leaves the icon, graph and arrow visibility from the previous bind.
                    PaymentCashFlowModuleItemType.UNKNOWN -> Unit
                }
            }
        }
    }


    /**
     * Stamps the time so the timer does not advance the carousel right after the jump.
     */
    private fun scrollToCurrentPosition(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(currentPosition)

        lastScrollTime = System.currentTimeMillis()
    }

    /**
     * Ticks do nothing unless the state is Success. A tick value must exceed lastScrollTime by
     * more than 1000; with lastScrollTime 5000, a tick of 5800 is skipped and 6200 scrolls.
     */
    private suspend fun handleTick(timeLeft: Long) {
        val currentState = currentItem?.state
        if (currentState !is PayResultState.Success) return

        // Prevent scroll immediately after manual scroll (1.0s)
        val timeSinceLastScroll = timeLeft - lastScrollTime
        val canAutoScroll = timeSinceLastScroll > 1000L

        if (!userScrolling && currentState.items.hasMoreThanOne() && canAutoScroll) {
            // Targets currentPosition + 1, while currentPosition itself only changes when the
            // scroll settles.
            PaymentHistoryScrollHelper.smoothScrollToPosition(binding.listView, currentPosition + 1, 50f)
        }
    }

    /**
     * Runs in the view tree owner's lifecycleScope, so collection also stops when that lifecycle
     * is destroyed. Without an owner no job starts and the carousel never auto-scrolls.
     */
    override fun onAttached() {
        binding.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            animationJob = lifecycleOwner.lifecycleScope.launch {
                paymentModuleTimer.timeFlow.collect { timeLeft ->
                    handleTick(timeLeft)
                }
            }
        }
    }

    override fun onDetached() {
        // 애니메이션 중단
        animationJob?.cancel()
        // Clearing the reference lets the next attach start a fresh collection.
        animationJob = null
    }
}
