/*
 * Parcelable ad pod position, total ad count and millisecond time offset, defaulting to the sole
 * ad of a one-ad pod at offset zero.
 */
package com.naver.ads.internal.video

import ads.vast.model.AdPodInfo
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ResolvedAdPodInfo(
    override val adPosition: Int = 1,
    override val totalAds: Int = 1,
    override val timeOffsetMillis: Long = 0L,
) : AdPodInfo {

    override fun toString(): String {
        return "ResolvedAdPodInfoImpl(adPosition=$adPosition, totalAds=$totalAds, timeOffsetMillis=$timeOffsetMillis)"
    }
}
