/*
 * Binds one slot's resolved template ad into a recycler item. It resolves a native ad, fills the
 * slot template view and collects its clickable views, then renders the ad into the item's native
 * ad view with those views and the click handler. The item view must be a GfpNativeAdView holding
 * a SlotNativeTemplateView under the assets container id. A failure anywhere in binding reaches
 * the callback as a native rendering error instead of being thrown.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ClickThroughHandler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.mediation.nda.R

class SlotViewHolder(
    itemView: View,
    private val nativeAdOptions: NativeRenderOptions,
    private val callback: AdRenderer.Callback,
) : RecyclerView.ViewHolder(itemView) {

    private var nativeAd: NativeNormalAd? = null
    /**
     * The cast runs at construction, so a wrong item view type throws there, outside the failure
     * handling in bind.
     */
    private val nativeAdView = itemView as GfpNativeAdView
    internal val slotNativeTemplateView: SlotNativeTemplateView<*> =
        itemView.findViewById(R.id.assets_container)

    fun bind(
        forceBaseHeight: Float?,
        resolvedAdForTemplate: ResolvedAdForTemplate,

        clickHandler: ClickThroughHandler,
    ) {
        // An exception from resolve, template binding or render is caught here and becomes a
        // single onAdError call.
        runCatching {
            nativeAd = NativeNormalAd.resolve(
                itemView.context,
                resolvedAdForTemplate,
                nativeAdOptions,
            ).apply {
                // The ad reports its events and errors to the same callback as bind failures.
                adEventListener = callback
                adErrorListener = callback
            }

            // itemId is RecyclerView's stable id, which is NO_ID (-1) when the adapter has no
            // stable ids, and is narrowed to Int here.
            val clickableViews =
                slotNativeTemplateView.bindAndGetClickableViews(
                    nativeAdView,
                    resolvedAdForTemplate,
                    nativeAdOptions,
                    itemId.toInt(),
                    forceBaseHeight,
                )

            // Render has to come after template binding because it needs the clickable views that
            // binding returns.
            nativeAd?.render(
                itemView.context,
                NativeNormalAdRenderingOptions(
                    clickHandler = clickHandler,
                    clickableViews = clickableViews,
                    adView = nativeAdView,
                    nativeAdOptions = nativeAdOptions,
                ),
            )
        }.onFailure {
            callback.onAdError(
                GfpError.of(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_BIND_SLOT_VIEW",
                    "Failed to bind SlotViewHolder. visualKey: ${resolvedAdForTemplate.slotNativeTemplate.visualKey}",
                ),
            )
        }
    }
}
