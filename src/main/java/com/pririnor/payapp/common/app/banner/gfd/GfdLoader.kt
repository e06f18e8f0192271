/*
 * Loads a string map from the banner repository into a companion cache shared by all instances and
 * getTargetingParam; getOrLoad reuses it while non-empty, otherwise calls loadSeqData, and
 * clearCache forces a reload.
 */
package com.pririnor.payapp.common.app.banner.gfd

import logging.Logger
import repository.BannerRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GfdLoader @Inject constructor(
    private val repo: BannerRepository
) {

    suspend fun getOrLoad(): Map<String, String> {
        return if (cache.isNullOrEmpty()) loadSeqData() else cache ?: emptyMap()
    }

    suspend fun loadSeqData(): Map<String, String> {
        val result = runCatching { repo.getSeg().data?.toMap() }.onFailure {
            Logger.error("Failed to receive GFD seq data: $it")
        }

        // A failed load caches an empty map so the next call retries
        cache = result.getOrDefault(emptyMap())
        Logger.debug("GFD seq data: $cache")
        return cache ?: emptyMap()
    }

    fun clearCache() {
        cache = null
    }

    companion object {
        // Shared across all loader instances
        var cache: Map<String, String>? = null
            private set

        /**
         * Returns null until a load has run or after clearCache, and an empty map after a failed
         * load.
         */
        fun getTargetingParam(): Map<String, String>? = cache
    }
}
