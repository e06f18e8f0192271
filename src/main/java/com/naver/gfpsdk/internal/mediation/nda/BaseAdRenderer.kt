/*
 * Base renderer that stores the callback and click handler passed to render and forwards clicks,
 * mutes, errors and lazy media failures to that callback. Before render and after unrender the
 * callback is null, so these reports are dropped. Subclasses override with @CallSuper so this
 * bookkeeping still runs.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

import androidx.annotation.CallSuper

import app.device.ClickThroughHandler

import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd

abstract class BaseAdRenderer<TRenderingOptions : AdRenderingOptions>(
    val resolvedAd: ResolvedAd
) : AdRenderer<TRenderingOptions> {
    protected var callback: AdRenderer.Callback? = null
    private var renderingClickHandler: ClickThroughHandler? = null

    /**
     * Parameters are copied to locals first because inside the anonymous object the names type and
     * extra would refer to its own properties, not the arguments.
     */
    fun createAdEvent(type: AdEvent.AdEventType, extra: Map<String, String> = emptyMap()): AdEvent {
        val eventType = type
        val eventExtra = extra
        return object : AdEvent {
            override val type: AdEvent.AdEventType = eventType
            override val extra: Map<String, String> = eventExtra
        }
    }

    // Falls back to the SDK-wide handler until render() supplies one.
    final override val clickHandler: ClickThroughHandler
        get() = renderingClickHandler ?: GfpSdk.getSdkProperties().clickHandler

    /**
     * Forwarding uses a safe call, so a click reported before render or after unrender is ignored.
     */
    @CallSuper
    override fun onAdClicked() {
        callback?.onAdEvent(createAdEvent(type = AdEvent.AdEventType.AD_CLICKED))
    }

    @CallSuper
    override fun onAdError(error: GfpError) {
        callback?.onAdError(error)
    }

    @CallSuper
    override fun onAdMuted() {
        callback?.onAdEvent(createAdEvent(type = AdEvent.AdEventType.AD_MUTED))
    }

    @CallSuper
    override fun onLazyRenderMediaFailed() {
        callback?.onAdEvent(createAdEvent(type = AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED))
    }

    @CallSuper
    override fun render(context: Context, renderingOptions: TRenderingOptions, callback: AdRenderer.Callback) {
        this.renderingClickHandler = renderingOptions.clickHandler
        this.callback = callback
    }

    @CallSuper
    override fun unrender() {
        // Only the callback is cleared; the click handler from the last render stays in use by
        // clickHandler.
        callback = null
    }
}
