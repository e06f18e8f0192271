/*
 * Holds one flag, starting false, exposed read-only as a StateFlow; terminate sets it true and
 * reset clears it, each logging the call; repeating terminate while true emits nothing new.
 */
package com.pririnor.payapp.core.support

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/** 앱 종료 요청 여부를 알린다. */
@Singleton
class AppTerminator @Inject constructor() {

    private val _terminated = MutableStateFlow(false)
    val terminated: StateFlow<Boolean> = _terminated.asStateFlow()

    fun reset() {
        Logger.i("AppTerminator - reset")
        _terminated.tryEmit(false)
    }

    fun terminate() {
        Logger.i("AppTerminator - terminate")
        _terminated.tryEmit(true)
    }
}
