package com.naver.ads.video.player

/**
 * Dispatches [UiElementEventProvider]s and keeps a reference to the parent [UiElementViewGroup].
 */
interface EventDispatcher {
    /**
     * The group that dispatched events are sent to. Null when the element is not attached to a
     * group.
     */
    var parentUiElementViewGroup: UiElementViewGroup<*>?

    fun dispatchEvent(eventProvider: UiElementEventProvider)
}
