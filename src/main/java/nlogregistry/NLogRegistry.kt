package nlogregistry

import nlogapi.NLogApi

/**
 * Holds the collector service built at start-up for later senders.
 */
object NLogRegistry {
    @Volatile
    var api: NLogApi? = null
        private set

    fun register(api: NLogApi) {
        this.api = api
    }
}
