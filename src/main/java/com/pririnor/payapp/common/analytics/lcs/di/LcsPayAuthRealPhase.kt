package com.pririnor.payapp.common.analytics.lcs.di

import com.pririnor.payapp.core.apiroute.ApiPhaseBuilder

internal object LcsPayAuthRealPhase : (ApiPhaseBuilder) -> Unit {
    /**
     * The real phase only sets a base URL.
     */
    override fun invoke(phase: ApiPhaseBuilder) = run { phase.baseUrl("https://lcs.analytics.example/") }
}
