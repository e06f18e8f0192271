/*
 * Declares the nav spec for MST card registration, with route MstAddingCard and a parent payment
 * spec for the tabMST tab.
 */
package navspec

import app.nav.spec.PaymentNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * Opens card registration of the MST tab.
 */
class SpayAddingCardNavSpec : FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder = PaymentNavSpec("tabMST")

    companion object {
        const val ROUTE_NAME = "MstAddingCard"
    }
}
