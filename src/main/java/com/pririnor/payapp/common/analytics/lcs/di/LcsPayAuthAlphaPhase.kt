/*
 * Points the alpha phase of the LCS API at its alpha base URL.
 */
package com.pririnor.payapp.common.analytics.lcs.di

import apiroute2.ApiPhaseSpec

internal object LcsPayAuthAlphaPhase : (ApiPhaseSpec) -> Unit {
    override fun invoke(phase: ApiPhaseSpec) =
        run { phase.baseUrl("https://alpha-lcs.analytics.example/") }
}
