package com.naver.gfpsdk.internal.mediation

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * Controls asynchronous initialization of ProviderSDK.
 * @property listeners a [LinkedBlockingDeque] consisting of listeners for a result of initialization.
 * On success or fail on the provider SDK, a [notifyListeners] will be called and all the initialization callbacks will be loosen.
 * @property runner an [AtomicReference] consisting of a thread which starts the initialization.
 * Only if there is no other threads reserved to initialize the Provider SDK, a thread calling to [initialize] will succeed on to start the initialization.
 * @property defaultErrorMessage a [String] containing generic error message on the class name.
 * This message is used instead of providing custom error message or provided error message is null.
 * @property state a [ProviderInitStatus] states the current status of initialization.
 * @property lastError a [Throwable] containing the most recent error occurred during initialization.
 */
abstract class AbstractProviderInitializer<Request> {
    val defaultErrorMessage = "Initialization failed on ${javaClass.simpleName}."

    open val listeners = LinkedBlockingDeque<ProviderInitListener>()
    open val runner = AtomicReference<Thread?>(null)
    private val _lastError = AtomicReference<Throwable?>(null)
    private val _state = AtomicReference(ProviderInitStatus.NOT_INITIALIZED)

    /**
     * Starts asynchronous initialization.
     * If state of the initialization not SUCCESS, FAIL_NO_RETRY or still under INITIALIZING, it triggers initialization again.
     * On SUCCESS or FAIL_NO_RETRY the registered listeners are notified right away.
     * @param request a request used for the initialization.
     * @param listener a [ProviderInitListener] invoked on success or fail of initialization.
     */
    open fun initialize(request: Request, listener: ProviderInitListener) {
        // Queued before the state check so either branch reaches this listener; while INITIALIZING
        // it waits for the pending finish.
        listeners.add(listener)
        when (state) {
            ProviderInitStatus.SUCCESS,
            ProviderInitStatus.FAIL_NO_RETRY -> {
                // Every queued listener is notified here, not only the new one.
                notifyListeners()
            }

            ProviderInitStatus.NOT_INITIALIZED,
            ProviderInitStatus.FAIL -> {
                schedule(request)
            }

            else ->
                Unit
        }
    }

    open fun onInitActualSuccess() {
        // Listeners receive lastError, so null signals success and must be set before notifying.
        lastError = null
        state = ProviderInitStatus.SUCCESS
        finishInitialization()
    }

    open fun onInitActualFail(
        cause: Throwable = IllegalStateException(defaultErrorMessage)
    ) {
        lastError = cause
        // FAIL, unlike FAIL_NO_RETRY, lets a later initialize call schedule again.
        state = ProviderInitStatus.FAIL
        finishInitialization()
    }

    /**
     * Rearms initialization. This makes the activity to be able to be initialized again.
     * It is not advised to be called on a regular app flow.
     */
    @VisibleForTesting
    open fun rearm() {
        // Queued listeners are dropped and never notified.
        state = ProviderInitStatus.NOT_INITIALIZED
        lastError = null
        listeners.clear()
        runner.set(null)
    }

    open var state: ProviderInitStatus
        get() = _state.get()
        @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
        set(value) {
            _state.set(value)
        }

    open var lastError: Throwable?
        get() = _lastError.get()
        @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
        set(value) {
            _lastError.set(value)
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @SuppressLint("HiddenAbstractMethod")
    abstract fun initActual(request: Request)

    open fun schedule(request: Request) {
        val currentThread = Thread.currentThread()
        try {
            // Only the thread that claims runner may start initialization; a concurrent caller
            // returns without starting a second one.
            if (runner.compareAndSet(null, currentThread)) {
                // State is rechecked after claiming, since another thread may have moved it to
                // INITIALIZING or SUCCESS in between.
                when (state) {
                    ProviderInitStatus.NOT_INITIALIZED,
                    ProviderInitStatus.FAIL -> {
                        // Set before startInitActual so re-entrant or later initialize calls skip
                        // scheduling while it runs.
                        state = ProviderInitStatus.INITIALIZING
                        startInitActual(request)
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        } finally {
            // Clears runner only if this thread holds it, so a thread that lost the claim never
            // releases the winner's.
            runner.compareAndSet(currentThread, null)
        }
    }

    @SuppressLint("HiddenAbstractMethod")
    abstract fun startInitActual(request: Request)

    open fun notifyListeners() {
        listeners.consume().forEach { it.onResult(lastError) }
    }

    private fun finishInitialization() {
        notifyListeners()
    }

    /**
     * Falls back to defaultErrorMessage when the error has no message.
     */
    open fun getErrorMessage(error: Throwable): String = error.message ?: defaultErrorMessage
}
