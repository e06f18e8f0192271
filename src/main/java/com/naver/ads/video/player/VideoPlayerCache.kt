package com.naver.ads.video.player

import video.provider.PlayerProvider

/**
 * The disk cache a video player keeps played media in: its size limit and directory (relative to
 * the app's cache directory), and a way to empty it.
 */
interface VideoPlayerCache {
    var cacheSizeMb: Int

    var cacheDir: String

    fun deleteCache()

    companion object {
        /** The cache of the first loaded player provider that keeps one. */
        @JvmStatic
        fun getInstance(): VideoPlayerCache? = PlayerProvider.allProviders.firstNotNullOfOrNull { it.cacheManager }
    }
}
