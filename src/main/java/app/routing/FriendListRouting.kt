/*
 * Provides the marked ApiRoutingSpec named friendList, built once for the singleton graph.
 * Construction runs from friendListSpec to registerHomeKind to defineKinds, and then to one define
 * method per phase. Each builder lambda passes its receiver on as an explicit argument. The spec
 * holds one kind, home, and each of its three phases (ALPHA, BETA and REAL) sets its own base URL.
 * A phase that is not added here has no URL in this spec.
 */
package app.routing

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import apiroute2.addApiKind
import apiroute2.addPhase
import apiroute2.buildApiRoutingSpec
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FriendListRouting {
    const val FRIEND_LIST_KIND = "friendList"

    const val HOME_KIND = "home"

    /**
     * Adds the home kind, with a Korean label as its second argument, and fills in its phases.
     */
    fun registerHomeKind(spec: ApiRoutingSpec) {
        spec.addApiKind(
            HOME_KIND,
            "송금 홈 URL"
        ) {
            defineKinds(this)
        }
    }

    fun defineKinds(kind: ApiKind) {
        kind.addPhase(ApiPhase.ALPHA) {
            defineAlphaPhase(this)
        }

        kind.addPhase(ApiPhase.BETA) {
            defineBetaPhase(this)
        }

        kind.addPhase(ApiPhase.REAL) {
            defineRealPhase(this)
        }
    }

    fun defineAlphaPhase(phase: ApiPhaseSpec) {
        phase.setUrl("https://dev.friends.example/")
    }

    fun defineBetaPhase(phase: ApiPhaseSpec) {
        phase.setUrl("https://beta.friends.example/")
    }

    fun defineRealPhase(phase: ApiPhaseSpec) {
        phase.setUrl("https://friends.example/")
    }


    /**
     * Scoped as a singleton, so every consumer receives the same spec instance.
     */
    @Singleton
    @ApiRouteMarker
    @Provides
    fun friendListSpec(): ApiRoutingSpec {
        return buildApiRoutingSpec(FRIEND_LIST_KIND) {
            registerHomeKind(this)
        }
    }
}
