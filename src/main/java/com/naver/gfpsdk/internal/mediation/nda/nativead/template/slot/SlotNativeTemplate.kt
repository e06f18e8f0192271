/*
 * Maps each slot template to a visual key, a layout resource, a list view type and a function that
 * picks an aspect-ratio case. The two parse methods find a template from a view type or a visual
 * key. createViewHolder inflates the template's layout into a SlotViewHolder for a given parent.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.NativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel.SmartChannelFlickingView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday.NaverTodayView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.SlotViewHolder
import com.naver.gfpsdk.mediation.nda.R

/**
 * It is composed of layouts for Slots.
 */
enum class SlotNativeTemplate(
    override val visualKey: String,
    @LayoutRes override val layoutId: Int,
    val viewType: Int,
    val getAspectRatioCase: (ViewGroup, ResolvedAd, Int) -> SlotNativeTemplateView.AspectRatioCase?,
    val isDynamicAspectRatioCase: Boolean = false
) : NativeTemplate {
    /**
     * Every entry's view type matches the number in its visual key. Both must stay unique, because
     * parse returns the first match.
     */
    SHOPPING_NDA(
        "1",
        R.layout.gfp__ad__shopping_nda_view_container,
        1,
        ShoppingNdaView.Companion::getAspectRatioCase
    ),
    SHOPPING_SEARCH(
        "2",
        R.layout.gfp__ad__shopping_search_view_container,
        2,
        ShoppingSearchView.Companion::getAspectRatioCase
    ),
    SHOPPING_1PLUS3(
        "3",
        R.layout.gfp__ad__shopping_1plus3_view_container,
        3,
        Shopping1Plus3View.Companion::getAspectRatioCase
    ),
    /**
     * Only NAVER_TODAY and SMART_CHANNEL_FLICKING set isDynamicAspectRatioCase; every other entry
     * keeps the default false.
     */
    NAVER_TODAY(
        "4",
        R.layout.gfp__ad__naver_today_view_container,
        4,
        NaverTodayView.Companion::getAspectRatioCase,
        isDynamicAspectRatioCase = true
    ),
    SMART_CHANNEL_FLICKING(
        "5",
        R.layout.gfp__ad__smart_channel_flicking_view_container,
        5,
        SmartChannelFlickingView.Companion::getAspectRatioCase,
        isDynamicAspectRatioCase = true
    ),
    SHOPPING_1_PLUS_N(
        "6",
        R.layout.gfp__ad__shopping_1plusn_view_container,
        6,
        Shopping1PlusNView.Companion::getAspectRatioCase
    );

    internal fun createViewHolder(
        parent: ViewGroup,
        nativeAdOptions: NativeRenderOptions,
        callback: AdRenderer.Callback
    ): SlotViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it, since RecyclerView attaches holder views itself.
        val view = layoutInflater.inflate(layoutId, parent, false)
        return SlotViewHolder(view, nativeAdOptions, callback)
    }

    companion object {

        @JvmStatic
        fun parse(viewType: Int): SlotNativeTemplate? {
            // An unknown view type yields null rather than an exception.
            return values().firstOrNull { it.viewType == viewType }
        }

        @JvmStatic
        fun parse(visualKey: String): SlotNativeTemplate? {
            // Visual keys are compared as exact strings, so "01" does not match "1".
            return values().firstOrNull { it.visualKey == visualKey }
        }
    }
}
