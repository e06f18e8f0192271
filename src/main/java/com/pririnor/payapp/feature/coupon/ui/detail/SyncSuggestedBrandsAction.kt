/*
 * Asks the holder's view model to sync suggested brands with INIT as the source.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal class SyncSuggestedBrandsAction(
    private val holder: CouponDetailSuggestedBrandsViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.viewModel.syncSuggestedBrands(CouponDetailSection.SyncSource.INIT)
    }
}
