/*
 * Declares a routing spec named "scheme" in which each kind maps a deployment phase to a base URL,
 * and builds it inside the provider function. The remit kind covers four phases and the order kind
 * three.
 */
package com.pririnor.payapp.common.app.scheme

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

internal object SchemeResolverModule {

    fun provideSchemeApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec("scheme") {
        kind("scheme_remit_home", "스킴 송금 URL", false) {
            phase(ApiPhase.ALPHA) { url("https://new-alpha-m.wallet.example/remit/select/") }
            phase(ApiPhase.PUBLIC_ALPHA) { url("https://new-test-m.wallet.example/remit/select/") }
            phase(ApiPhase.BETA) { url("https://new-beta-m.wallet.example/remit/select/") }
            phase(ApiPhase.REAL) { url("https://new-m.wallet.example/remit/select/") }
        }
        // Unlike the remit kind, this kind has no PUBLIC_ALPHA entry, so the routing spec, not
        // this module, decides what a lookup for that phase returns.
        kind("scheme_order_home", "주문 URL", false) {
            phase(ApiPhase.ALPHA) { url("https://qa-orders.wallet.example/") }
            phase(ApiPhase.BETA) { url("https://stage-orders.wallet.example/") }
            phase(ApiPhase.REAL) { url("https://orders.wallet.example/") }
        }
    }
}
