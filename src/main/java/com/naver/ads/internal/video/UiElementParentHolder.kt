package com.naver.ads.internal.video

import com.naver.ads.video.player.AdEventProvider
import com.naver.ads.video.player.EventDispatcher
import com.naver.ads.video.player.UiElementViewGroup

open class UiElementParentHolder: EventDispatcher {
    override var parentUiElementViewGroup: UiElementViewGroup<*>? = null

    override fun dispatchEvent(eventProvider: AdEventProvider) {
        // With no parent attached, or no view manager, the event is dropped without error.
        parentUiElementViewGroup?.uiElementViewManager?.dispatchEvent(eventProvider)
    }
}
