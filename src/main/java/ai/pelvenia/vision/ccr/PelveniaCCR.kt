/*
 * Takes the server path and timeout from CCROptions and lazily builds the remote data source from
 * them.
 */
package ai.pelvenia.vision.ccr

import ai.pelvenia.vision.ccr.internal.data.remote.RemoteCcrDataSource

/**
 * CCR 모듈.
 *
 */
class PelveniaCCR constructor(options: CCROptions) {
    internal val serverPath: String = options.serverPath
    internal val networkTimeoutMs: Long = options.networkTimeoutMs

    /**
     * Not synchronized, and it reads options as they are on first access, not at construction.
     */
    internal val remoteDataSource: RemoteCcrDataSource by lazy(LazyThreadSafetyMode.NONE) {
        RemoteCcrDataSource(options.serverPath, options.networkTimeoutMs)
    }
}
