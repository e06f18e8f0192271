package com.naver.ads.video.player

/**
 * The disk cache a video player keeps played media in: its size limit and directory (relative to
 * the app's cache directory), and a way to empty it.
 */
interface VideoPlayerCache {
    var cacheSizeMb: Int

    var cacheDir: String

    fun deleteCache()
}
