/*
 * Registers a PlayerProvider named DefaultPlayer with the largest Int priority and no player
 * cache; create returns a BuildInfo built from the given context.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.internal.video.service.ServiceProvider
import video.provider.PlayerProvider
import com.naver.ads.video.player.VideoPlayer
import com.naver.ads.video.player.VideoPlayerCache

@ServiceProvider(PlayerProvider::class)
class DefaultPlayerFactory: PlayerProvider {
    override val name: String = "DefaultPlayer"

    override val priority: Int = Int.MAX_VALUE

    override val cacheManager: VideoPlayerCache? = null

    override fun create(context: Context): VideoPlayer {
        return BuildInfo(context)
    }
}
