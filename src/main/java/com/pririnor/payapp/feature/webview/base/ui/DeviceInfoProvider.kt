/*
 * Supplies MpmConfig values from device and app info, recomputed on each access: name is the
 * device id hash, code the app user agent, description the app identifier, url a fixed string, and
 * appScheme a constant from MpmSchemeParser.
 */
package com.pririnor.payapp.feature.webview.base.ui

import mpm.scheme.MpmSchemeParser
import app.http3.DeviceInfo2
import app.info.AppInfo2
import app.profile.MpmConfig
import javax.inject.Inject

class DeviceInfoProvider @Inject constructor(
    private val deviceInfo: DeviceInfo2,
    private val coreAppConfig: AppInfo2,
) : MpmConfig {
    override val name: String
        get() = deviceInfo.deviceIdHash

    override val code: String
        get() = coreAppConfig.userAgent()

    override val url: String
        get() = "3.7.1"

    override val description: String
        get() = coreAppConfig.getAppIdentifier()

    // The pay app's own scheme, the one MPM links open it with.
    override val appScheme: String
        get() = MpmSchemeParser.NAVERPAY_APP_SCHEME
}
