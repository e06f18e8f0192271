package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import ads.video.AudioFocusManager
import com.naver.ads.visibility.ObserverContextBase
import com.naver.ads.visibility.ObserverContextCallback
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.VisibilityEntry
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.VideoController
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Renders the media part of a native ad (image, video, rich media) into the ad's media view.
 * While rendered it watches the media view: with an observation condition, the media is restored
 * when at least that share of it is on screen and suspended when less is; with an auto-play
 * behavior that can change, [onChangeAutoPlayBehaviorInternal] hears each change.
 */
abstract class MediaRenderer private constructor(
    resolvedAd: ResolvedAd,
    private val observationCondition: ResolvedObservationCondition,
    private val autoPlayBehaviorProvider: GfpNativeVideoOptions.AutoPlayBehaviorProvider?,
    private val autoPlayConfig: AutoPlayConfig?,
) : BaseAdRenderer<MediaRenderingOptions>(resolvedAd) {

    constructor(resolvedAd: ResolvedAd) : this(resolvedAd, ResolvedObservationCondition.None, null, null)

    constructor(resolvedAd: ResolvedAd, observationCondition: ResolvedObservationCondition) :
        this(resolvedAd, observationCondition, null, null)

    constructor(
        resolvedAd: ResolvedAd,
        autoPlayBehaviorProvider: GfpNativeVideoOptions.AutoPlayBehaviorProvider,
        autoPlayConfig: AutoPlayConfig?,
    ) : this(resolvedAd, ResolvedObservationCondition.Percentage(50), autoPlayBehaviorProvider, autoPlayConfig)

    /** How much of the media view must be on screen for the media to play. */
    sealed class ResolvedObservationCondition {
        object None : ResolvedObservationCondition()

        data class Percentage(val percentage: Int) : ResolvedObservationCondition()
    }

    abstract val mediaType: GfpMediaType

    /** Width over height of the media; -1 when unknown. */
    open val aspectRatio: Float
        get() = -1f

    open val videoController: VideoController?
        get() = null

    /** Set when the media was paused by the SDK (off screen, focus lost), not by the user. */
    protected val autoPaused = AtomicBoolean(false)

    private var viewObserver: ViewObserver? = null

    private val autoPlayBehaviorCallback =
        GfpNativeVideoOptions.DynamicAutoPlayBehavior.Callback { old, newBehavior ->
            onChangeAutoPlayBehaviorInternal(old, newBehavior)
        }

    open fun createMediaView(context: Context): ViewGroup = FrameLayout(context)

    open fun getBlurThumbnailImage(): Drawable? = null

    open fun getAudioFocusManager(): AudioFocusManager? = null

    protected open fun onChangeAutoPlayBehaviorInternal(
        old: GfpNativeVideoOptions.AutoPlayBehavior,
        new: GfpNativeVideoOptions.AutoPlayBehavior
    ) {
    }

    /** Pauses the media; with [updatePlayWhenReady] the player's wish to play is kept for later. */
    open fun pause(updatePlayWhenReady: Boolean) {}

    /** Brings the media back after [suspend]; [forcePlayWhenReady] overrides the kept wish to play. */
    open fun restore(forcePlayWhenReady: Boolean?) {}

    open fun resume() {}

    /** Stops the media while it is off screen or the app is left. */
    open fun suspend() {}

    /** Pauses the media when another app takes the audio focus. */
    protected fun enableAudioFocusManager() {
        getAudioFocusManager()?.enable(object : AudioFocusManager.AudioFocusChangeCallback {
            override fun onAudioFocusLoss() {
                autoPaused.set(true)
                pause(true)
            }

            override fun onAudioFocusNone() {
                pause(true)
            }
        })
    }

    @CallSuper
    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        (autoPlayBehaviorProvider as? GfpNativeVideoOptions.DynamicAutoPlayBehavior)
            ?.addCallback(autoPlayBehaviorCallback)
        val condition = observationCondition as? ResolvedObservationCondition.Percentage ?: return
        viewObserver?.stop()
        viewObserver = ViewObserver.createObserver(
            renderingOptions.mediaView,
            VisibleShareContext(condition.percentage / 100.0) { visible ->
                if (visible) {
                    if (autoPaused.compareAndSet(true, false)) restore(null)
                } else {
                    autoPaused.set(true)
                    suspend()
                }
            }
        ).also { it.start() }
    }

    @CallSuper
    override fun unrender() {
        super.unrender()
        viewObserver?.stop()
        viewObserver = null
        (autoPlayBehaviorProvider as? GfpNativeVideoOptions.DynamicAutoPlayBehavior)
            ?.removeCallback(autoPlayBehaviorCallback)
        getAudioFocusManager()?.disable()
    }

    /** Tells each crossing of the visible share, in both directions, once. */
    private class VisibleShareContext(
        private val share: Double,
        private val onChange: (Boolean) -> Unit,
    ) : ObserverContextBase<VisibilityEntry>(ObserverContextCallback { _, _ -> }) {
        override var oldObserverEntry: VisibilityEntry = VisibilityEntry.empty()
        private var visible: Boolean? = null

        override fun internalCheck(observerEntry: VisibilityEntry) {
            if (!observerEntry.isValid()) return
            val nowVisible = observerEntry.visibleRatio() >= share
            if (visible != nowVisible) {
                visible = nowVisible
                onChange(nowVisible)
            }
        }

        override fun isInvalidated(): Boolean = false
    }
}
