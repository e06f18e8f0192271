/*
 * Hands CacheManager's media source factory, wrapped in be_2, to e when one exists, and always
 * returns the receiver.
 */
package com.naver.ads.internal.video

import android.content.Context

internal fun zh_2.c_2.withCache(context: Context): zh_2.c_2 {
    val mediaSource = CacheManager.createMediaSourceFactory(context)
    mediaSource?.let {
        e(be_2(it))
    }
    return this
}
