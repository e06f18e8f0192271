/*
 * Tracks the pay screen's chosen payment method and works out which methods are currently usable.
 * updateAvailablePayMethods clears the shared in-memory list, loads every method, waits for the
 * first non-empty overseas configuration and stores the configured methods whose service was
 * loaded. hasPayMethod checks against that shared list, so selections that test availability
 * depend on it being filled first. Every selection goes through the one-argument selectPayMethod,
 * which updates the flow and then saves to preferences.
 */
package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import app.di.factory.DispatcherProvider
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.PayMethod
import com.pririnor.payapp.core.support.NoEqualsAwareMutableStateFlow
import com.pririnor.payapp.feature.jalsano.lock.UnlockResult
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllPayMethodUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import app.validator.ApiRouterQualifier

@HiltViewModel
class PayViewModel @Inject constructor(
    @ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade,
    val payPointRefresher: PayPointRefresher,
    private val inMemoryPayments: PaymentInMemoryRepository,
    private val paymentPreferences: PaymentPreferencesRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val getAllPayMethodUseCase: GetAllPayMethodUseCase
) : ViewModel() {

    /**
     * Starts at INIT, which updateCurrentPayMethod reads as no choice yet in this screen.
     */
    private val selectedPayMethod = NoEqualsAwareMutableStateFlow<PayMethodService>(PayMethodService.INIT)
    val selectedPayMethodFlow : StateFlow<PayMethodService> = selectedPayMethod.asStateFlow()

    val chatbotUrl get() = PayUrlMapper.getChatBotUrl(apiRouterAccessor, PayStaticUrl.CHATBOT_URL)

    val defaultPayMethod get() = paymentPreferences.getPayMethod()

    private val logger = Logger.tag("AvailablePayMethods")

    fun selectPayMethod(payMethod: PayMethodService) {
        selectedPayMethod.value = payMethod
        // Saves the flow's current value, which was set on the previous line.
        paymentPreferences.savePayMethod(selectedPayMethodFlow.value)
    }

    /**
     * The default is selected and saved without its own availability check.
     */
    fun selectPayMethod(request: PayMethodService, default: PayMethodService) {
        val hasPayMethod = hasPayMethod(request)
        when {
            hasPayMethod -> selectPayMethod(request)
            else -> selectPayMethod(default)
        }
    }

    /*
     * payMethod 체크
     * */
    private fun hasPayMethod(selectedPayMethod: PayMethodService): Boolean =
        inMemoryPayments.availablePayMethodsFlow.value?.any {
            // A null list, as between clearing and storing during a refresh, gives false for every
            // method.
            it.service == selectedPayMethod
        } ?: false

    /**
     * Starts as UnlockSuccess; updateState overwrites it with any value.
     */
    private val _state = MutableStateFlow<UnlockResult>(UnlockResult.UnlockSuccess)
    val state = _state.asStateFlow()

    fun updateState(unlockResult: UnlockResult){
        _state.value = unlockResult
    }

    private suspend fun getAllPayMethod(): List<PayMethod> {
        // A null result from the use case becomes the default list.
        return getAllPayMethodUseCase.execute() ?: PayMethodService.defaultPayMethods()
    }

    /**
     * getAllPayMethods - 모든 결제 수단 호출 -> service type별로 필터하여 availableMethod만 반환
     *
     **/
    fun updateAvailablePayMethods(): Job = viewModelScope.launch {
        // Clearing first makes hasPayMethod reject everything until the new list is stored.
        inMemoryPayments.setAvailablePayMethods(null)
        // Cancellation is rethrown so the launched job stops, and any other failure falls back to
        // the default list.
        val methods = runCatching { getAllPayMethod() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrDefault(PayMethodService.defaultPayMethods())
        // Any failure other than cancellation while filtering leaves an empty available list, so
        // hasPayMethod then rejects every method.
        val availableMethods = runCatching { getAvailablePayMethods(methods) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrDefault(listOf())
        logger.log("availablePayMethods: $availableMethods")
        inMemoryPayments.setAvailablePayMethods(availableMethods)
    }

    /**
     * getAvailablePayMethods - 해외사용자 본인이 가진 결제 수단 + 모든 결제 수단 필터링
     *
     **/
    private suspend fun getAvailablePayMethods(allPayMethods: List<PayMethod>): List<PayMethod> {
        val deferred = CompletableDeferred<NPayOverseasConfigurations>()
        // Suspends until the configurations flow emits something other than
        // emptyConfigurationsAlt; take(1) stops collection after that first value.
        inMemoryPayments.configurationsFlow.filter { it != NPayOverseasConfigurations.emptyConfigurationsAlt }
            .take(1)
            .collect(DeferredCollector(deferred))
        val networkPayMethods = deferred.await().availablePayMethods
        val containedServiceTypes = allPayMethods.map { it.service }
        logger.log("network available: $networkPayMethods")
        // Keeps the configuration's order: configured [A, B, C] with loaded services [C, A] gives
        // [A, C].
        return networkPayMethods.filter { it.service in containedServiceTypes }
    }

    private class DeferredCollector(private val deferred: CompletableDeferred<NPayOverseasConfigurations>) : FlowCollector<NPayOverseasConfigurations> {
        override suspend fun emit(value: NPayOverseasConfigurations) {
            // A later complete on the same deferred returns false and leaves the first value in
            // place.
            deferred.complete(value)
        }
    }

    /**
     * updateCurrentPayMethod - availableMethod를 기반으로 유저가 마지막으로 결제를 진행한 payMethod 설정
     *
     **/
    fun updateCurrentPayMethod(): Job = viewModelScope.launch {
        // When nothing is selected yet, the method stored in preferences is tried.
        val candidatePayMethod = when (selectedPayMethodFlow.value) {
            PayMethodService.INIT -> defaultPayMethod
            else -> selectedPayMethodFlow.value
        }
        // This does not wait for updateAvailablePayMethods, so the list may still be null unless
        // that job was joined first.
        val hasAvailablePayMethod = hasPayMethod(candidatePayMethod)
        logger.log("hasAvailablePayMethod: $hasAvailablePayMethod")
        // With a null or empty list, NAVER_PAY is selected and saved without its own check.
        selectPayMethod(if (hasAvailablePayMethod) candidatePayMethod else PayMethodService.NAVER_PAY)
    }
}
