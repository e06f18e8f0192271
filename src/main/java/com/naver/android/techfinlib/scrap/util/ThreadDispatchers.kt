/*
 * Builds a coroutine dispatcher on one dedicated, labelled thread, so tasks sent to it run one at
 * a time.
 */
package com.naver.android.techfinlib.scrap.util

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("NOTHING_TO_INLINE")
internal object ThreadDispatchers {

	inline fun newSingleThreadDispatcher(threadName: String): CoroutineDispatcher = Executors.newSingleThreadExecutor { runnable ->
		Thread(runnable).apply {
			name = "dedicated-$threadName-thread"
			priority = Thread.NORM_PRIORITY
			// A daemon thread does not keep the JVM alive.
			isDaemon = true
		}
	}.asCoroutineDispatcher()
}
