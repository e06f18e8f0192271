/*
 * Singleton that initializes the transport SDK once with the application and with device-info and
 * auth-session providers. The providers are handed to the SDK in one InitParams object, presumably
 * for it to read from later.
 */
package com.pririnor.payapp.feature.pay.ui.transport

import android.app.Application
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import javax.inject.Inject
import javax.inject.Singleton
import app.welritec.res.TransportSdk

@Singleton
class WelriTecInitializer @Inject constructor(
    private val welriTecAppInfoProvider: DeviceInfoProvider,
    private val welriTecAuthInfoProvider: AuthSessionInfoProvider
) {

    fun initialize(application: Application) {
        TransportSdk.initialize(
            TransportSdk.InitParams(
                application,
                welriTecAppInfoProvider,
                welriTecAuthInfoProvider
            )
        )
    }
}
