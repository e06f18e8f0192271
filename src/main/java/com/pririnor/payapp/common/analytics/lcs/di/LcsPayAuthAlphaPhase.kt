package com.pririnor.payapp.common.analytics.lcs.di

import com.pririnor.payapp.core.apiroute.ApiPhaseBuilder

internal object LcsPayAuthAlphaPhase : (ApiPhaseBuilder) -> Unit {
    /**
     * The alpha phase only sets a base URL.
     */
    override fun invoke(phase: ApiPhaseBuilder) =
        run { phase.baseUrl("https://alpha-lcs.analytics.example/") }
}
