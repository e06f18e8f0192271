package navspec

import app.nav.spec.PaymentNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * Opens the MST tab's update of its payment service.
 */
class SpayUpdateNavSpec : FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder = PaymentNavSpec("tabMST")

    companion object {
        const val ROUTE_NAME = "MstUpdateSpay"
    }
}
