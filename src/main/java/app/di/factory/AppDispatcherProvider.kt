/*
 * Supplies coroutine dispatchers for injection. The four standard dispatchers are fixed at
 * construction, while the single-thread dispatcher is created the first time it is read and then
 * reused by this singleton.
 */
package app.di.factory

import javax.inject.Inject
import javax.inject.Singleton
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * DispatcherProvider 구현체
 */
@Singleton
class AppDispatcherProvider @Inject constructor() : DispatcherProvider {
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    override val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    override val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined

    /**
     * Because this is lazy, the executor's thread exists only once something reads this property,
     * and every later read returns the same dispatcher.
     */
    override val singleThreadDispatcher: CoroutineDispatcher by lazy {
        createSingleThreadDispatcher()
    }

    private fun createSingleThreadDispatcher(): ExecutorCoroutineDispatcher {
        val executor = Executors.newSingleThreadExecutor()

        return executor.asCoroutineDispatcher()
    }
}
