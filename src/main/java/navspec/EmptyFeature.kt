package navspec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * A link that names a menu but nothing to open in it: the navigator opens no screen for it.
 */
class EmptyFeature : FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder? = null

    companion object {
        const val ROUTE_NAME = "Empty"
    }
}
