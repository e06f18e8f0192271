package com.naver.ads.deferred

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Executors the deferred work runs on: a background pool and the main thread for callbacks.
 */
object DeferredExecutors {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val background: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val callbackExecutor: Executor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else mainHandler.post(command)
    }

    @JvmStatic
    fun callbackExecutor(): Executor = callbackExecutor

    @JvmStatic
    fun backgroundExecutor(): ExecutorService = background
}
