package com.pririnor.payapp.common.support

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object MainThreadPoster {
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        mainHandler.postDelayed(action, delayMillis)
    }

    /** Runs [action] now when already on the main thread, else posts it. */
    fun execute(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else post(action)
    }
}
