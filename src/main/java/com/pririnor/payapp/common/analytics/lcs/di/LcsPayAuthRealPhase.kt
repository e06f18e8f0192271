/*
 * Sets the real-phase LCS base URL on the given phase spec.
 */
package com.pririnor.payapp.common.analytics.lcs.di

import apiroute2.ApiPhaseSpec

internal object LcsPayAuthRealPhase : (ApiPhaseSpec) -> Unit {
    override fun invoke(phase: ApiPhaseSpec) = run { phase.baseUrl("https://lcs.analytics.example/") }
}
