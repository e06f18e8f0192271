package com.pririnor.payapp.common.analytics.lcs.di

import com.pririnor.payapp.core.apiroute.ApiKindBuilder
import com.pririnor.payapp.core.apiroute.ApiPhase
import com.pririnor.payapp.core.apiroute.apiPhase

internal object LcsPayAuthKind : (ApiKindBuilder) -> Unit {
    override fun invoke(kind: ApiKindBuilder) {
        // Each phase has its own object, so the alpha and real URLs can change independently.
        apiPhase(kind, ApiPhase.ALPHA, LcsPayAuthAlphaPhase)
        apiPhase(kind, ApiPhase.REAL, LcsPayAuthRealPhase)
    }
}
