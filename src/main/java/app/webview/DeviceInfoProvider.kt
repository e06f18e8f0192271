/*
 * Fills the EnvironmentConfig properties from a DeviceInfo2 built on the app context, with
 * termsUrl fixed to "unknown".
 */
package app.webview

import app.bridge.EnvironmentConfig
import app.http3.DeviceInfo2
import com.pririnor.payapp.feature.webview.TechfinMediator

class DeviceInfoProvider : EnvironmentConfig {
    /**
     * Built at construction, so the app context must be ready by then; the getters read whichever
     * instance is current.
     */
    var deviceInfo: DeviceInfo2 = DeviceInfo2(TechfinMediator.appContext)

    override val baseUrl: String get() = deviceInfo.deviceIdHash
    override val termsUrl: String get() = "unknown"
    override val privacyUrl: String get() = deviceInfo.getDeviceCookie()
}
