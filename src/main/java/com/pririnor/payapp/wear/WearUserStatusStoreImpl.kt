/*
 * Caches the payment user status for the wearable side. syncUserStatus checks the current auth
 * state, asks the checker for a status on the IO dispatcher, publishes the result to the state
 * flow and reports success as a Boolean. getUserStatus runs that sync under a mutex until one
 * succeeds, then only reads the flow.
 */
package com.pririnor.payapp.wear

import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.payauth.PayUserStatus
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger

class WearUserStatusStoreImpl @Inject constructor(
    private val authSession: AuthSession,
    private val dispatcherProvider: DispatcherProvider,
    private val payUserStatusChecker: WearPayUserStatusChecker,
): WearUserStatusStore {
    /**
     * Ensures that callers of getUserStatus run at most one sync at a time.
     */
    private val mutex = Mutex()

    private val mutableStatus = MutableStateFlow(PayUserStatus.UNDETERMINED)
    override val statusFlow: StateFlow<PayUserStatus> = mutableStatus.asStateFlow()

    /**
     * Read and written only under the mutex; stays false after a failed sync, so the next
     * getUserStatus retries.
     */
    private var synced = false

    override suspend fun syncUserStatus(): Boolean = withContext(dispatcherProvider.ioDispatcher) {
        runCatching {
            // An exception from this auth check or from the status check goes to onFailure, which
            // leaves the cached status unchanged.
            authSession.authStateFlow().first().requireAuthenticated()
            payUserStatusChecker.checkUserStatus()
        }.fold(
            onSuccess = {
                Logger.debug("WearUserStatusStore - syncUserStatus - $it.")
                mutableStatus.value = it
                true
            },
            onFailure = {
                Logger.error("Failed to get user status : ${it.stackTraceToString()}")
                false
            }
        )
    }

    override suspend fun getUserStatus(): PayUserStatus {
        // Sync until it succeeds once; afterwards the cached status is returned.
        mutex.withLock {
            if(!synced) {
                // If the first call fails, it returns UNDETERMINED and synced stays false. If the
                // second call then succeeds, every later call skips the check.
                synced = syncUserStatus()
            }
        }

        Logger.debug("WearUserStatusStore - getUserStatus : ${statusFlow.value}")
        return statusFlow.value
    }
}
