package com.naver.ads.internal.video.vast

import com.naver.ads.internal.video.vast.raw.AdImpl
import java.util.LinkedList
import java.util.Queue

/**
 * A VAST response's ads split into what plays as one unit: the ad pod (the ads that carry a
 * sequence, in sequence order) and each stand-alone ad (no sequence) on its own.
 */
internal class SingleAdOrAdPod(val ads: List<AdImpl>) {
    companion object {
        /** The pod comes first, then the stand-alone ads in document order. */
        fun splitAds(ads: List<AdImpl>): Queue<SingleAdOrAdPod> {
            val queue: Queue<SingleAdOrAdPod> = LinkedList()
            val pod = ads.filter { it.sequence != null }.sortedBy { it.sequence }
            if (pod.isNotEmpty()) queue.add(SingleAdOrAdPod(pod))
            ads.filter { it.sequence == null }.forEach { queue.add(SingleAdOrAdPod(listOf(it))) }
            return queue
        }
    }
}
