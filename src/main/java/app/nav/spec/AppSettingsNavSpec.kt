/*
 * Defines the "AppSettings" route, whose parent is an AnyNavSpec carrying the VALUE_APP_SETTINGS
 * target.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class AppSettingsNavSpec :
    FeatureNavBuilder() {
    override val route = ROUTE_NAME
    override val parent: FeatureNavBuilder = AnyNavSpec(AnyNavSpec.VALUE_APP_SETTINGS)

    companion object {
        const val ROUTE_NAME = "AppSettings"
    }
}
