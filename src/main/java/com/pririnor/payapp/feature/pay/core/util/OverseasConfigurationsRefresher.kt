/*
 * Refreshes the in-memory overseas payment configurations inside a coroutine launched on the
 * caller's scope. The remote result is stored when the fetch succeeds. On any failure, the locally
 * stored configurations are stored instead, or the empty configurations when none exist locally.
 * Callers can use the returned Job to wait for the refresh or cancel it.
 */
package com.pririnor.payapp.feature.pay.core.util

import app.payment.model.NPayOverseasConfigurations
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OverseasConfigurationsRefresher @Inject constructor(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val getRemoteOverseasConfigurationsUseCase: GetRemoteOverseasConfigurationsUseCase,
    private val getLocalOverseasConfigurationsUseCase: GetLocalOverseasConfigurationsUseCase,
) {
    /**
     * A missing local copy becomes emptyConfigurations, so the fallback always stores some value.
     */
    private suspend fun fetchLocalConfigurations(): NPayOverseasConfigurations =
        getLocalOverseasConfigurationsUseCase.execute() ?: NPayOverseasConfigurations.emptyConfigurations

    private suspend fun fetchRemoteConfigurations(): NPayOverseasConfigurations =
        getRemoteOverseasConfigurationsUseCase.execute()

    // Falls back to the locally stored configurations when the remote fetch fails
    fun updateConfigurations(coroutineScope: CoroutineScope) = coroutineScope.launch {
        // Only the remote fetch is wrapped, so an exception from the local fallback propagates out
        // of the launched coroutine.
        runCatching { fetchRemoteConfigurations() }
            .onSuccess { remoteConfig -> paymentInMemoryRepository.setConfigurations(remoteConfig) }
            .onFailure { paymentInMemoryRepository.setConfigurations(fetchLocalConfigurations()) }
    }
}
