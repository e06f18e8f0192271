/*
 * Defines the "Order" web route, forwarding landing URL, headers and history flag to
 * WebFeatureNavSpec while also exposing them as properties.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class OrderNavSpec(
    val landingUrl: String? = null,
    val landingUrlHeaders: Bundle? = null,
    val clearHistory: Boolean = false
) :
    WebFeatureNavSpec(
        landingUrl = landingUrl,
        landingUrlHeaders = landingUrlHeaders,
        clearHistory = clearHistory
    ) {
    override val route = ROUTE_NAME
    /**
     * The tab value is a literal string, not a constant from AnyNavSpec.
     */
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabOrder")

    companion object {
        const val ROUTE_NAME = "Order"
    }
}
