/*
 * Registers a PlayerProvider through AutoService that builds a DefaultVideoPlayer for each
 * Context, reports the largest possible priority and offers no cache manager.
 */
package com.naver.ads.internal.video.player.provider

import android.content.Context
import video.provider.PlayerProvider
import com.google.auto.service.AutoService
import com.naver.ads.internal.video.player.DefaultVideoPlayer
import com.naver.ads.video.player.BaseVideoPlayer
import com.naver.ads.video.player.VideoPlayerCache as CacheManager

@AutoService(PlayerProvider::class)
class DefaultPlayerProvider : PlayerProvider {

    /**
     * Int.MAX_VALUE is the opposite extreme from ExoPlayerProvider's priority of 0.
     */
    override val priority: Int get() = Int.MAX_VALUE

    override val name: String get() = "DefaultPlayer"

    override val cacheManager: CacheManager? = null

    override fun create(context: Context): BaseVideoPlayer = DefaultVideoPlayer(context)
}
