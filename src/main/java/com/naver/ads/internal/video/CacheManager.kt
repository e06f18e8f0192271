/*
 * Lazily builds one shared on-disk cache (g40_2) under the app cache directory and exposes a media
 * source factory built on it. The size and directory settings can change only until the cache
 * exists; after that the vetoable delegates reject new values. getOrCreateCache makes an
 * unsynchronized check and then calls the synchronized createCache, which checks again, so
 * concurrent first calls create at most one cache. createMediaSourceFactory returns null when
 * creating the cache failed.
 */
package com.naver.ads.internal.video

import android.content.Context
import app.device.Preconditions
import com.naver.ads.NasLogger
import com.naver.ads.video.player.VideoPlayerCache
import storage.FileStore
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates

internal object CacheManager : VideoPlayerCache {

    private const val TAG = "ExoCacheManager"
    private const val BYTES_PER_MB = 1024L * 1024L
    private val cacheRef = AtomicReference<g40_2?>()

    /**
     * Returning !isCacheReady vetoes every assignment once the cache exists, even an equal value;
     * such an assignment is simply not logged.
     */
    override var cacheSizeMb: Int by Delegates.vetoable(100) { _, oldValue, newValue ->
        if (isCacheReady && oldValue != newValue) {
            NasLogger.info(TAG, "you cannot change cacheSizeMb after initialized")
        }
        !isCacheReady
    }

    override var cacheDir: String by Delegates.vetoable("videoCache") { _, oldValue, newValue ->
        if (isCacheReady && oldValue != newValue) {
            NasLogger.info(TAG, "you cannot change cacheDir after initialized")
        }
        !isCacheReady
    }

    @androidx.annotation.VisibleForTesting
    internal var cache: g40_2?
        get() = cacheRef.get()
        @androidx.annotation.VisibleForTesting
        set(value) {
            cacheRef.set(value)
        }

    val cacheDirectory: File?
        get() = FileStore.getCacheDir()?.resolve(cacheDir)

    private val isCacheReady: Boolean
        get() = cache != null

    @a0.j1_2
    @Synchronized
    override fun deleteCache() {
        cacheDirectory?.listFiles()?.forEach {
            it.deleteRecursively()
        }
    }

    fun getOrCreateCache(): g40_2? {
        if (!isCacheReady) {
            createCache()
        }
        return cache
    }

    @Synchronized
    private fun createCache() {
        if (isCacheReady) return

        try {
            val cacheDir = cacheDirectory!!
            cacheDir.mkdirs()
            Preconditions.checkState(
                cacheDir.exists(),
                "Failed to create cacheDir=$cacheDir."
            )
            // The limit is in bytes: the default 100 MB gives 100 * 1048576 = 104857600.
            val evictor = vr_2(cacheSizeMb * BYTES_PER_MB)
            cache = g40_2(cacheDir, evictor)
        } catch (e: Throwable) {
            NasLogger.d(TAG, "fail to create cache", e)
        }
    }

    internal fun createMediaSourceFactory(context: Context): h8_2.d_2? {
        val cache = getOrCreateCache() ?: return null
        val dataSourceFactory = g8_2.b_2().a(cache)
        val httpDataSourceFactory = gd_2.a_2(context, vd_2.b_2())
        return h8_2.d_2()
            .a(cache)
            .a(dataSourceFactory)
            .a(si_2.b_2())
            .b(httpDataSourceFactory)
            .a(2)
    }
}
