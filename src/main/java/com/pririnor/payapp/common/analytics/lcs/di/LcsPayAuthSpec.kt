/*
 * Adds the LCS API kind to a routing spec under identifier lcs, with invokeOkHttp false and its
 * phases supplied by LcsPayAuthKind.
 */
package com.pririnor.payapp.common.analytics.lcs.di

import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiKind

/** Lcs api infos */
internal object LcsPayAuthSpec : (ApiRoutingSpec) -> Unit {
    override fun invoke(spec: ApiRoutingSpec) {
        apiKind(
            spec = spec,
            identifier = "lcs",
            displayName = "LCS API",
            invokeOkHttp = false,
            builderAction = LcsPayAuthKind,
        )
    }
}
