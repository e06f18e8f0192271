/*
 * Builds the "realEstate" routing spec with two route kinds, the app API and the home web map,
 * each giving the alpha, beta and real phases a fixed base URL; the app API also declares a dev
 * environment whose URL is a template with a {phase} placeholder.
 */
package com.pririnor.payapp.feature.realestate.core.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.environment
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object RealEstateApiRouteSpecModule {
    fun provideRealEstateApiRoutingSpec(): ApiRoutingSpec =
        apiRoutingSpec("realEstate") {
            kind(
                "realEstateAppApi",
                "부동산 앱 API",
                false,
            ) {
                // dev servers take the phase name as a path segment
                environment("dev", 1..5, "https://dev-app-api.pay.example/{phase}/payapp/v2/")

                // Unlike the dev template, these phase URLs are complete and carry no placeholder,
                // so the phase never appears in their path.
                phase(ApiPhase.ALPHA) {
                    baseUrl("https://alpha-app-api.pay.example/payapp/v2/")
                }

                phase(ApiPhase.BETA) {
                    baseUrl("https://beta-app-api.pay.example/payapp/v2/")
                }

                phase(ApiPhase.REAL) {
                    baseUrl("https://app-api.pay.example/payapp/v2/")
                }
            }

            // This kind declares no dev environment, so only the three listed phases have a base
            // URL here.
            kind(
                "realEstateHomeWeb",
                "부동산 홈 URL",
                false,
            ) {
                phase(ApiPhase.ALPHA) {
                    baseUrl("https://test-m.land.example/map/")
                }

                phase(ApiPhase.BETA) {
                    baseUrl("https://staging-m.land.example/map/")
                }

                phase(ApiPhase.REAL) {
                    baseUrl("https://m.land.example/map/")
                }
            }
        }
}
