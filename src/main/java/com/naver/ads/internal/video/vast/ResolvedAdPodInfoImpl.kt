package com.naver.ads.internal.video.vast

import kotlinx.parcelize.Parcelize
import model.AdPodInfo

/**
 * The defaults describe a standalone ad: position 1 of 1, with no time offset.
 */
@Parcelize
data class ResolvedAdPodInfoImpl(
    val adPosition: Int = 1,
    val totalAds: Int = 1,
    override val timeOffsetMillis: Long = 0L,
) : AdPodInfo
