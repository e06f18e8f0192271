package com.naver.ads.video.player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ads.video.VideoProgressUpdate
import com.naver.ads.internal.video.UiElementViewManager
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.vast.ResolvedCompanion

/**
 * A view that renders one part of a video ad (the player overlay, a companion, ...) for the
 * tracking provider [T]. The progress updates it gets reach its updatable children, and the
 * events of its children reach [eventListener], or the group it is attached to.
 */
abstract class UiElementViewGroup<T : TrackingProvider>(context: Context) : FrameLayout(context), AdElementRenderer<T> {

    var eventListener: EventListener? = null

    final override val uiElementViewManager: UiElementViewManager =
        UiElementViewManager(this) { eventProvider -> eventListener?.onEvent(eventProvider) }

    /** The state of the last update; STATE_NONE before the first one. */
    var lastState: VideoAdState = VideoAdState.STATE_NONE
        private set

    /**
     * The group's own work for an update runs first, while [lastState] still holds the state of
     * the update before; then the state is kept and the children are updated.
     */
    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        internalUpdate(state, progressUpdate, muted)
        lastState = state
        uiElementViewManager.update(state, progressUpdate, muted)
    }

    protected open fun internalUpdate(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean) {}

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        uiElementViewManager.attach(child)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        uiElementViewManager.detach(child)
    }

    /**
     * Sends the group's events, and its companion errors as [CompanionEvent.Error], to one
     * function.
     */
    fun setEventListener(listener: (UiElementEventProvider) -> Unit) {
        eventListener = object : EventListener {
            override fun onEvent(eventProvider: UiElementEventProvider) = listener(eventProvider)

            override fun onError(error: UiElementError) {
                val companion = (error as? UiElementError.CompanionAdError)?.companion as? ResolvedCompanion
                companion?.let { listener(CompanionEvent.Error(it, error.errorCode)) }
            }
        }
    }

    interface EventListener {
        fun onEvent(eventProvider: UiElementEventProvider)

        fun onError(error: UiElementError)
    }

    /**
     * Creates the group for a video ad.
     */
    fun interface Factory<T : TrackingProvider> {
        fun create(context: Context): UiElementViewGroup<T>
    }
}
