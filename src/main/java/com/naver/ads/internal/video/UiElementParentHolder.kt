package com.naver.ads.internal.video

import com.naver.ads.video.player.EventDispatcher

/**
 * Holds the group a UI element sends its events to.
 */
abstract class UiElementParentHolder : EventDispatcher
