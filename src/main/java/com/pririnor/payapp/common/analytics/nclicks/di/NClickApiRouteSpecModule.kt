/*
 * Builds the NClick routing spec in a single call: one nclick API kind with alpha and real phases,
 * each given its own base URL.
 */
package com.pririnor.payapp.common.analytics.nclicks.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiKind
import com.pririnor.payapp.core.apiroute.apiPhase
import com.pririnor.payapp.core.apiroute.apiRoutingSpec

object NClickApiRouteSpecModule {
    /**
     * Provide the [ApiRoutingSpec] for the NClick API, with separate alpha and real base URLs.
     */
    fun provideNClickApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec("nclick") {
        // The routing spec and its kind share the identifier nclick, and invokeOkHttp is false, as
        // for the LCS kind.
        apiKind(
            spec = this,
            identifier = "nclick",
            displayName = "NClick API",
            invokeOkHttp = false,
        ) {
            apiPhase(this, ApiPhase.ALPHA) { baseUrl("https://alpha-cc.analytics.example/") }
            apiPhase(this, ApiPhase.REAL) { baseUrl("https://cc.analytics.example/") }
        }
    }
}
