package com.naver.ads.video.player

import android.os.SystemClock
import android.view.ViewGroup
import com.naver.ads.internal.video.player.CompanionAdSlotImpl

/**
 * An object that holds information about a [ViewGroup] where custom companion ad views are rendered.
 */
public interface CompanionAdSlot {
    public enum class RenderingType {
        ALLOW_ONLY_CONCURRENT,
        ALLOW_ONLY_END_CARD
    }

    /**
     * The width of [container].
     */
    public val width: Int

    /**
     * The height of [container].
     */
    public val height: Int

    /**
     * The [ViewGroup] that will be used for rendering custom companion ad view.
     */
    public val container: ViewGroup

    /**
     * The rendering type of the companion ad view.
     */
    public val renderingType: RenderingType

    public fun isFilled(): Boolean

    /**
     * Adds a click listener to this slot.
     *
     * @param listener the [ClickListener] to be added
     */
    public fun addClickListener(listener: ClickListener)

    /**
     * Removes the click listener from this slot.
     *
     * @param listener the [ClickListener] to be removed
     */
    public fun removeClickListener(listener: ClickListener)

    /**
     * Object being notified when users click on the companion ad views in the slot.
     */
    public fun interface ClickListener {
        /**
         * Called when a user clicks on the companion ad view.
         */
        public fun onClick()
    }

    public companion object {
        /**
         * Negative, so it can never clash with a real pixel size.
         */
        public const val UNSPECIFIED_SIZE: Int = -2

        /**
         * Returns a new [CompanionAdSlot] object.
         *
         * @param width the width of the slot
         * @param height the height of the slot
         * @param container the [ViewGroup] that will be used for rendering custom companion ad view
         * @param renderingType the rendering type of the companion ad view, defaults to
         * [RenderingType.ALLOW_ONLY_END_CARD]
         */
        @JvmStatic
        public fun create(
            width: Int,
            height: Int,
            container: ViewGroup,
            renderingType: RenderingType = RenderingType.ALLOW_ONLY_END_CARD
        ): CompanionAdSlot {
            // Width, height and container pass through unchecked. The slot is stamped with
            // uptimeMillis(), which keeps counting forward when the wall clock is changed and
            // stops during deep sleep.
            return CompanionAdSlotImpl(
                width,
                height,
                container,
                renderingType,
                SystemClock.uptimeMillis()
            )
        }
    }
}
