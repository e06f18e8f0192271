package feature.coupon.callback

/**
 * The coupon list's bottom buttons: each opens one of the coupon web pages from the host screen.
 */
interface CouponScreenCallbacks {
    fun onBack()

    fun onRefresh()

    fun onDismiss()

    fun onLoadMore()
}
