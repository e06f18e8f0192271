/*
 * Describes the navigation destination named "Any", which carries one optional target string in
 * its argument Bundle under KEY_TARGET. Several specs here use it as their parent, each with one
 * of the VALUE_ constants, and extractTarget reads that value back from a received Bundle.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class AnyNavSpec(val target: String? = null) : FeatureNavBuilder() {
    override val route = ROUTE_NAME
    override var parent: FeatureNavBuilder? = null
    /**
     * A new Bundle is built on each read; a null target is still put under the key, so
     * extractTarget then returns null.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putString(KEY_TARGET, target)
        }

    companion object {
        const val ROUTE_NAME = "Any"
        const val KEY_TARGET = "keyTarget"
        // Constants related to the target.
        const val VALUE_APP_INFO = "valueAppInfo"
        const val VALUE_NOTI_LIST = "valueNotiList"
        const val VALUE_APP_SETTINGS = "valueAppSettings"
        const val VALUE_APP_SETTINGS_NOTIFICATIONS = "valueAppSettingsNotifications"
        const val VALUE_DEFAULT_MENU_SETTING = "valueDefaultMenuSetting"
        const val VALUE_STANDALONE_BROWSER = "valueStandaloneBrowser"
        const val VALUE_VACCINE = "valueVaccine"
        const val VALUE_CARD_MANAGEMENT = "valueCardManagement"

        fun extractTarget(args: Bundle) = args.getString(KEY_TARGET)
    }
}
