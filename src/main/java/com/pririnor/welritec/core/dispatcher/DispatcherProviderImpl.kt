/*
 * Supplies the standard kotlinx dispatchers for main, main-immediate, IO and default work. It adds
 * one dedicated single-thread dispatcher for cipher work, created only when first requested.
 */
package com.pririnor.welritec.core.dispatcher

import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

internal class DispatcherProviderImpl @Inject constructor() : DispatcherProvider {
    private val defaultDispatcher = Dispatchers.Default
    private val ioDispatcher = Dispatchers.IO
    private val mainDispatcher = Dispatchers.Main
    private val mainImmediateDispatcher = Dispatchers.Main.immediate
    /**
     * One thread runs cipher coroutines one at a time. Lazy's default synchronized mode means
     * concurrent first reads still create only one executor.
     */
    private val cipherDispatcher: Lazy<CoroutineDispatcher> = lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    override val main: CoroutineDispatcher
        get() = mainDispatcher

    override val io: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * The first read creates the executor, and every later read returns that same dispatcher.
     */
    override val cipher: CoroutineDispatcher
        get() = cipherDispatcher.value

    override val default: CoroutineDispatcher
        get() = defaultDispatcher

    override val mainImmediate: CoroutineDispatcher
        get() = mainImmediateDispatcher
}
