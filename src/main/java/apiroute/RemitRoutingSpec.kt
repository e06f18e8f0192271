/*
 * Builds the app-wide ApiRoutingSpec for the "ngen_remit" app key with a single "home" kind. The
 * private helpers fill that kind with one URL per phase: five numbered dev phases, then ALPHA,
 * BETA and REAL. Hilt provides the spec once per SingletonComponent under @ApiRouteMarker, and
 * RoutingSpecModule injects it into ApiRouter.
 */
package apiroute

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RemitRoutingSpec {

    const val appKey = "ngen_remit"
    const val homeKey = "home"

    private fun addDevUrl(
        name: String,
        phaseSpec: ApiPhaseSpec,
    ) {
        phaseSpec.url("https://$name.service.example/remit/select/")
    }

    private fun addDevRoutes(root: ApiKind) {
        // dev1 .. dev5
        for (index in 1..5) {
            val name = "dev${index}"
            // Dev phases are keyed by plain strings, while the other phases use ApiPhase
            // constants.
            root.phase(name) { addDevUrl(name, this) }
        }

        root.phase(ApiPhase.ALPHA) {
            addAlphaUrl(this)
        }

        root.phase(ApiPhase.BETA) {
            addBetaUrl(this)
        }

        root.phase(ApiPhase.REAL) {
            addRealUrl(this)
        }
    }

    private fun addHomeRoute(spec: ApiRoutingSpec) {
        spec.kind(homeKey, "10대 송금 홈 URL") {
            addDevRoutes(this)
        }
    }

    private fun addAlphaUrl(phaseSpec: ApiPhaseSpec) {
        phaseSpec.url("https://alpha.service.example/remit/select/")
    }

    private fun addBetaUrl(phaseSpec: ApiPhaseSpec) {
        phaseSpec.url("https://beta.service.example/remit/select/")
    }

    private fun addRealUrl(phaseSpec: ApiPhaseSpec) {
        phaseSpec.url("https://service.example/remit/select/")
    }

    @Provides
    @Singleton
    @ApiRouteMarker
    fun createRemitSpec(): ApiRoutingSpec {
        return apiRoutingSpec(appKey) {
            addHomeRoute(this)
        }
    }
}
