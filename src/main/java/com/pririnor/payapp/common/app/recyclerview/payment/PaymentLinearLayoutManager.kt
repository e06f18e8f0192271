/*
 * A linear layout manager that allows scrolling only along its own orientation, and only while
 * scrollEnabled is true; PaymentRecyclerView.setCanScroll keeps this flag in step.
 */
package com.pririnor.payapp.common.app.recyclerview.payment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class PaymentLinearLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    var scrollEnabled = true

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && orientation == HORIZONTAL
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && orientation == VERTICAL
    }
}
