/*
 * Keeps the process-wide foreground or background state as a StateFlow. The state is seeded from
 * the process lifecycle's current state. A lifecycle observer registered at construction then
 * overwrites it on each ON_START and ON_STOP.
 */
package com.pririnor.payapp.core.appstate

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 애플리케이션의 현재 상태를 제공합니다.
 */
@Singleton
class AppStateProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Seeding from the current lifecycle state gives collectors the right value before any
     * lifecycle event arrives, for example when the provider is created while the app is already
     * started.
     */
    private val mutableState: MutableStateFlow<AppState> = MutableStateFlow(
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AppState.FOREGROUND
        } else {
            AppState.BACKGROUND
        }
    )
    val stateFlow: StateFlow<AppState> = mutableState.asStateFlow()

    init {
        // This must run after mutableState is initialised, because the observer writes to it and
        // Kotlin runs initialisers in textual order.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateLifecycleObserver())
    }

    /**
     * Reads the latest value directly, with no suspension or collection needed.
     */
    val isForeground: Boolean
        get() = mutableState.value == AppState.FOREGROUND


    /**
     * Declared inner so that its callbacks can write the enclosing provider's mutableState.
     */
    inner class AppStateLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START) fun onStart() {
            mutableState.value = AppState.FOREGROUND
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP) fun onStop() {
            mutableState.value = AppState.BACKGROUND
        }
    }
}
