/*
 * Base holder for history rows, adding attach, detach and animation hooks that do nothing by
 * default, and selectability, which defaults to true.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.view.View
import swipe.SwipeableViewHolder

open class PaymentHistoryViewHolder(
    itemView: View,
): SwipeableViewHolder(itemView) {
    open fun onAttached() {}
    open fun onDetached() {}
    open fun isSelectable(): Boolean = true
    open fun startAnimation() {}
}
