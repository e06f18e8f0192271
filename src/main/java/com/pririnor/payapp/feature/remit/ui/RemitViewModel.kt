/*
 * Exposes the routed home URL for the ngen_remit resource, built by the injected router facade
 * with no extra parameters or state.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.lifecycle.ViewModel
import apiroute.ApiRouteMarker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import apiroute2.ApiRouterFacade

@HiltViewModel
class RemitViewModel @Inject constructor(
    @ApiRouteMarker private val apiRouterAccessor: ApiRouterFacade,
) : ViewModel() {

    fun buildHomeUrl(): String = apiRouterAccessor.buildResourceUrl("ngen_remit", "home")
}
