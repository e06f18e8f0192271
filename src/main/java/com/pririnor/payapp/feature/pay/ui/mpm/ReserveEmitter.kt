/*
 * Opens the mpm reserve page for a merchant code: the code is URL-encoded into the resolved
 * mpm-reserve URL, then loading shows, the URL opens and view model state resets.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import java.net.URLEncoder
import kotlinx.coroutines.flow.FlowCollector

class ReserveEmitter<T>(
    private val fragment: MpmCameraFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // URLEncoder with utf-8 turns merchant code AB 12&x into AB+12%26x, keeping it one query
        // value.
        val mpmReserveUrl =
            fragment.mpmApiRouterAccessor.resolve(
                apiName = "mpm",
                key = "mpm-reserve",
                templateParam = "z/offline/v3/mpm/reserve?merchantCode=${URLEncoder.encode(value as String, "utf-8")}",
            )
        fragment.showLoading()
        fragment.openUrl(mpmReserveUrl)
        fragment.viewModel.resetState()
    }
}
