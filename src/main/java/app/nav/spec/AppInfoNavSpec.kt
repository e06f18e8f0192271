/*
 * Defines the "AppInfo" route, whose parent is an AnyNavSpec with the VALUE_APP_INFO target.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class AppInfoNavSpec: FeatureNavBuilder() {
    override val route: String = ROUTE_NAME
    override val parent: FeatureNavBuilder = AnyNavSpec(AnyNavSpec.VALUE_APP_INFO)

    companion object {
        const val ROUTE_NAME = "AppInfo"
    }
}
