/*
 * Loads overseas configurations into the shared cache from a local source at startup and from a
 * remote source on demand, with a mutex serialising cache writes from both paths. A successful
 * remote load closes the cache to writes. After that, later calls return the cached value without
 * fetching, and a local seed that finishes afterwards is skipped.
 */
package com.pririnor.payapp.common.overseasconfig

import app.component.ComponentDefinition
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.pay.data.CommonPayDataSource
import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResult
import coroutine.AppCoroutineScope
import qualifier.LocalSource
import qualifier.RemoteSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ComponentDefinition
class OverseasConfigurationsDownloader @Inject constructor(
    @LocalSource private val localDataSource: CommonPayDataSource,
    @RemoteSource private val remoteDataSource: CommonPayDataSource,
    private val overseasConfigurationsCache: OverseasConfigurationsCache,
    applicationScope: AppCoroutineScope,
    dispatcherProvider: DispatcherProvider
) {
    private val mutex = Mutex()

    init {
        // Seeds the cache from local data at construction, unless a remote result is already stored.
        applicationScope.launch(dispatcherProvider.ioDispatcher) {
            val localConfigurations = fetchLocalConfigurations()
            mutex.withLock {
                // Checked under the mutex so the seed cannot overwrite a remote result stored in
                // the meantime.
                if (overseasConfigurationsCache.isWritable()) {
                    overseasConfigurationsCache.updateConfigurations(localConfigurations)
                }
            }
        }
    }

    private suspend fun fetchLocalConfigurations(): NPayOverseasConfigurationsResult = localDataSource.getOverseasConfigurations()
    private suspend fun fetchRemoteConfigurations(): NPayOverseasConfigurationsResult = remoteDataSource.getOverseasConfigurations()
    suspend fun getOverseasConfigurations(): NPayOverseasConfigurationsResult {
        if (!overseasConfigurationsCache.isWritable()) {
            return overseasConfigurationsCache.configurations.value
        }

        return mutex.withLock {
            // Remote failures are swallowed and leave writes open, so the next call fetches again.
            // A caller that passed the check while another held the lock still fetches, but
            // updateIfWritable then discards its result.
            runCatching {
                fetchRemoteConfigurations()
            }.onSuccess {
                overseasConfigurationsCache.updateIfWritable(it)
            }
            overseasConfigurationsCache.configurations.value
        }
    }
}
