package com.pririnor.payapp.common.app.nav.feature

import android.content.Context
import app.nav.spec.CardManagementNavSpec
import auth.session2.isAuthenticated
import com.pririnor.payapp.core.auth.AuthSession
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The feature-nav bus. A request ([FeatureNavBuilder]) becomes a chain of [FeatureNavEvent]s; the
 * head of the chain is offered on [navEvents] until a nav host consumes it, then the next one is
 * offered. Requests made while nobody is signed in wait in a pending list until the home picks
 * them up. Finish tasks of an event run once it is consumed.
 */
@Singleton
class FeatureNavigator @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val authSession: AuthSession,
    private val appScope: AppCoroutineScope,
) {
    private val currentEvent = MutableStateFlow<FeatureNavEvent?>(null)
    private val pending = ArrayDeque<FeatureNavBuilder>()

    init {
        // A sign-out drops the event in flight; pending requests stay for the next sign-in.
        appScope.launch {
            authSession.authStateFlow().collect { authState ->
                if (!authState.isAuthenticated()) clear()
            }
        }
    }

    fun navEvents(): StateFlow<FeatureNavEvent?> = currentEvent.asStateFlow()

    fun navigate(builder: FeatureNavBuilder) {
        if (authSession.currentAuthState().isAuthenticated()) {
            post(builder.buildNavEvent())
        } else {
            synchronized(pending) { pending.addLast(builder) }
        }
    }

    /** The wallet page's more menu: managing the registered payment cards. */
    fun openWalletMenu() = navigate(CardManagementNavSpec())

    /**
     * Finishes the event in flight and offers the next one of its chain; returns that one, or
     * [NONE] when the chain is done.
     */
    fun consumeNext(): FeatureNavEvent {
        val consumed = currentEvent.value ?: return NONE
        val next = consumed.next
        currentEvent.value = next
        consumed.finishTasks.forEach { it.injectDependencies(appContext) }
        return next ?: NONE
    }

    fun consumeEvent() {
        consumeNext()
    }

    /**
     * The dashboard page takes over the rest of the chain, so only the entry event stays.
     */
    fun onDashboardEntry() {
        val entry = currentEvent.value ?: return
        currentEvent.value = entry.copy(next = null)
    }

    fun peekPending(): FeatureNavBuilder? = synchronized(pending) { pending.firstOrNull() }

    /**
     * Takes [builder] off the pending list and offers its events, now that a nav host is there.
     */
    fun removePending(builder: FeatureNavBuilder) {
        val removed = synchronized(pending) { pending.remove(builder) }
        if (removed) post(builder.buildNavEvent())
    }

    fun notifyConsumed() {
        Logger.info("FeatureNavigator: pending navigation delivered, ${synchronized(pending) { pending.size }} left")
    }

    /** Drops the event in flight. */
    fun clear() {
        currentEvent.value = null
    }

    /** Drops the pending requests. */
    fun release() {
        synchronized(pending) { pending.clear() }
    }

    private fun post(event: FeatureNavEvent) {
        Logger.debug("FeatureNavigator.navigate(${event.name})")
        currentEvent.value = event
    }
}
