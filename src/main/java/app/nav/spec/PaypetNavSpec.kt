/*
 * Defines the "Paypet" web route, passing only a landing URL to WebFeatureNavSpec, with a
 * FeatureNavSpecEntry for the Paypet tab as parent.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class PaypetNavSpec(val landingUrl: String? = null) :
    WebFeatureNavSpec(landingUrl = landingUrl) {
    override val route = ROUTE_NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabPaypet")

    companion object {
        const val ROUTE_NAME = "Paypet"
    }
}
