/*
 * Routes an ExoPlayer builder's media loading through the shared disk cache when one can be built,
 * and otherwise leaves the builder unchanged.
 */
@file:JvmName("ExoCacheManagerKt")

package com.naver.ads.internal.video.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

internal fun ExoPlayer.Builder.setCache(context: Context): ExoPlayer.Builder = apply {
    ExoCacheManager.createCacheDataSourceFactory(context)?.let {
        setMediaSourceFactory(DefaultMediaSourceFactory(it))
    }
}
