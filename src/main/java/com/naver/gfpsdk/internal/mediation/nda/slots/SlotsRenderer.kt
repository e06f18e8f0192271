/*
 * Puts an ad's slots into the media view of a rich-media ad. A render asks the factory for a slots
 * view, replaces any slots view the renderer added before, adds the new one to the media view and
 * then initializes it with the slots type, the ad's slots, the click handler, the render options
 * and the callback. The renderer keeps that view until unrender releases it. DefaultSlotsView
 * holds both a grid and a list, and SmartChannelSlotsView is the same view with overscroll turned
 * off on its list.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType

/**
 * Renders the ad's slots (the small ads it carries) into the media view through a slots view,
 * laid out as the slots type says.
 */
internal class SlotsRenderer(
    resolvedAd: ResolvedAd,
    private val nativeAdOptions: NativeRenderOptions,
    private val slotsType: AdStyleSlotsType,
    private val slotsViewFactory: BaseSlotsView.Factory = DefaultSlotsView.Factory(),
) : MediaRenderer(resolvedAd) {

    override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    private var slotsView: BaseSlotsView? = null

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        val view = slotsViewFactory.create(context, renderingOptions.resolvedTheme)
        // Full width of the media view; the height follows the slots view's content.
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Without this, a second render before unrender would leave the earlier slots view in the
        // media view under the new one.
        slotsView?.let { renderingOptions.mediaView.removeView(it) }
        renderingOptions.mediaView.addView(view)
        view.initialize(slotsType, resolvedAd.slots, renderingOptions.clickHandler, nativeAdOptions, callback)
        // Kept so that the next render can remove it and unrender can release it.
        slotsView = view
    }

    override fun unrender() {
        super.unrender()
        slotsView?.release()
        // Cleared, so a second unrender releases nothing.
        slotsView = null
    }
}

/** The slots view for the slots types that name none: a grid and a list, one of them shown. */
internal open class DefaultSlotsView(context: Context) : BaseSlotsView(context) {

    override val gridLayout: GridLayout = GridLayout(context)

    override val recyclerView: RecyclerView = RecyclerView(context)

    init {
        addView(gridLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    class Factory : BaseSlotsView.Factory {
        /**
         * The theme is not used here; every call gives a new view.
         */
        override fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView = DefaultSlotsView(context)
    }
}

/** The slots view of the smart-channel carousel (the one-row slide of slots). */
internal class SmartChannelSlotsView(context: Context) : DefaultSlotsView(context) {

    init {
        // The carousel's list shows no overscroll effect at its ends.
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
    }

    class Factory : BaseSlotsView.Factory {
        override fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView = SmartChannelSlotsView(context)
    }
}
