package com.navercorp.nid.login.api

import android.os.AsyncTask
import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * Book-keeping of the login SDK's requests: which are running, so that screens can tell whether
 * the SDK is busy and cancel them.
 */
@Keep
object NaverConnection {
    private const val TAG = "NaverConnection"

    private val running = AtomicInteger()
    private val cancellables = CopyOnWriteArraySet<() -> Unit>()

    @JvmStatic
    fun isBusy(): Boolean = running.get() > 0

    /** Cancels every request that is running. */
    @JvmStatic
    fun cancel() {
        NidLog.d(TAG, "cancel() | running : ${running.get()}")
        cancellables.forEach { it() }
    }

    /**
     * Counts a request as running until the returned function is called; cancel() calls
     * onCancel meanwhile.
     */
    internal fun register(onCancel: () -> Unit): () -> Unit {
        running.incrementAndGet()
        cancellables.add(onCancel)
        return {
            if (cancellables.remove(onCancel)) running.decrementAndGet()
        }
    }

    /**
     * Wraps a blocking call in an AsyncTask so that it runs off the main thread.
     */
    @Keep
    class AsyncBuilder<T> {
        @Suppress("DEPRECATION")
        // Callers hold the task as AsyncTask<*, *, *>, whose execute() hands an Object[]: the params are Any.
        fun build(callable: Callable<T>): AsyncTask<Any?, Void, T> = object : AsyncTask<Any?, Void, T>() {
            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Any?): T = callable.call()
        }
    }
}
