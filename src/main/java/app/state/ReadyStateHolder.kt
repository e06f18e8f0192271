package app.state

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the app's UI is ready (the start-up fence is down). setReady publishes the value to the
 * readyState flow; setReadyQuietly only records it, so isReady sees it but collectors are not told
 * until notifyReady publishes the recorded value.
 */
@Singleton
class ReadyStateHolder @Inject constructor() {

    private val state = MutableStateFlow(false)

    @Volatile
    private var ready = false

    @JvmField
    val readyState: StateFlow<Boolean> = state.asStateFlow()

    val readyStateFlow: StateFlow<Boolean>
        get() = readyState

    fun readyState(): StateFlow<Boolean> = readyState

    fun getReadyState(): StateFlow<Boolean> = readyState

    fun isReady(): Boolean = ready

    fun setReady(value: Boolean) {
        ready = value
        state.value = value
    }

    fun setReadyQuietly(value: Boolean) {
        ready = value
    }

    fun notifyReady() {
        state.value = ready
    }
}
