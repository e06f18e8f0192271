/*
 * Base for ads that delegate resource lookups to a ResolvedAd and drawing to a renderer supplied
 * by subclasses. Calling render hands the renderer a callback that forwards errors, ad events and
 * expandable events to whichever listeners the ad holds at that moment. The destroy method clears
 * those listeners and then unrenders, so later renderer output is dropped.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

import androidx.annotation.CallSuper

import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd

abstract class BaseAd<TRenderingOptions : AdRenderingOptions>(
    private val resolvedAd: ResolvedAd
) : Ad {

    internal var adErrorListener: AdErrorListener? = null
    internal var adEventListener: AdEvent.AdEventListener? = null
    private var expandableAdEventListener: ExpandableAdEvent.Listener? = null

    abstract fun getRenderer(): AdRenderer<TRenderingOptions>

    /**
     * Listeners are nulled before unrender, so anything the renderer reports while unrendering
     * reaches no listener; final so subclasses cannot skip this teardown.
     */
    final override fun destroy() {
        adErrorListener = null
        adEventListener = null
        expandableAdEventListener = null
        getRenderer().unrender()
    }

    fun getAdErrorListener(): AdErrorListener? = adErrorListener

    final override fun getResolvedImageResource(key: String) = resolvedAd.getResolvedImageResource(key)

    final override fun getResolvedLabelResource(key: String) = resolvedAd.getResolvedLabelResource(key)

    final override fun getResolvedMarkupResource(key: String) = resolvedAd.getResolvedMarkupResource(key)

    final override fun getResolvedTrackingResource(key: String) = resolvedAd.getResolvedTrackingResource(key)

    final override fun getResolvedVideoResource(key: String) = resolvedAd.getResolvedVideoResource(key)

    @CallSuper
    open fun render(context: Context, renderingOptions: TRenderingOptions) {
        // The callback reads the listener fields each time an event arrives rather than capturing
        // them, so listeners set after render still receive events and those cleared by destroy
        // stop receiving them.
        getRenderer().render(
            context,
            renderingOptions,
            object : AdRenderer.Callback {
                override fun onAdError(error: GfpError) {
                    adErrorListener?.onAdError(error)
                }

                override fun onAdEvent(adEvent: AdEvent) {
                    adEventListener?.onAdEvent(adEvent)
                }

                override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                    expandableAdEventListener?.onExpandableAdEvent(event)
                }
            }
        )
    }

    /**
     * Takes a non-null listener, so within this class only destroy clears it.
     */
    fun setAdErrorListener(adErrorListener: AdErrorListener) {
        this.adErrorListener = adErrorListener
    }

    /**
     * Nullable, so passing null detaches the event listener without destroying the ad.
     */
    fun setAdEventListener(adEventListener: AdEvent.AdEventListener?) {
        this.adEventListener = adEventListener
    }

    fun setExpandableAdEventListener(expandableAdEventListener: ExpandableAdEvent.Listener) {
        this.expandableAdEventListener = expandableAdEventListener
    }
}
