/*
 * Defines the API routing spec registered under "mpm", which maps each API kind and ApiPhase to a
 * base URL through the apiRoutingSpec, kind and phase builder calls.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object MpmApiRouteSpecModule {

    /**
     * Each call runs the builder again and returns its result; the spec declares three kinds, and
     * every phase block sets one base URL that ends in a slash.
     */
    fun provideMpmValidationApiRoutingSpec(): ApiRoutingSpec {
        return apiRoutingSpec("mpm") {
            // Both this kind and "mpm-reserve" declare ALPHA, BETA and REAL; all three kinds pass
            // false as the third argument.
            kind("zeropay-validation", "MPM 제로페이 QR코드 검증", false) {
                phase(ApiPhase.ALPHA) { baseUrl("https://alpha-front-api.pay.example/payapp-api/") }
                phase(ApiPhase.BETA) { baseUrl("https://beta-front-api.pay.example/payapp-api/") }
                phase(ApiPhase.REAL) { baseUrl("https://front-api.pay.example/payapp-api/") }
            }
            kind("mpm-reserve", "MPM Reserve URL", false) {
                phase(ApiPhase.ALPHA) { baseUrl("https://alpha-nsp.pay.example/") }
                phase(ApiPhase.BETA) { baseUrl("https://beta-nsp.pay.example/") }
                phase(ApiPhase.REAL) { baseUrl("https://nsp.pay.example/") }
            }
            // Bill validation has no beta phase.
            kind("bill-validation", "MPM 고지서 QR코드 검증", false) {
                phase(ApiPhase.ALPHA) { baseUrl("https://dev-tax.pay.example/") }
                phase(ApiPhase.REAL) { baseUrl("https://tax.pay.example/") }
            }
        }
    }
}
