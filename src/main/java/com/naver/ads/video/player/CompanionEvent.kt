package com.naver.ads.video.player

import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.vast.ResolvedCompanion

/**
 * What happens to a companion ad view, each carrying the companion it concerns; the playback
 * controller tracks and acts on these.
 */
sealed class CompanionEvent(private val companion: ResolvedCompanion) : UiElementEventProvider {
    fun getCompanion(): ResolvedCompanion = companion

    class Click(companion: ResolvedCompanion) : CompanionEvent(companion)

    class Impression(companion: ResolvedCompanion) : CompanionEvent(companion)

    class Loaded(companion: ResolvedCompanion) : CompanionEvent(companion)

    class Collapse(companion: ResolvedCompanion) : CompanionEvent(companion)

    class Error(companion: ResolvedCompanion, val errorCode: VideoAdErrorCode) : CompanionEvent(companion)
}
