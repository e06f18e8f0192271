/*
 * Feeds resolved ads into a RecyclerView, and each ad's slot template chooses the view type and
 * builds the view holder. Binding passes the ad, the grid's base-height value for its position and
 * the click handler to the holder. When a view holding a lazy template view is attached, that view
 * receives an aspect-ratio case that the grid has cached. The grid looks the case up by the item
 * id, which is the list index of the first equal ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.LazySlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.SpanSlotGrid
import app.device.ClickThroughHandler
import app.device.Preconditions.checkNotNull as guardNotNull

class AdRecyclerAdapter(
    private val clickHandler: ClickThroughHandler,
    private val nativeAdOptions: NativeRenderOptions,
    private val slotGrid: SpanSlotGrid,
    private val callback: AdRenderer.Callback,
) : ListAdapter<ResolvedAdForTemplate, SlotViewHolder>(ResolvedAdForTemplateDiffCallback) {

    companion object {
        /**
         * Returned by getItemId when no item in the current list equals the one at the position.
         */
        private const val DEF_ID = -1L
    }

    /**
     * Equality decides both identity and content, so any changed field makes DiffUtil treat the ad
     * as removed and a new one inserted.
     */
    object ResolvedAdForTemplateDiffCallback : DiffUtil.ItemCallback<ResolvedAdForTemplate>() {
        override fun areItemsTheSame(oldItem: ResolvedAdForTemplate, newItem: ResolvedAdForTemplate): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ResolvedAdForTemplate, newItem: ResolvedAdForTemplate): Boolean =
            oldItem == newItem
    }

    // The id is the index of the first equal item in the current list, or DEF_ID.
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Scans the whole list on each call, and duplicates share the first index: for [A, B, A],
        // position 2 gets id 0.
        val result = currentList.mapIndexed { index, resolvedAd ->
            if (resolvedAd == item) index.toLong() else DEF_ID
        }.firstOrNull {
            it >= 0L
        } ?: DEF_ID

        return result
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder turns this value back into the same template, so parse must accept
        // every value returned here.
        return getItem(position).slotNativeTemplate.viewType
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val baseHeightPosition = slotGrid.getLargestBaseHeight(position)
        val ad = getItem(position)
        holder.bind(baseHeightPosition, ad, clickHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val template = viewType.let {
            guardNotNull(SlotNativeTemplate.parse(it))
        }
        return template.createViewHolder(parent, nativeAdOptions, callback)
    }

    override fun onViewAttachedToWindow(holder: SlotViewHolder) {
        val lazyHolder = holder.slotNativeTemplateView as? LazySlotNativeTemplateView
        if (lazyHolder != null) {
            // The layout position is mapped through getItemId, so the cache is read at the first
            // index of an equal ad, or at -1 if none matches.
            val position = holder.layoutPosition
            val id = getItemId(position)
            val aspectRatioCase = slotGrid.getCachedAspectRatioCase(id.toInt())
            // When no case is cached, the lazy view is left unchanged.
            if (aspectRatioCase != null) {
                lazyHolder.setAspectRatioCaseLazily(aspectRatioCase)
            }
        }
        super.onViewAttachedToWindow(holder)
    }
}
