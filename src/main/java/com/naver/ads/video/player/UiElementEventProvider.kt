package com.naver.ads.video.player

/**
 * An event raised by a UI element of a video ad (a control click, an icon shown, ...). It is
 * passed up to the outermost [UiElementViewGroup], whose listener handles it.
 */
interface UiElementEventProvider
