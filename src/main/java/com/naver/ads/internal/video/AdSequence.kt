/*
 * Groups a flat list of parsed ads into a queue of playback units, where each unit is either one
 * standalone ad or a run of ads whose sequence numbers rise by one. create walks the list once and
 * keeps builders in input order. Each ad either joins the last multi-ad builder or opens a new
 * builder, and nothing is built until the walk ends. Because a MultiAdBuilder stays open until
 * then, later consecutive ads can still join it.
 */
package com.naver.ads.internal.video

import java.util.LinkedList
import java.util.Queue

internal sealed class AdSequence {

    abstract fun getAds(): List<AdImpl>

    fun size(): Int {
        return getAds().size
    }

    fun isEmpty(): Boolean {
        return getAds().isEmpty()
    }

    class SingleAdSequence(ad: AdImpl) : AdSequence() {
        private val ads: List<AdImpl> = listOf(ad)

        override fun getAds(): List<AdImpl> {
            return ads
        }

        class SingleAdBuilder(
            private val ad: AdImpl
        ) : AdSequenceBuilder() {
            override fun build(): AdSequence {
                return SingleAdSequence(ad)
            }
        }
    }

    class MultiAdSequence(private val ads: List<AdImpl>) : AdSequence() {

        override fun getAds(): List<AdImpl> {
            return ads
        }

        class MultiAdBuilder(ad: AdImpl) : AdSequenceBuilder() {
            private val ads = mutableListOf(ad)

            fun add(ad: AdImpl): MultiAdBuilder {
                ads += ad
                return this
            }

            override fun build(): AdSequence {
                return MultiAdSequence(ads)
            }
        }
    }

    sealed class AdSequenceBuilder {
        abstract fun build(): AdSequence
    }

    internal companion object FACTORY {
        @JvmStatic
        fun create(ads: List<AdImpl>): Queue<AdSequence> {
            val builders = mutableListOf<AdSequenceBuilder>()

            // Example: sequences 1, 2, 3, null, 2 give Multi(1, 2, 3), then a single ad without a
            // sequence, then Single(2). The last ad is single because the ad before it has no
            // sequence.
            ads.forEachIndexed { index, ad ->
                val sequence = ad.sequence
                if (sequence != null) {
                    // A sequence of 1 or less, including 0 and negative values, goes to the else
                    // branch and starts a new run.
                    if (sequence > 1) {
                        val previous = ads.getOrNull(index - 1)
                        val multiAdBuilder = builders.lastOrNull() as? MultiAdSequence.MultiAdBuilder
                        val previousSequence = previous?.sequence
                        // 이전 리스트와 sequence가 연속일 때 MultiBuilder에 추가
                        if (previousSequence != null && previousSequence == sequence - 1 && multiAdBuilder != null) {
                            multiAdBuilder.add(ad)
                        } else {
                            builders += SingleAdSequence.SingleAdBuilder(ad)
                        }
                    } else {
                        // 순서형 광고가 있던 index 부터 sequence가 연속으로 증가하는 List를 새로 생성
                        val multiAdBuilder = MultiAdSequence.MultiAdBuilder(ad)
                        builders += multiAdBuilder
                    }
                } else {
                    builders += SingleAdSequence.SingleAdBuilder(ad)
                }
            }

            // The queue keeps the input order, because builders are appended and then mapped in
            // that order.
            return LinkedList(builders.map { it.build() }.toList())
        }
    }
}
