/*
 * Declares the remit routing spec through the apiRoutingSpec builder: one friends kind with its
 * own base URL for the ALPHA phase and another for the REAL phase. The private helpers only split
 * up the nested builder lambdas, and each one receives the receiver object of its level. The whole
 * spec is therefore configured in one pass when remitRoutingSpec runs, and the result is kept as a
 * singleton tagged @ApiRouting.
 */
package app.routing.di

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object FriendsApiRouting {

    /**
     * REMIT_ROUTE names the top-level spec and FRIENDS_ROUTE the kind registered inside it.
     */
    const val REMIT_ROUTE = "remit"
    const val FRIENDS_ROUTE = "friends"

    @Provides
    @Singleton
    @ApiRouting
    fun remitRoutingSpec(): ApiRoutingSpec {
        return apiRoutingSpec(REMIT_ROUTE) {
            configureFriendsSpec(this)
        }
    }

    private fun configureFriendsSpec(spec: ApiRoutingSpec) {
        // The second argument is a readable description passed along with the kind key.
        spec.kind(
            FRIENDS_ROUTE,
            "송금 친구 Api"
        ) {
            configureFriendsKind(this)
        }
    }

    private fun configureFriendsKind(kind: ApiKind) {
        kind.phase(ApiPhase.ALPHA) {
            configureDevPhase(this)
        }

        kind.phase(ApiPhase.REAL) {
            configureRealPhase(this)
        }
    }

    private fun configureDevPhase(phase: ApiPhaseSpec) {
        phase.setUrl("https://dev.remit-api.example/")
    }

    private fun configureRealPhase(phase: ApiPhaseSpec) {
        phase.setUrl("https://remit-api.example/")
    }
}
