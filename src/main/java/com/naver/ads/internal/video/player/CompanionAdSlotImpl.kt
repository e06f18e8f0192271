/*
 * Companion ad slot that holds its size, container and rendering type, keeps click listeners in a
 * list, and checks fill state by searching the container for its tagged view.
 */
package com.naver.ads.internal.video.player

import android.view.View
import android.view.ViewGroup

import com.naver.ads.video.player.CompanionAdSlot

internal data class CompanionAdSlotImpl(
    override val width: Int,
    override val height: Int,
    override val container: ViewGroup,
    override val renderingType: CompanionAdSlot.RenderingType,
    internal val tag: Any
) : CompanionAdSlot {

    internal val clickListeners = mutableListOf<CompanionAdSlot.ClickListener>()

    override fun addClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.add(listener)
    }

    override fun isFilled(): Boolean {
        // Filled only when a view with tag exists and its parent is a visible View; no match or a
        // non-View parent gives false.
        return container.findViewWithTag<View>(tag)?.parent?.let { parent ->
            (parent as? View)?.visibility == View.VISIBLE
        } == true
    }

    override fun removeClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.remove(listener)
    }
}
