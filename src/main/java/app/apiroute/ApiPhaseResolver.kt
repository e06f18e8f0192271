/*
 * Maps the app's base routing spec to a WelriTecApiPhase. The router resolves a value from the
 * spec under the common-app-base-url and app-api-url keys. That value is then compared with the
 * phase names of PUBLIC_ALPHA and PUBLIC_BETA.
 */
package app.apiroute

import apiroute2.ApiRouterFacade
import apiroute2.ApiRoutingSpec
import app.apiroute.config.RuntimeScopeMarker
import com.pririnor.payapp.core.apiroute.ApiPhase
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.core.support.WelriTecApiPhaseName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiPhaseResolver @Inject constructor(
    @RuntimeScopeMarker private val apiRouter: ApiRouterFacade,
    @RuntimeScopeMarker private val appBaseApiRoutingSpec: ApiRoutingSpec,
) {

    fun resolvePhase(): WelriTecApiPhase {
        val phaseName = apiRouter.resolveBaseUrl(
            appBaseApiRoutingSpec,
            "common-app-base-url",
            "app-api-url",
        )

        return if (phaseName == ApiPhase.PUBLIC_ALPHA.phaseName) {
            WelriTecApiPhase.PublicAlpha
        } else if (phaseName == ApiPhase.PUBLIC_BETA.phaseName) {
            WelriTecApiPhase.PublicBeta
        } else {
            // Any other name gives Custom. It carries the name plus three URLs built under
            // common-app-base-url for the app API, new mobile page and pay trace keys.
            WelriTecApiPhase.Custom(
                WelriTecApiPhaseName.from(phaseName),
                apiRouter.buildUrl(
                    "common-app-base-url", "app-api-url"
                ),
                apiRouter.buildUrl(
                    "common-app-base-url", "new-mobile-page-url"
                ),
                apiRouter.buildUrl(
                    "common-app-base-url", "pay-trace-api-url"
                )
            )
        }
    }
}
