/*
 * Describes the QR pay route; all three arguments are required and always written, so readers can
 * expect every key to be present.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class FeatureNavSpecQrPay(
    val vendor: String,
    val exTxId: String,
    val returnUrl: String,
) : FeatureNavBuilder() {
    override val route: String = routeName
    /**
     * Sets the payment tab explicitly, the same value the entry spec's reader uses when its key is
     * missing.
     */
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry(defaultTab = FeatureNavSpecEntry.tabPaymentValue)

    override val arguments: Bundle get() = Bundle().apply {
        putString(vendorKey, vendor)
        putString(exTxIdKey, exTxId)
        putString(returnUrlKey, returnUrl)
    }


    companion object {
        const val routeName = "QrPay"
        const val pathSegment = "qrpay"

        const val vendorKey = "keyVendor"
        const val exTxIdKey = "keyExTxId"
        const val returnUrlKey = "keyReturnUrl"
    }
}
