/*
 * Gives the asset screen its finance page URL, rebuilt on every read by the RuntimeScopeMarker API
 * router from the common-app-base-url and new-finance-page-url entries.
 */
package com.pririnor.payapp.feature.asset.ui

import androidx.lifecycle.ViewModel
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AssetViewModel @Inject constructor(
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) : ViewModel() {
    val financePageUrl: String
        get() = appBaseApiRouterAccessor.buildResourceUrl(
            "common-app-base-url",
            "new-finance-page-url",
        )

}
