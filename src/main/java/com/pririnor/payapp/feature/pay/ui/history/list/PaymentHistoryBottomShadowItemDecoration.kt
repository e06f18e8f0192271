/*
 * RecyclerView decoration that reserves space under selected payment-history rows and paints a
 * shadow drawable into that space. getItemOffsets and onDraw call the same check,
 * needsBottomShadow, so the reserved gap and the painted shadow always match. The check looks at
 * the item at a given adapter position and the item after it in the adapter's current list. Only
 * Shopping items can get a shadow.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.pay.ui.R
import app.payment.model.BundledType
import app.payment.model.PaymentHistoryItem
import androidx.core.content.res.ResourcesCompat

class PaymentHistoryBottomShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val shadowHeight: Int
    private val startInset: Int
    private val endInset: Int
    /**
     * If the drawable cannot be loaded, the space is still reserved but nothing is painted in it.
     */
    private val shadowDrawable: Drawable?

    init {
        shadowHeight = context.resources.getDimensionPixelSize(R.dimen.payment_history_bottom_shadow_height)
        startInset = context.resources.getDimensionPixelSize(R.dimen.payment_history_bottom_shadow_start_inset)
        endInset = context.resources.getDimensionPixelSize(R.dimen.payment_history_bottom_shadow_end_inset)
        shadowDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.payment_history_bottom_shadow, null)
    }

    /**
     * Worked example: a Bundled Shopping item followed by another Shopping item returns true. The
     * same item followed by a ContextualAdsModule returns false. A non-Shopping item always
     * returns false.
     */
    private fun needsBottomShadow(position: Int, adapter: PaymentHistoryAdapter): Boolean {
        val currentItem = adapter.currentList[position] as? PaymentHistoryItem.Shopping ?: return false
        val bundledState = currentItem.bundledType

        // For the last item, next is null and its type is treated as NotBundled.
        val nextItem = adapter.currentList.getOrNull(position + 1)
        val nextBundledType = (nextItem as? PaymentHistoryItem.Shopping)
            ?.bundledType
            ?: BundledType.NotBundled

        val isFragmented = currentItem.isFragmented
        // A fragmented item needs a shadow unless isSameBundle reports that the next item is in
        // the same bundle.
        val needsFragmentedShadow =
            isFragmented && !with(BundledType) { bundledState.isSameBundle(nextBundledType) }
        return (bundledState is BundledType.Bundled || needsFragmentedShadow) &&
            nextItem !is PaymentHistoryItem.ContextualAdsModule
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition != RecyclerView.NO_POSITION) {
            val adapter = parent.adapter as? PaymentHistoryAdapter
            if (adapter != null && needsBottomShadow(childPosition, adapter)) {
                // Only the bottom edge is set, and only when a shadow is needed, so other rows
                // keep their default offsets.
                outRect.bottom = shadowHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 하단 그림자가 필요한 아이템 아래에 그림자 그리기
        val adapter = parent.adapter as? PaymentHistoryAdapter
        if (adapter != null) {

            // Only children that are currently laid out are visited. Views being removed report
            // NO_POSITION and are skipped.
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val childPosition = parent.getChildAdapterPosition(view)
                if (childPosition == RecyclerView.NO_POSITION) continue

                if (needsBottomShadow(childPosition, adapter)) {
                    // 좌우 여백만큼 안쪽으로 그림자 영역 설정
                    val left = view.left + startInset
                    val right = view.right - endInset
                    // The shadow starts at the child's bottom edge, which is where the gap from
                    // getItemOffsets begins. It fills that gap exactly, inset by startInset and
                    // endInset on the sides.
                    val top = view.bottom
                    val bottom = top + shadowHeight
                    shadowDrawable?.setBounds(left, top, right, bottom)
                    shadowDrawable?.draw(canvas)
                }
            }
        }
    }
}
