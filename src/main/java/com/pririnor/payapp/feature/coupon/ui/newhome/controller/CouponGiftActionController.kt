/*
 * Reacts to coupon gift accept and refuse results emitted by CouponGiftViewModel, turning each one
 * into a coupon list refresh, a detail page opening or a toast on CouponNewHomeViewModel. Nothing
 * is handled until activate is called. Each result is routed first by its action field and then by
 * whether it is a success or a failure.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.controller

import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftAction
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftResult
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.welritec.core.extension.launchWhenStarted
import resource.R

/**
 * CouponGift Action을 받아 대응하는 컨트롤러
 */
class CouponGiftActionController(private val fragment: Fragment,
                                 private val couponViewModel: CouponNewHomeViewModel,
                                 private val giftViewModel: CouponGiftViewModel,
                                 private val onShowDetailOnWeb: (String) -> Unit) {
    fun activate() {
        // Collection runs inside the fragment's launchWhenStarted, so requireContext in the
        // handlers is only reached while the fragment is started and attached.
        fragment.launchWhenStarted {
            giftViewModel.actionEventFlow.collect { action ->
                when (action.action) {
                    CouponGiftAction.ACTION_ACCEPT -> handleAccept(action)
                    CouponGiftAction.ACTION_REFUSE -> handleRefuse(action)
                }
            }
        }
    }

    private fun handleAccept(result: CouponGiftResult) {
        when (result) {
            is CouponGiftResult.CouponGiftSuccess -> {
                // Result subtypes that are neither success nor failure reach the empty else branch
                // and change nothing.
                couponViewModel.refreshCouponsDefault(true)
            }

            is CouponGiftResult.CouponGiftFail -> {
                // A failed accept with isAlreadyReceived set still refreshes the list and opens
                // the gift's detail page by productOrderNo. Every other accept failure only shows a
                // toast.
                if (result.isAlreadyReceived) {
                    // The list refresh comes before the detail page opens, and the detail coupon
                    // key is cleared only after the page is requested.
                    couponViewModel.refreshListSync()
                    // 상세 웹뷰
                    onShowDetailOnWeb(result.productOrderNo)
                    couponViewModel.clearDetailCouponKey()
                } else {
                    PayToast.makeResToast(fragment.requireContext(), R.string.coupon_gift_already_taked, PayToast.Duration.SHORT).show()
                }
            }

            else -> {}
        }
    }

    private fun handleRefuse(result: CouponGiftResult) {
        when (result) {
            is CouponGiftResult.CouponGiftSuccess -> {
                // A successful refusal refreshes the list and clears the detail key but opens no
                // page.
                couponViewModel.refreshCouponsDefault(true)
                couponViewModel.clearDetailCouponKey()
            }

            is CouponGiftResult.CouponGiftFail -> {
                // A failed refusal only shows a toast and leaves the list and the detail key
                // untouched.
                PayToast.makeTextToast(fragment.requireContext(), fragment.getString(R.string.coupon_gift_removed), PayToast.Duration.SHORT).show()
            }

            else -> {}
        }
    }
}
