package com.pririnor.payapp.thirdparty.nowbrief.sync

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository
import coroutine.AppCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Observes the app process: each time the app comes to the foreground the brief data is synced;
 * a signed-in user gets the daily syncs scheduled, and a sign-out cancels them and drops the
 * indexed entries.
 */
@Singleton
class NowBriefLifecycleObserver @Inject constructor(
    private val manager: NowBriefSyncManager,
    private val session: AuthSession,
    private val repository: NowBriefRepository,
    private val dispatcher: AppCoroutineScope,
) : DefaultLifecycleObserver {

    init {
        dispatcher.launch {
            session.authStateFlow().distinctUntilChanged { old, new -> old::class == new::class }.collect { authState ->
                if (authState is AuthState.Authenticated) {
                    manager.scheduleSyncs()
                } else {
                    Logger.debug("NowBriefLifecycleObserver: signed out, clearing NowBrief")
                    manager.cancelAllSyncs()
                    runCatching { repository.clearAll() }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        dispatcher.launch {
            runCatching { manager.performForegroundSync() }
                .onFailure { Logger.warn("NowBriefLifecycleObserver: foreground sync failed. $it") }
        }
    }
}
