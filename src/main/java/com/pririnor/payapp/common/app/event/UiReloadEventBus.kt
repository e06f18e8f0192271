package com.pririnor.payapp.common.app.event

import coroutine.AppCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Named requests for screens to reload (a sheet or notice list closed, the vaccine state changed,
 * a web page asks to go home). Posting never blocks: the event is sent from the app scope.
 */
@Singleton
class UiReloadEventBus @Inject constructor(
    private val applicationScope: AppCoroutineScope,
) {
    private val reloadEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)

    fun events(): SharedFlow<String> = reloadEvents.asSharedFlow()

    fun post(event: String) {
        applicationScope.launch { reloadEvents.emit(event) }
    }

    /** Runs [onEvent] for each posted event among [events] while the caller collects. */
    suspend fun subscribe(vararg events: String, onEvent: suspend (String) -> Unit) {
        reloadEvents.filter { it in events }.collect { onEvent(it) }
    }

    /** Runs [action] each time the event named [tag] is posted, while the caller collects. */
    suspend fun onRefresh(tag: String, action: suspend () -> Unit) = subscribe(tag) { action() }
}
