/*
 * A parcelable pod info whose defaults describe ad position 1 of 1 total, at zero time offset.
 */
package com.naver.ads.internal.video.vast

import kotlinx.parcelize.Parcelize
import ads.vast.model.AdPodInfo

@Parcelize
data class ResolvedAdPodInfoImpl(
    override val adPosition: Int = 1,
    override val totalAds: Int = 1,
    override val timeOffsetMillis: Long = 0L,
) : AdPodInfo
