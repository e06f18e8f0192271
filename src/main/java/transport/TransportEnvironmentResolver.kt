/*
 * Maps the app's environment name to a transport SDK config: alpha phases go to
 * ServerTypeTwoConfig, beta phases to ServerTypeOneConfig, and real to ServerTypeZeroConfig.
 */
package transport

import com.pririnor.payapp.core.apiroute.ApiPhase
import com.pririnor.welritec.payments.transport.sdk.SdkConfig
import javax.inject.Inject

internal class TransportEnvironmentResolver @Inject constructor(
    private val coreAppConfig: app.info.AppInfo2
) {

    fun resolveTransportEnvironment(): SdkConfig {
        // Matches on the phase name string, so any name not listed falls through to
        // ServerTypeTwoConfig.
        return when (coreAppConfig.getEnvironment()) {
            ApiPhase.ALPHA.phaseName,
            ApiPhase.PUBLIC_ALPHA.phaseName,
                -> SdkConfig.ServerTypeTwoConfig

            ApiPhase.BETA.phaseName,
            ApiPhase.PUBLIC_BETA.phaseName,
                -> SdkConfig.ServerTypeOneConfig

            ApiPhase.REAL.phaseName -> SdkConfig.ServerTypeZeroConfig

            else -> SdkConfig.ServerTypeTwoConfig // Default to ALPHA
        }
    }

}
