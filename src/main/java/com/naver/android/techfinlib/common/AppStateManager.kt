/*
 * Fans out host activity lifecycle events to registered ActivityHooks listeners. Listeners sit in
 * one shared list in registration order, and each notify method calls the matching hook on every
 * listener in that order.
 */
package com.naver.android.techfinlib.common

import app.bridge.ActivityHooks
import logging.Logger

object AppStateManager {
    private const val TAG = "TechfinAppStateManager"
    private val listeners: MutableList<ActivityHooks> = mutableListOf()

    fun addListener(listener: ActivityHooks) {
        // Duplicates are found with equals, so registering the same listener twice still gives one
        // call per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun notifyPause() {
        listeners.forEach {
            // A throwing listener is logged and skipped, so the rest still receive the event.
            runCatching { it.onPause() }
                .onFailure { e ->
                    Logger.error(TAG, "", e)
                }
        }

    }

    fun notifyResume() {
        listeners.forEach {
            runCatching { it.onResume() }
                .onFailure { e ->
                    Logger.error(TAG, "", e)
                }
        }
    }

    fun notifyStop() {
        listeners.forEach {
            runCatching { it.onStop() }
                .onFailure { e ->
                    Logger.error(TAG, "", e)
                }
        }

    }

    fun notifyStart() {
        listeners.forEach {
            runCatching { it.onStart() }
                .onFailure { e ->
                    Logger.error(TAG, "", e)
                }
        }
    }

    fun removeListener(listener: ActivityHooks) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }
}
