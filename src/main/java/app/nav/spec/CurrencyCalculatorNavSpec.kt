/*
 * Declares the CurrencyCalculator destination with no arguments, parented by a FeatureNavSpecEntry
 * built from "valueTabPayment".
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class CurrencyCalculatorNavSpec : FeatureNavBuilder() {

    companion object {
        const val NAME = "CurrencyCalculator"
    }

    override val route = NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabPayment")
}
