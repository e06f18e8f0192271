/*
 * Decides whether MST is available by trying the local source, then the remote one, then the
 * embedded fallback, and writes valid remote results into local. The suspending path may call
 * remote, while isMstAvailableInCache only reads local and embedded through load, without
 * suspending.
 */
package com.pririnor.welritec.payments.mst.spay.data

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.Logger

class SpayRepository(val coroutineScope: CoroutineScope? = null,
                     val embedded: SpayDataSource,
                     val local: SpayDataSource,
                     val remote: SpayDataSource? = null) {

    suspend fun isMstAvailable(context: Context): Boolean {
        var spayData = local.fetch(context)
        if (spayData.isValid()) {
            // Stale but valid local data is still returned at once; the refresh runs only when
            // both remote and coroutineScope are set, and its result serves later calls.
            if (spayData.isStale() && remote != null) {
                // Refresh the stale local data in the background.
                coroutineScope?.async {
                    val remoteData = remote.fetch(context)
                    if (remoteData.isValid()) {
                        Logger.info("[MST] Update staled local data: ${remoteData.isAvailable}")
                        local.update(context, remoteData)
                    }
                }
            }
            Logger.debug("[MST] Check available device(local).")
            return spayData.isAvailable
        }

        // This is reached when local data is invalid; the remote fetch suspends the caller here,
        // and invalid or absent remote data falls through to embedded.
        remote?.fetch(context)?.let {
            if (it.isValid()) {
                Logger.info("[MST] Update local data by remote: ${it.isAvailable}")
                local.update(context, it)
                return it.isAvailable
            }
        }

        spayData = embedded.fetch(context)
        Logger.warn("[MST] Check available device(embedded): ${spayData.isAvailable}")
        return spayData.isAvailable
    }

    fun isMstAvailableInCache(context: Context): Boolean {
        val spayData = local.load(context)
        return if (spayData.isValid()) {
            spayData.isAvailable
        } else {
            embedded.load(context).isAvailable
        }
    }

    companion object {
        private val UPPERCASE_MODEL_NAME = Build.MODEL.uppercase()
    }
}
