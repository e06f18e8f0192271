/*
 * Waits for a layout in which the view has a real size, then unregisters itself. It then emits a
 * scroll event using the top offset of the item at the stored position.
 */
package com.pririnor.payapp.feature.pay.ui.history

import android.view.View
import android.view.ViewTreeObserver
import com.pririnor.payapp.common.app.recyclerview.ScrollControlledRecyclerView
import app.event.ListScreenEvent

/**
 * 스크롤 위치 복원 클래스
 */
internal class ScrollPositionRestorer(
    private val view: View,
    private val recyclerView: ScrollControlledRecyclerView,
    private val position: Int,
    private val fragment: PaymentHistoryFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layouts with zero width or height are skipped, and the listener stays registered for the
        // next layout.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val targetViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val topOffset = targetViewHolder?.itemView?.top ?: 0

            // A missing view holder counts as 0. An item whose top is 120 px sends
            // ScrollWithOffset(120), while 0 or less sends nothing.
            if (topOffset > 0) {
                fragment.paymentEventBus.emitEvents(ListScreenEvent.ScrollWithOffset(topOffset))
            }
        }
    }
}
