/*
 * Builds the routing specification for a single API kind, giving each named deployment phase its
 * own front-API base URL and adding numbered dev and beta environments from a URL template.
 */
package com.pririnor.payapp.feature.noti.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.environment
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object NaverNotiApiRouteSpecModule {

    fun provideNaverNotiApiRoutingSpec(): ApiRoutingSpec {
        // The same KIND constant names both the spec and its single kind block, so the two stay in
        // step when it changes.
        return apiRoutingSpec(KIND) {
            kind(KIND, "푸시/알림 API", false) {
                phase(ApiPhase.ALPHA) {
                    baseUrl("https://alpha-front-api.example/")
                }
                phase(ApiPhase.PUBLIC_ALPHA) {
                    baseUrl("https://test-front-api.example/")
                }
                // Numbered phases, e.g. dev2 and dev3, substituted into {phase}
                environment(
                    "dev",
                    2..3,
                    "https://{phase}-front-api.example/"
                )
                phase(ApiPhase.BETA) {
                    baseUrl("https://beta-front-api.example/")
                }
                // Like the dev entry above, this uses the range 2..3 and one shared host template
                // for the numbered beta environments.
                environment(
                    "beta",
                    2..3,
                    "https://{phase}-front-api.example/"
                )
                phase(ApiPhase.REAL) {
                    baseUrl("https://front-api.example/")
                }
            }
        }
    }

    private const val KIND = "navernoti"
}
