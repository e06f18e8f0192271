package navspec

import app.nav.spec.AnyNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * Opens the notification list; the parent carries the target the navigator acts on.
 */
class NotiListNavSpec : FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder = AnyNavSpec(AnyNavSpec.VALUE_NOTI_LIST)

    companion object {
        const val ROUTE_NAME = "NotiList"
    }
}
