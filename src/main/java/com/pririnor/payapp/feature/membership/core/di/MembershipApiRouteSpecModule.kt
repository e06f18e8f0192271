/*
 * Declares the base URLs for the membership feature under a routing spec named "membership", built
 * with the apiroute DSL. Each apiKind block pairs a named environment or an ApiPhase with one base
 * URL through setBaseUrl. The spec is rebuilt by calling apiRoutingSpec each time the provider
 * function runs.
 */
package com.pririnor.payapp.feature.membership.core.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiEnvironment
import com.pririnor.payapp.core.apiroute.apiKind
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.forApiPhase

object MembershipApiRouteSpecModule {

    /**
     * Each of the three kinds is identified by its first string argument and described by the
     * second.
     */
    fun provideMembershipApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec(
        "membership",
    ) {
        // 멤버십 FE API.
        apiKind(
            "membershipFeApi",
            "멤버십 카드 & 포인트 FE API",
            false,
        ) {
            // dev2 is registered by environment name through apiEnvironment, not as an ApiPhase
            // value like the other entries.
            apiEnvironment("dev2") {
                setBaseUrl("https://dev2-front-api.service.example/payapp-api/v1/membership/")
            }
            forApiPhase(ApiPhase.ALPHA) {
                setBaseUrl("https://alpha-front-api.service.example/payapp-api/v1/membership/")
            }
            forApiPhase(ApiPhase.PUBLIC_ALPHA) {
                setBaseUrl("https://test-front-api.service.example/payapp-api/v1/membership/")
            }
            forApiPhase(ApiPhase.BETA) {
                setBaseUrl("https://beta-front-api.service.example/payapp-api/v1/membership/")
            }
            forApiPhase(ApiPhase.REAL) {
                setBaseUrl("https://front-api.service.example/payapp-api/v1/membership/")
            }
        }

        // 멤버십 APP API.
        apiKind(
            "membershipAppApi",
            "멤버십 카드 & 포인트 APP API",
            false,
        ) {
            // This kind lists only ALPHA, BETA and REAL. Unlike the other two kinds, it has no
            // dev2 environment and no PUBLIC_ALPHA entry.
            forApiPhase(ApiPhase.ALPHA) {
                setBaseUrl("https://alpha-app-api.service.example/payapp/")
            }
            forApiPhase(ApiPhase.BETA) {
                setBaseUrl("https://beta-app-api.service.example/payapp/")
            }
            forApiPhase(ApiPhase.REAL) {
                setBaseUrl("https://app-api.service.example/payapp/")
            }
        }

        // 멤버십 웹 BASE URL.
        apiKind(
            "membershipWeb",
            "멤버십 웹 페이지 BASE URL",
            false,
        ) {
            // The web kind covers the same environment and phases as the FE API, but its URLs are
            // host roots, not a versioned API path.
            apiEnvironment("dev2") {
                setBaseUrl("https://new-dev2-m.service.example/")
            }
            forApiPhase(ApiPhase.ALPHA) {
                setBaseUrl("https://new-alpha-m.service.example/")
            }
            forApiPhase(ApiPhase.PUBLIC_ALPHA) {
                setBaseUrl("https://new-test-m.service.example/")
            }
            forApiPhase(ApiPhase.BETA) {
                setBaseUrl("https://new-beta-m.service.example/")
            }
            forApiPhase(ApiPhase.REAL) {
                setBaseUrl("https://new-m.service.example/")
            }
        }
    }
}
