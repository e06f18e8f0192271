/*
 * Declares the user actions that the coupon benefits section reports, such as login, retry,
 * closing and opening a URL.
 */
package app.coupon.benefits

interface CouponBenefitsActions {
    fun onLoginClick()
    fun onRetryClick()
    fun onCloseClick()
    fun onBackClick()
    fun openUrl(url: String)
    fun openUrlInApp(url: String)
}
