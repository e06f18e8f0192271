/*
 * Asks the holder's view model to sync, passing INIT as the source, when invoked.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal class SyncNearbyMerchantsAction(
    private val holder: CouponDetailNearbyMerchantsViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.viewModel.sync(CouponDetailSection.SyncSource.INIT)
    }
}
