/*
 * Sets the vertical gaps between payment history rows and draws dividers in some of them, using
 * the adapter's currentList. getItemOffsets reserves dividerWidth above group-header rows, nothing
 * above the first row or contextual ads modules, and itemSpacing above every other row. onDraw
 * then draws a line centred in the reserved gap of each visible group-header row. Both methods do
 * nothing unless the RecyclerView's adapter is a PaymentHistoryAdapter.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.pay.ui.R
import androidx.core.content.ContextCompat
import app.payment.model.BundledType
import app.payment.model.PaymentHistoryItem

class PaymentHistoryItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.paymentHistoryItemSpacing)
    private val dividerWidth = context.resources.getDimensionPixelSize(R.dimen.paymentHistoryDividerWidth)
    /**
     * Read as a float because it is used only as an interval in the dash effect.
     */
    private val dashGap = context.resources.getDimension(R.dimen.paymentHistoryDashGap)
    private val dividerInset = context.resources.getDimensionPixelSize(R.dimen.paymentHistoryDividerInset)

    private val dashedPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.paymentHistoryDashedDivider)
        style = Paint.Style.STROKE
        strokeWidth = dividerWidth.toFloat()
        // Dash length equals the divider width. With a width of 2 and a gap of 4, the line is 2 px
        // on and 4 px off.
        pathEffect = DashPathEffect(floatArrayOf(dividerWidth.toFloat(), dashGap), 0f)
    }

    private val solidPaint = Paint().apply {
        // Drawn first, under the dashes, so the gaps between dashes show this color.
        color = ContextCompat.getColor(context, R.color.blockThreeOv)
        style = Paint.Style.STROKE
        strokeWidth = dividerWidth.toFloat()
    }

    // A divider goes above bundle footers and between consecutive shopping items of the same bundle.
    private fun isGroupHeader(
        position: Int,
        adapter: PaymentHistoryAdapter,
    ): Boolean {
        // Bundle footers always count as group headers.
        if (adapter.currentList[position] is PaymentHistoryItem.BundledChildFooter) {
            return true
        }
        val current = adapter.currentList[position] as? PaymentHistoryItem.Shopping ?: return false
        // At position 0, getOrNull(-1) returns null, so the first row is never a header through
        // this path.
        val previous = adapter.currentList.getOrNull(position - 1) as? PaymentHistoryItem.Shopping ?: return false
        return with(BundledType) { previous.bundledType.isSameBundle(current.bundledType) }
    }

    private fun isFooterItem(
        position: Int,
        adapter: PaymentHistoryAdapter,
    ): Boolean = adapter.currentList.getOrNull(position) is PaymentHistoryItem.ContextualAdsModule

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound have no position and keep their
        // existing offsets.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter as? PaymentHistoryAdapter ?: return

        // The header check comes first, so a footer at position 0 still gets dividerWidth rather
        // than 0.
        when {
            isGroupHeader(position, adapter) -> outRect.top = dividerWidth
            isFooterItem(position, adapter) || position == 0 -> outRect.top = 0
            else -> outRect.top = itemSpacing
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.adapter as? PaymentHistoryAdapter ?: return

        parent.children.forEach { child ->
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return@forEach

            if (isGroupHeader(position, adapter)) {
                // The line is inset by dividerInset from both the left and right padding edges.
                val left = parent.paddingLeft + dividerInset
                val right = parent.width - parent.paddingRight - dividerInset
                // Centres the stroke in the gap that getItemOffsets reserved. With child.top 100
                // and dividerWidth 2, the line sits at y 99 and covers 98 to 100.
                val top = child.top - dividerWidth / 2f

                // Solid line first, dashed line drawn over it.
                c.drawLine(
                    left.toFloat(),
                    top,
                    right.toFloat(),
                    top,
                    solidPaint,
                )

                c.drawLine(
                    left.toFloat(),
                    top,
                    right.toFloat(),
                    top,
                    dashedPaint,
                )
            }
        }
    }
}
