/*
 * Turns a queued pending UI operation into coupon navigation once the current coupon list can
 * satisfy it. processPending takes the coupon data from the view model's state flow and passes its
 * keys to PendingViewModel.resolveOperation. For Expand, Immerse and ScrollToAdded it finds the
 * coupon whose key matches the operation's key and calls navToTargetCoupon. If no coupon matches,
 * it calls onShowError(NO_INDEX) instead of navigating.
 */
package coupon.ui

import coupon.ui.model.CouponUiKey
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel

class CouponPendingUiEventController(
    private val couponViewModel: CouponNewHomeViewModel,
    private val pendingUiViewModel: PendingViewModel,
    private val onShowError: (Int) -> Unit,
) {
    companion object {
        const val NO_INDEX = -1
    }

    fun processPending() {
        // The data is read once, so the keys passed to resolveOperation and the lookups below use
        // the same snapshot.
        val coupons = couponViewModel.couponsStateFlow.value.currentData.toList()
        val uiKeys = coupons.map { it.key }
        // On a null result the method returns without navigating and without reporting an error.
        val pendingUiOperation = pendingUiViewModel.resolveOperation(uiKeys) ?: return

        when (pendingUiOperation) {
            is PendingUiOperation.Expand<CouponUiKey> -> {
                val couponItem = coupons.firstOrNull {
                    it.key == pendingUiOperation.key
                } ?: return onShowError(NO_INDEX)
                // The barcode position comes from the operation's extras, and a missing entry
                // falls back to 0.
                val barcodeIndex = pendingUiOperation.extras.getInt("extraCountBarcodeIndex", 0)
                couponViewModel.navToTargetCoupon(
                    item = couponItem,
                    barcodeIndex = barcodeIndex,
                    expand = false
                )
            }

            is PendingUiOperation.Immerse<CouponUiKey> -> {
                val couponItem = coupons.firstOrNull {
                    it.key == pendingUiOperation.key
                } ?: return onShowError(NO_INDEX)
                // No barcodeIndex is passed here, so navToTargetCoupon's own default applies.
                couponViewModel.navToTargetCoupon(
                    item = couponItem,
                    expand = true
                )
            }

            is PendingUiOperation.ScrollToAdded<CouponUiKey> -> {
                val couponItem = coupons.firstOrNull {
                    it.key == pendingUiOperation.key
                } ?: return onShowError(NO_INDEX)
                couponViewModel.navToTargetCoupon(
                    item = couponItem,
                    barcodeIndex = 0,
                    expand = true
                )
            }

            // the remaining operations need no handling here
            else -> Unit
        }
    }

}
