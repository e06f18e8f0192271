/*
 * Lazily builds one shared ExoPlayer disk cache with least-recently-used eviction, under a
 * configurable subdirectory and size. It then hands out data-source factories that read through
 * that cache and fill it from upstream sources. initialize must run before the cache exists, and
 * cacheSizeMb and cacheDir can only be changed until then. deleteCache empties the contents of the
 * cache directory.
 */
package com.naver.ads.internal.video.player

import android.content.Context
import com.naver.ads.NasLogger
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.naver.ads.video.player.VideoPlayerCache as CacheManager
import app.device.Preconditions
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates
import storage.FileStore

/**
 * A singleton manager class for handling video cache using ExoPlayer.
 */
internal object ExoCacheManager : CacheManager {

    /**
     * The reference is atomic so that a cache set inside the synchronized initializer is seen by
     * threads that read it without taking the lock.
     */
    private val cacheRef = AtomicReference<SimpleCache?>()
    var cache: SimpleCache?
        get() {
            return cacheRef.get()
        }
        set(value) {
            cacheRef.set(value)
        }

    /**
     * True once a SimpleCache has been built; it also locks both vetoable settings.
     */
    val initialized: Boolean get() = cache != null

    /**
     * Null when the base cache directory is null; otherwise cacheDir is resolved under it, so
     * "videoCache" becomes a child of the base directory.
     */
    val cacheResolvedDir: File?
        get() = FileStore.getCacheDir()?.resolve(cacheDir)

    fun initialize(): SimpleCache? {
        // This check takes no lock, but the synchronized initializer checks again, so two racing
        // callers build at most one cache.
        if (!initialized) {
            initializeInternal()
        }
        return cache
    }

    /**
     * Creates the video cache directory before initializing the cache.
     */
    @Synchronized
    private fun initializeInternal() {
        if (initialized) return
        try {
            // A null base directory throws here through the !!. That and any other failure below
            // are caught and logged, which leaves cache null so initialize returns null.
            val dir = cacheResolvedDir!!
            dir.mkdirs()
            val exists = dir.exists()
            Preconditions.checkState(exists, "Failed to create cacheDir=$dir.")

            // The evictor takes the size in bytes: the default of 100 MB gives 100 × 1,048,576 =
            // 104,857,600 bytes.
            val evict = LeastRecentlyUsedCacheEvictor(cacheSizeMb * MEGABYTE_TO_BYTE)
            cache = SimpleCache(dir, evict)
        } catch (e: Throwable) {
            NasLogger.log(NasLogger.LogLevel.ERROR, LOG_TAG, "fail to create cache", e)
        }
    }

    fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory? {
        // Returns null when no cache could be built, so callers keep their default media source.
        val cache = initialize()
        if (cache != null) {
            val cacheSinkFactory = CacheDataSink.Factory().setCache(cache)
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            val upstreamDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            // Hits are read from files, while misses go upstream through an HTTP-backed
            // DefaultDataSource and are written to the cache by the sink;
            // FLAG_IGNORE_CACHE_ON_ERROR makes reads skip the cache after a cache error.
            return CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(cacheSinkFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
        return null
    }

    @Synchronized
    override fun deleteCache() {
        val dir = cacheResolvedDir
        // Deletes only the directory's entries, not the directory itself, and leaves the cache
        // instance set.
        dir?.listFiles()?.forEach {
            it.deleteRecursively()
        }
    }

    /**
     * The veto returns !initialized, so before init any value is accepted and after init every
     * change is rejected; the warning is logged only when the rejected value differs from the
     * current one.
     */
    override var cacheSizeMb: Int by Delegates.vetoable(100) { _, old, new ->
        if (initialized && old != new) {
            NasLogger.warn(LOG_TAG, "you cannot change cacheSizeMb after initialized")
        }
        !initialized
    }

    /**
     * Sets the cache directory for storing video cache files.
     *
     * The directory path is relative to the base cache directory.
     */
    override var cacheDir: String by Delegates.vetoable("videoCache") { _, old, new ->
        if (initialized && old != new) {
            // The same rule as cacheSizeMb applies: the directory is fixed once the cache exists.
            NasLogger.warn(LOG_TAG, "you cannot change cacheDir after initialized")
        }
        !initialized
    }

    private const val LOG_TAG = "ExoCacheManager"
    private const val MEGABYTE_TO_BYTE = 1024L * 1024L
}
