/*
 * Declares the nav spec for MST card management, with route MstManagingCard and a parent payment
 * spec for the tabMST tab.
 */
package navspec

import app.nav.spec.PaymentNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * Opens card management of the MST tab.
 */
class SpayManagingCardNavSpec : FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder = PaymentNavSpec("tabMST")

    companion object {
        const val ROUTE_NAME = "MstManagingCard"
    }
}
