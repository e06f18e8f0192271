/*
 * Opens a URL in the fragment's in-app browser, first setting the view model's browserOpened flag
 * when purchase is true.
 */
package com.pririnor.payapp.feature.coupon.ui

internal class GiftCardActionHandler(
    private val fragment: CouponFragment,
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, purchase: Boolean) {
        if (purchase) {
            fragment.couponViewModel().browserOpened = true
        }
        fragment.inAppBrowser.open(fragment.requireActivity(), url)
    }
}
