/*
 * Declares the "welritec" routing spec with the apiRoutingSpec builder: three kinds, each mapping
 * release phases to a base URL, plus a templated range of numbered dev phases.
 */
package com.pririnor.payapp.core.welritec

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.dev
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object WelriTecApiRouteSpecModule {
    /**
     * Each call runs the builder again, because the object caches no spec.
     */
    fun provideWelriTecApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec("welritec") {
        // Every base URL in this spec ends with a slash, and here the dev placeholder sits in the
        // host name.
        kind("welritec-fe-api", "WelriTec FE API", false) {
            phase(ApiPhase.ALPHA) {
                url("https://alpha-front-api.wallet.example/")
            }
            // Numbered dev phases, each substituted into {phase}
            dev("dev", 2..3, "https://{phase}-front-api.wallet.example/")
            phase(ApiPhase.PUBLIC_ALPHA) {
                url("https://test-front-api.wallet.example/")
            }
            phase(ApiPhase.BETA) {
                url("https://beta-front-api.wallet.example/")
            }
            phase(ApiPhase.REAL) {
                url("https://front-api.wallet.example/")
            }
        }

        kind("welritec-app-api", "WelriTec App API", false) {
            phase(ApiPhase.ALPHA) {
                url("https://alpha-app-api.wallet.example/")
            }
            phase(ApiPhase.PUBLIC_ALPHA) {
                url("https://alpha-external-app-api.wallet.example/")
            }
            // Unlike the other two kinds, this range starts at 1, and the placeholder is in the
            // path, so all dev phases share one host.
            dev("dev", 1..3, "https://dev-app-api.wallet.example/{phase}/")
            phase(ApiPhase.BETA) {
                url("https://beta-app-api.wallet.example/")
            }
            // Only this kind defines PUBLIC_BETA, and both of its public phases point at external
            // hosts.
            phase(ApiPhase.PUBLIC_BETA) {
                url("https://beta-external-app-api.wallet.example/")
            }
            phase(ApiPhase.REAL) {
                url("https://app-api.wallet.example/")
            }
        }

        // Uses the same phases and the same 2..3 dev range as the FE API kind, but yields page
        // URLs rather than API roots.
        kind("welritec-static-page-url", "WelriTec static 페이지 URL", false) {
            phase(ApiPhase.ALPHA) {
                url("https://new-alpha-m.wallet.example/")
            }
            dev("dev", 2..3, "https://new-{phase}-m.wallet.example/")
            phase(ApiPhase.PUBLIC_ALPHA) {
                url("https://new-test-m.wallet.example/")
            }
            phase(ApiPhase.BETA) {
                url("https://new-beta-m.wallet.example/")
            }
            phase(ApiPhase.REAL) {
                url("https://new-m.wallet.example/")
            }
        }
    }
}
