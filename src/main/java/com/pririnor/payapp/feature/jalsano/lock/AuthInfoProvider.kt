package com.pririnor.payapp.feature.jalsano.lock

import mpm.scheme.MpmSchemeParser
import app.info.AppInfo2
import app.http3.DeviceInfo2
import javax.inject.Inject
import app.profile.MpmConfig

/**
 * Maps device and app values onto the MpmConfig fields named here.
 */
class AuthInfoProvider
    @Inject
    constructor(
        val deviceInfo: DeviceInfo2,
        val coreAppConfig: AppInfo2,
    ) : MpmConfig {
        override val name: String
            get() = deviceInfo.deviceIdHash

        override val code: String
            get() = coreAppConfig.userAgent()

        // A fixed string, not read from AppInfo2.
        override val url: String
            get() = "3.7.1"

        override val description: String
            get() = coreAppConfig.getAppIdentifier()

        // The pay app's own scheme, the one MPM links open it with.
        override val appScheme: String
            get() = MpmSchemeParser.NAVERPAY_APP_SCHEME
    }
