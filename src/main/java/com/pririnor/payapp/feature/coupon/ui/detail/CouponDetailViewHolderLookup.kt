/*
 * Function object that maps a view to a RecyclerView.ViewHolder, or null, by calling S on the
 * fragment's bound recycler view.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CouponDetailViewHolderLookup(
    private val fragment: CouponDetailFragment
) : (View) -> RecyclerView.ViewHolder? {

    override fun invoke(view: View): RecyclerView.ViewHolder? =
        fragment.binding.recyclerView.S(view)

}
