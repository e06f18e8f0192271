package com.pririnor.payapp.common.eventbus

import app.di.factory.DispatcherProvider
import app.wear.auth.WearEvent
import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.wear.domain.WearEventApi
import com.pririnor.payapp.core.wear.domain.WearEventSender
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Wear 이벤트 서비스에 연동하여 양방향 event 송/수신 api 제공
 *
 * @property wearEventSenderFactory wear 이벤트 전송을 위한 sender 생성 Factory
 * @property wearEventApi wear 로 부터 전송된 이벤트를 수신하기 위한 agency 제공 api
 */
@Singleton
class HandheldWearEventBus @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    val registrationStore: DeviceRegistrationStore,
    val wearEventSenderFactory: WearEventSender.Factory,
    val wearEventApi: WearEventApi,
) {
    /**
     * The sender is created on first use and then reused for the life of this singleton.
     */
    private val sender: WearEventSender by lazy { run { wearEventSenderFactory.create(registrationStore) } }

    /**
     * wear 로 이벤트 전송
     *
     * @param event 전송할 이벤트 정보
     */
    fun produceEvent(coroutineScope: CoroutineScope, event: WearEvent) {
        coroutineScope.launch {
            // A send failure is logged rather than thrown, so the caller's scope is not cancelled
            // by it.
            kotlin.runCatching {
                sender.sendEvent(event)
            }.onSuccess { Logger.info("Success to send wear event : $event") }
                .onFailure { e -> Logger.error("Failed to send wear event. $e") }
        }
    }

    /**
     * wear 로부터 전송된 이벤트 수신
     *
     * @param events 이벤트 정보
     */
    suspend fun subscribeEvent(vararg events: String, onEvent: (WearEvent) -> Unit) {
        // flowOn moves only the upstream observation to IO. onEvent still runs in the caller's
        // context. catch logs upstream errors and ends collection, but errors thrown by onEvent
        // propagate.
        wearEventApi.observeEvents(*events)
            .flowOn(dispatcherProvider.ioDispatcher)
            .catch { throwable ->
                Logger.error("Event subscription error. events=$events, throwable=$throwable")
            }
            .collect(EventCollector(onEvent))
    }

    @JvmInline
    private value class EventCollector(
        val onEvent: (WearEvent) -> Unit,
    ) : FlowCollector<WearEvent> {
        override suspend fun emit(value: WearEvent) {
            handleEvent(value)
        }

        /**
         * 이벤트 처리 진입점
         *
         * @param event 수신된 이벤트 정보
         */
        private suspend fun handleEvent(event: WearEvent) {
            onEvent(event)

            // This is logged only after onEvent returns without throwing.
            Logger.info("Success to get wear event : $event")
        }
    }
}
