/*
 * Registers alpha and real phases for an LCS API kind, each set up by its own phase object.
 */
package com.pririnor.payapp.common.analytics.lcs.di

import apiroute2.ApiKind
import com.pririnor.payapp.core.apiroute.ApiPhase
import com.pririnor.payapp.core.apiroute.apiPhase

internal object LcsPayAuthKind : (ApiKind) -> Unit {
    override fun invoke(kind: ApiKind) {
        apiPhase(kind, ApiPhase.ALPHA, LcsPayAuthAlphaPhase)
        apiPhase(kind, ApiPhase.REAL, LcsPayAuthRealPhase)
    }
}
