/*
 * Builds view models by looking up the requested class in an injected map of providers and asking
 * that provider for an instance.
 */
package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * 주입받은 ViewModel Provider 맵으로 ViewModel 을 생성한다.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup needs the exact class used as the map key, and get() runs again on every create
        // call.
        return viewModels[modelClass]?.get() as T
    }
}
