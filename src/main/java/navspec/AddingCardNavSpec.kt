package navspec

import app.nav.spec.PaymentNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * Opens card registration of the pay (QR) tab.
 */
class AddingCardNavSpec : FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder = PaymentNavSpec("tabQr")

    companion object {
        const val ROUTE_NAME = "NPayAddingCard"
    }
}
