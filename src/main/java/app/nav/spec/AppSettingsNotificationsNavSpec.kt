/*
 * Defines the "AppSettingsNotifications" route; its parent is an AnyNavSpec carrying the
 * VALUE_APP_SETTINGS_NOTIFICATIONS target.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class AppSettingsNotificationsNavSpec :
    FeatureNavBuilder() {
    override val route = ROUTE_NAME
    override val parent: FeatureNavBuilder = AnyNavSpec(AnyNavSpec.VALUE_APP_SETTINGS_NOTIFICATIONS)

    companion object{
        const val ROUTE_NAME = "AppSettingsNotifications"
    }
}
