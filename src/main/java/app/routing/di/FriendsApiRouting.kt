package app.routing.di

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import com.pririnor.payapp.core.apiroute.ApiPhase
import dk0.h_2
import dk0.i_2
import dn0.f_2
import fk0.e_2

@h_2
@e_2(uk0.a_2::class)
object FriendsApiRouting {

    const val REMIT_ROUTE = "remit"
    const val FRIENDS_ROUTE = "friends"

    @i_2
    @f_2
    @ApiRouting
    fun remitRoutingSpec(): ApiRoutingSpec {
        // The "remit" spec holds one kind, "friends", which has a base URL for each phase.
        return apiRoutingSpec(REMIT_ROUTE) {
            configureFriendsSpec(this)
        }
    }

    private fun configureFriendsSpec(spec: ApiRoutingSpec) {
        spec.kind(
            FRIENDS_ROUTE,
            "송금 친구 Api"
        ) {
            configureFriendsKind(this)
        }
    }

    private fun configureFriendsKind(kind: ApiKind) {
        // Only ALPHA and REAL are configured for this kind. ALPHA uses the dev host and REAL uses
        // the production host.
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
