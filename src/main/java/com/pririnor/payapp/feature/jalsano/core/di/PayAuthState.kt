package com.pririnor.payapp.feature.jalsano.core.di

import com.pririnor.payapp.core.support.createDropOldestFlow
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 네이티브 인증 연동 준비 상태 관리 클래스
 */
@Singleton
class PayAuthState @Inject constructor() {

    // 네이티브 인증 사전 연동 준비 상태 (이벤트성 데이터 발행용)
    private val readyEvents: MutableSharedFlow<Boolean> = createDropOldestFlow()
    val readyEventsState = readyEvents.asSharedFlow()

    // 네이티브 인증 사전 연동 준비 완료 상태 (상태 데이터 보관용)
    private val readyState = MutableStateFlow(false)
    val readyStateFlow = readyState.asStateFlow()

    /**
     * Every call reaches readyEventsState, even a repeated value, while readyStateFlow skips a
     * value equal to its current one.
     */
    suspend fun setReady(value: Boolean) {
        Logger.debug("PayAuthState - setReady($value)")
        // Emitted before the state is set, so an event collector can still read the old
        // readyStateFlow value.
        readyEvents.emit(value)

        readyState.value = value
    }
}
