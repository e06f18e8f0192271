/*
 * Describes one companion slot: its size, its rendering type and the container that holds its
 * companion view, which is found again by tag. isFilled is true only when the container has a view
 * with that tag whose parent is a View with VISIBLE visibility. For example, a tagged view whose
 * parent is GONE gives false. Click listeners are kept in the order they are added, and duplicates
 * are allowed.
 */
package com.naver.ads.internal.video

import android.view.View
import android.view.ViewGroup
import com.naver.ads.video.player.CompanionAdSlot

internal data class CompanionAdSlotImpl(
    override val width: Int,
    override val height: Int,
    override val container: ViewGroup,
    override val renderingType: CompanionAdSlot.RenderingType,
    val tag: Any
) : CompanionAdSlot {

    val clickListeners: MutableList<CompanionAdSlot.ClickListener> = mutableListOf()

    override val isFilled: Boolean
        get() = container.findViewWithTag<View>(tag)?.parent?.let {
            (it as? View)?.takeIf {
                it.visibility == View.VISIBLE
            }
        } != null

    override fun addClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.add(listener)
    }

    override fun removeClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.remove(listener)
    }
}
