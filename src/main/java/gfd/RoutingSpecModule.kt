/*
 * Builds the routing spec for the "gfd" kind, with one base URL for each of the alpha, beta and
 * real phases.
 */
package gfd

import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.ApiPhase
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

/**
 * Routing spec of the GFD segment API (GfdApi); the kind's name is also its category.
 */
object RoutingSpecModule {
    /**
     * Used both as the spec's name and as the single kind inside it, which is why NetworkModule
     * passes it twice to buildUrl.
     */
    const val KIND = "gfd"

    fun provideRoutingSpec(): ApiRoutingSpec = apiRoutingSpec(KIND) {
        kind(KIND, "GFD 세그먼트 API", false) {
            phase(ApiPhase.ALPHA) {
                baseUrl("https://alpha-gfd-api.example/")
            }
            phase(ApiPhase.BETA) {
                baseUrl("https://beta-gfd-api.example/")
            }
            phase(ApiPhase.REAL) {
                baseUrl("https://gfd-api.example/")
            }
        }
    }
}
