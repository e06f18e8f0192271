package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.graphics.Rect
import app.device.DeviceUtils

/**
 * Layouts of an ad made of slots (several ads shown together). Each type gives the grid its
 * slots are laid out on, checks that the response has enough slots for it and picks the slots
 * it shows.
 */
enum class AdStyleSlotsType(
    val renderingOptions: RichMediaGridSpacing,
    val slotsValidator: (List<Ad>) -> Boolean,
    val slotsSelector: (List<Ad>) -> List<Ad>,
) {
    /** A horizontal slide showing one slot at a time. */
    SLIDE_HORIZONTAL_1(
        FullWidthSpanItemDecoration(8f, 0f, 1, true),
        AdStyleSlotsTypeLambda1,
        AdStyleSlotsTypeLambda2,
    ),

    /** A grid of two columns showing four slots. */
    COLLECTION_2(
        RichMediaGridLayout(Orientation.VERTICAL, 8f, 8f, 2),
        AdStyleSlotsTypeLambda3,
        AdStyleSlotsTypeLambda4,
    ),

    /** One horizontal line of four slots. */
    SLIDE_HORIZONTAL_ONE_LINE(
        OrientedSpanItemDecoration(Orientation.HORIZONTAL_LINE, 8f, 0f, 1),
        AdStyleSlotsTypeLambda6,
        AdStyleSlotsTypeLambda7,
    );

    fun getHorizontalItemSpaceInPixels(context: Context): Int =
        DeviceUtils.dpToPxInt(context, renderingOptions.horizontalItemSpaceInDp)

    fun getVerticalItemSpaceInPixels(context: Context): Int =
        DeviceUtils.dpToPxInt(context, renderingOptions.verticalItemSpaceInDp)

    companion object {
        /**
         * The type named [type] (case ignored), or null for a missing or unknown type. [adStyleId]
         * names the ad style the slots belong to; every style shares the same slot types.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(type: String?, adStyleId: String? = null): AdStyleSlotsType? =
            values().firstOrNull { it.name.equals(type, ignoreCase = true) }

        /**
         * Padding in dp around a slots ad when the rendering options give none.
         */
        @JvmStatic
        fun defaultRichMediaPadding(): Rect = Rect()
    }
}
