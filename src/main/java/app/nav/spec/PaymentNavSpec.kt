/*
 * Defines the "Payment" route, whose argument Bundle always holds the default tab; its parent is a
 * FeatureNavSpecEntry for the payment tab.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class PaymentNavSpec(val defaultTab: String = TAB_QR) : FeatureNavBuilder() {
    override val route = ROUTE_NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabPayment")
    override val arguments: Bundle
        get() = Bundle().also {
            it.putString(KEY_DEFAULT_TAB, defaultTab)
        }

    companion object {
        const val ROUTE_NAME = "Payment"
        const val KEY_DEFAULT_TAB = "defaultTab"
        const val TAB_PAY = "tabPay"
        const val TAB_MEMBERSHIP = "tabMembership"
        const val TAB_COUPON = "tabCoupon"
        const val TAB_MST = "tabMST"
        const val TAB_QR = "tabQr"

        /**
         * Bundle returns the fallback both when the key is missing and when it holds null, so the
         * result is never null; e.g. an empty Bundle gives TAB_QR.
         */
        fun extractDefaultTab(args: Bundle): String = args.getString(KEY_DEFAULT_TAB, TAB_QR)
    }
}
