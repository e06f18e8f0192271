/*
 * Supplies a PlayerProvider, marked for registration by the Provides annotation, that reports
 * priority 0 and the name ExoPlayer and hands out the shared CacheManager object as its cache.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.internal.video.PlayerProviders.PlayerProvider
import com.naver.ads.internal.video.ProviderRegistry.Provides
import com.naver.ads.video.player.VideoCacheConfig
import com.naver.ads.video.player.VideoPlayerCache

@Provides(PlayerProvider::class)
class ExoPlayerFactory : PlayerProvider {

    override val priority: Int = 0

    override val name: String = "ExoPlayer"

    override val cacheManager: VideoPlayerCache = CacheManager

    override fun create(context: Context): VideoCacheConfig {
        // Each call builds a new config from the given context.
        return ExoPlayerCacheConfig(context)
    }
}
