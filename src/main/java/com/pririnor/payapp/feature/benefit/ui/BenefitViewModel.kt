/*
 * Gives the benefit screen its point page URL, rebuilt on every read by the RuntimeScopeMarker API
 * router from the common-app-base-url and new-point-page-url entries.
 */
package com.pririnor.payapp.feature.benefit.ui

import androidx.lifecycle.ViewModel
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BenefitViewModel @Inject constructor(
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) : ViewModel() {
    val pointPageUrl: String
        get() = appBaseApiRouterAccessor.buildResourceUrl("common-app-base-url","new-point-page-url")
}
