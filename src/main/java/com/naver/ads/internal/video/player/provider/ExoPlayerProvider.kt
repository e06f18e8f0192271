/*
 * Registers a second PlayerProvider through AutoService that builds an ExoVideoPlayer for each
 * Context, named ExoPlayer with priority 0, and exposes ExoCacheManager as its cache manager.
 */
package com.naver.ads.internal.video.player.provider

import android.content.Context
import video.provider.PlayerProvider
import com.google.auto.service.AutoService
import com.naver.ads.internal.video.player.ExoCacheManager
import com.naver.ads.internal.video.player.ExoVideoPlayer
import com.naver.ads.video.player.BaseVideoPlayer
import com.naver.ads.video.player.VideoPlayerCache as CacheManager

@AutoService(PlayerProvider::class)
class ExoPlayerProvider: PlayerProvider {

    override val priority: Int
        get() = 0

    override val name: String
        get() = "ExoPlayer"

    /**
     * ExoCacheManager is referenced as a single object, so every read returns the same instance
     * rather than a new manager.
     */
    override val cacheManager: CacheManager
        get() = ExoCacheManager

    override fun create(context: Context): BaseVideoPlayer = ExoVideoPlayer(context)
}
