/*
 * Singleton events for player control actions, several of which ControlsView dispatches on clicks;
 * being sealed, a when over them can be exhaustive.
 */
package com.naver.ads.video.player

sealed interface ControlsEvent : UiElementEventProvider {
    object Play : ControlsEvent
    object Pause : ControlsEvent
    object Unmute : ControlsEvent
    object Mute : ControlsEvent
    object Resume : ControlsEvent
    object Replay : ControlsEvent
    object Skip : ControlsEvent
    object Complete : ControlsEvent
    object CtaClick : ControlsEvent
    object CloseClick : ControlsEvent
}
