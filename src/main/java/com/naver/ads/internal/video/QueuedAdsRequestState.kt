/*
 * Serves a fixed list of already-parsed ads instead of fetching. It reports fetched on start. Each
 * onFinish hands the next queued ad to onAdReceived in list order, and it goes idle and releases
 * once the queue is empty.
 */
package com.naver.ads.internal.video

import ads.video.VideoAdsRequest as AdsRequest
import com.naver.ads.internal.video.vast.CommonAd as ParsedAd
import java.util.LinkedList
import java.util.Queue

internal class QueuedAdsRequestState(
    adsRequest: AdsRequest,
    parsedAds: List<ParsedAd>
) : AbstractVideoAdLoader(adsRequest) {

    /**
     * A copy, so polling never changes the caller's list.
     */
    private val pendingAds: Queue<ParsedAd> = LinkedList(parsedAds)

    override val isPlayable: Boolean
        get() = pendingAds.isNotEmpty()

    override val isLoading: Boolean
        get() = false

    override fun onStart() {
        state = FetchState.STATE_FETCHED
    }

    override fun onFinish() {
        val nextAd = pendingAds.poll()
        if (nextAd != null) {
            onAdReceived(nextAd)
        } else {
            state = FetchState.STATE_IDLE
            release()
        }
    }
}
