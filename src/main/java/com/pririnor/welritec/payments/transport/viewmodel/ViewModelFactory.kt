/*
 * Builds ViewModels by looking up the requested class in an injected map of Providers.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import dagger.internal.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModels[modelClass]
        // The lookup matches only the exact class key, and the Provider's get() supplies the
        // instance.
        return viewModel?.get() as T
    }

}
