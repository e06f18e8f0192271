/*
 * Gives the pay pet home screen its URL, rebuilt on every read by the NgenApiRouter-qualified API
 * router from the ngen_paypet and home entries.
 */
package com.pririnor.payapp.feature.benefit.ui

import androidx.lifecycle.ViewModel
import apiroute2.ApiRouterFacade
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import router.NgenApiRouter

@HiltViewModel
class PayPetHomeViewModel @Inject constructor(
    @NgenApiRouter private val apiRouterAccessor: ApiRouterFacade,
) : ViewModel() {
    val payPetHomeUrl: String
        get() = apiRouterAccessor.buildResourceUrl("ngen_paypet", "home")
}
