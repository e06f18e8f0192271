/*
 * Loads bitmaps for image requests, answering from a shared in-memory LRU cache keyed by each
 * request's cache key and otherwise running a DeferredImageTask on a dispatcher. Each cache read
 * holds the cache's own lock. load blocks its worker thread for the bitmap, while loadAll and
 * loadWithCallback report results through an ImageCallback.
 */
package com.naver.ads.internal.image

import android.graphics.Bitmap
import android.util.LruCache
import annotations.PublicApi
import com.naver.ads.deferred.DeferredDispatcher
import image2.ImageCallback
import image2.ImageRequest as ImageRequest2
import app.network.result.DeferredImageTask
import java.util.concurrent.TimeUnit
import androidx.annotation.WorkerThread
import app.device.Preconditions

object ImageLoader2 {
    /**
     * This is the upper bound on the cache size in kilobytes (20480, which is 20 MiB), because
     * sizeOf weighs entries in KB.
     */
    private const val MIN_CACHE_SIZE = 20 * 1024

    private val dispatcher: DeferredDispatcher = DeferredDispatcher.DEFAULT

    @JvmStatic
    @WorkerThread
    @PublicApi
    fun load(request: ImageRequest2, timeoutMillis: Long): Bitmap {
        Preconditions.checkNotMainThread()

        return synchronized(cache) { cache[request.cacheKey] } ?: run {
            // A zero or negative timeout waits with no limit on the blocking dispatcher; a
            // positive one waits on the default dispatcher for at most that many milliseconds.
            if (timeoutMillis <= 0) {
                val syncDispatcher = DeferredDispatcher.BLOCKING
                val task = DeferredImageTask(syncDispatcher, request)
                syncDispatcher.submit<Bitmap>(task)
                task.await()
            } else {
                val task = DeferredImageTask(dispatcher, request)
                dispatcher.submit<Bitmap>(task)
                task.await(timeoutMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    @JvmStatic
    @PublicApi
    fun loadAll(requests: Collection<ImageRequest2>, callback: ImageCallback) {
        Preconditions.checkNotEmpty(requests, "image requests")

        val notCachedRequests = ArrayList<DeferredImageTask>()

        // Hits reach the callback synchronously on the calling thread, before any miss is loaded;
        // misses are collected so that they go to the dispatcher in a single submitAll call.
        requests.forEach { request ->
            synchronized(cache) { cache[request.cacheKey] }?.let {
                callback.onResponse(request, it)
            } ?: run {
                notCachedRequests.add(DeferredImageTask(dispatcher, request, callback))
            }
        }

        if (notCachedRequests.isNotEmpty()) {
            dispatcher.submitAll<Bitmap>(notCachedRequests)
        }
    }

    @JvmStatic
    @PublicApi
    fun loadWithCallback(request: ImageRequest2, callback: ImageCallback) {
        synchronized(cache) { cache[request.cacheKey] }?.let {
            callback.onResponse(request, it)
        } ?: run {
            dispatcher.submit<Bitmap>(DeferredImageTask(dispatcher, request, callback))
        }
    }

    @JvmStatic
    @PublicApi
    fun warmUp() {
        // Calling this only initializes this object.
    }

    private val cache: LruCache<String, Bitmap> by lazy(CacheFactory)

    private object CacheFactory : () -> LruCache<String, Bitmap> {
        override fun invoke(): LruCache<String, Bitmap> {
            // This is one-eighth of the maximum heap in KB (maxMemory / 1024 / 8), capped at
            // MIN_CACHE_SIZE: a 256 MiB heap gives 32768, so the cap of 20480 applies.
            val cacheSize = minOf(MIN_CACHE_SIZE, (Runtime.getRuntime().maxMemory() / 8192).toInt())
            return object : LruCache<String, Bitmap>(cacheSize) {
                override fun sizeOf(key: String?, value: Bitmap?): Int {
                    // Each entry weighs its size in whole KB, rounded down, so a 100x100 ARGB_8888
                    // bitmap of 40000 bytes counts as 39.
                    return value!!.byteCount / 1024
                }
            }
        }
    }
}
