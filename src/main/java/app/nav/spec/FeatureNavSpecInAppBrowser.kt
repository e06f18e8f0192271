/*
 * Describes the in-app browser route, whose parent is an entry spec left on its default tab.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class FeatureNavSpecInAppBrowser(
    val landingUrl: String?,
    val landingPaymentMenu: String? = null,
) : FeatureNavBuilder() {


    override val route: String = routeName

    /**
     * A fresh Bundle is built per read; with both values null it is empty, so readers must treat
     * each key as optional.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // null인 인자는 넣지 않는다.
        landingUrl?.let {
            putString(landingUrlKey, it)
        }
        landingPaymentMenu?.let {
            putString(paymentMenuKey, it)
        }
    }
    /**
     * Built once per instance, unlike the getter-based parent in the MST spec.
     */
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry()

    companion object {
        const val routeName = "InAppBrowser"
        const val pathSegment = "inappbrowser"

        const val landingUrlKey = "keyLandingUrl"
        const val paymentMenuKey = "keyPaymentMenu"

        const val paymentMenuQr = "qr"
        const val paymentMenuMst = "mst"
    }
}
