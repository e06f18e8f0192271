/*
 * Builds the settings store handed to the techfin library, with fixed default values for the user,
 * device and session fields and URL lookups answered by the API router.
 */
package com.pririnor.payapp.feature.asset.dev

import apiroute2.ApiRouterFacade
import app.bridge.SettingsStore

class TechfinConfigSettings(private val apiRouterAccessor: ApiRouterFacade) : SettingsStore {

    override var isFirstLaunch: Boolean = false

    override var isNotificationsEnabled: Boolean = false

    override var isDarkMode: Boolean = false

    override var isCrashReportingEnabled: Boolean = false

    override var userId: String = ""

    override var userName: String = ""

    override var deviceId: String = "payapp"

    override var sessionId: String = "payapp"

    override fun getString(key: String): String? {
        // The three gateway and home keys all resolve to the same new-mobile-page-url under
        // common-app-base-url, and any key not listed returns null.
        when (key) {
            "techfin-css-api-gw-url",
            "techfin-api-gw-url",
            "new-npay-home",
            -> return apiRouterAccessor.buildResourceUrl(
                "common-app-base-url",
                "new-mobile-page-url",
            )
            "bff-api-url" -> return apiRouterAccessor.buildResourceUrl("common-app-base-url", "app-api-url")
        }
        return null
    }
}
