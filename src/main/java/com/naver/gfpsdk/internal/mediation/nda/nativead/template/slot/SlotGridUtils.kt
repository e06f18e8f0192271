/*
 * Places slot ad views in an Android GridLayout and inflates each slot's ad view.
 * getGridLayoutParams first builds a cell from the SpanSlotGrid's span groups and span sizes,
 * swapping rows and columns for non-vertical orientations. It then sets margins in dp, converted
 * to pixels: edge padding for excluded span groups, and item spacing between groups and between
 * slots in a group. getNativeAdViewAndBinding inflates the template layout and hands binding and
 * click handling to the SlotNativeTemplateView inside it.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.graphics.Rect
import android.widget.GridLayout
import android.view.View
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.SpanSlotGrid
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.mediation.nda.R
import app.device.ClickThroughHandler
import app.device.dpToPxInt

class SlotGridUtils {

    companion object {

        private fun createGridLayoutParams(
            indexInSlots: Int,
            slotGrid: SpanSlotGrid
        ): GridLayout.LayoutParams {
            // Each span group takes exactly one line of the grid, and its index is the line's
            // index.
            val spanGroupIndex = slotGrid.getSpanGroupIndex(indexInSlots)
            val gridSpecForRow = GridLayout.spec(spanGroupIndex, 1)

            // Total span size from the start of the span group up to and including this slot
            val sumOfSpanSize =
                ((slotGrid.getFirstPositionPerSpanGroup(spanGroupIndex)..indexInSlots).sumOf {
                    slotGrid.getSpanSize(it)
                })
            // The start cell is the sum minus this slot's own span, which is the total span of the
            // earlier slots in the group. For example, if a group starts at slot 3 with spans 1,
            // 2, 1, then slot 5 gets a sum of 4 and starts at 4 - 1 = 3 with size 1.
            val gridSpecForColumn = GridLayout.spec(
                sumOfSpanSize - slotGrid.getSpanSize(indexInSlots),
                slotGrid.getSpanSize(indexInSlots)
            )

            // When vertical, span groups are rows and slots run across columns. Otherwise the two
            // specs trade places, so groups become columns and slots stack down rows.
            return if (slotGrid.orientation == Orientation.VERTICAL) {
                GridLayout.LayoutParams(gridSpecForRow, gridSpecForColumn)
            } else {
                GridLayout.LayoutParams(gridSpecForColumn, gridSpecForRow)
            }
        }

        internal fun getGridLayoutParams(
            context: Context,
            indexInSlots: Int,
            richMediaPaddingInDp: Rect,
            slotGrid: SpanSlotGrid
        ): GridLayout.LayoutParams {
            val gridLayoutParams = createGridLayoutParams(indexInSlots, slotGrid)

            val gridBannerItemsType = slotGrid.slotsType.renderingOptions
            val spanGroup = slotGrid.getSpanGroupIndex(indexInSlots)
            // A group holding a single slot makes it both first and last, so it receives padding
            // on both outer edges.
            val isFirstPosition = slotGrid.getFirstPositionPerSpanGroup(spanGroup) == indexInSlots
            val isLastPosition = slotGrid.getLastPositionPerSpanGroup(spanGroup) == indexInSlots
            val shouldExclude = gridBannerItemsType.isSpanGroupExcluded(spanGroup)

            var spaceTop = 0f
            var spaceBottom = 0f
            var spaceLeft = 0f
            var spaceRight = 0f

            // For an excluded group, the rich-media padding only goes on the group's two outer
            // ends: left and right when vertical, top and bottom when horizontal. Other
            // orientations get no padding.
            if (shouldExclude) {
                when (slotGrid.orientation) {
                    Orientation.VERTICAL -> {
                        if (isFirstPosition) {
                            spaceLeft = richMediaPaddingInDp.left.toFloat()
                        }

                        if (isLastPosition) {
                            spaceRight = richMediaPaddingInDp.right.toFloat()
                        }
                    }

                    Orientation.HORIZONTAL, Orientation.HORIZONTAL_LINE -> {
                        if (isFirstPosition) {
                            spaceTop = richMediaPaddingInDp.top.toFloat()
                        }

                        if (isLastPosition) {
                            spaceBottom = richMediaPaddingInDp.bottom.toFloat()
                        }
                    }

                    else -> {}
                }
            }

            // Spacing only ever goes on the leading side (top or left). The first group and the
            // first slot of each group get none. This step never overwrites the padding above,
            // because that padding only sets a leading side on a first slot.
            when (slotGrid.orientation) {
                Orientation.VERTICAL -> {
                    // When vertical, every row after the first gets a top gap, and every slot
                    // after the first in a row gets a left gap.
                    if (spanGroup != 0) {
                        spaceTop = gridBannerItemsType.verticalItemSpaceInDp
                    }

                    if (!isFirstPosition) {
                        spaceLeft = gridBannerItemsType.horizontalItemSpaceInDp
                    }
                }

                // Horizontal layouts mirror the vertical rule: every column after the first gets a
                // left gap, and every later slot in a column gets a top gap.
                Orientation.HORIZONTAL, Orientation.HORIZONTAL_LINE -> {
                    if (spanGroup != 0) {
                        spaceLeft = gridBannerItemsType.horizontalItemSpaceInDp
                    }

                    if (!isFirstPosition) {
                        spaceTop = gridBannerItemsType.verticalItemSpaceInDp
                    }
                }

                else -> {}
            }

            // Everything up to here is in dp; the margins are set as whole pixels.
            gridLayoutParams.setMargins(
                context.dpToPxInt(spaceLeft),
                context.dpToPxInt(spaceTop),
                context.dpToPxInt(spaceRight),
                context.dpToPxInt(spaceBottom)
            )
            return gridLayoutParams
        }

        /**
         * Create Slot [GfpNativeAdView] and bind [resolvedAdForTemplate] to it.
         *
         * @param callback [AdRenderer.Callback] callback for handling UI events.
         * @param resolvedAdForTemplate [ResolvedAdForTemplate] to be rendered
         * @param clickHandler [ClickThroughHandler] it is used for handling click events
         * @param indexInSlots It is about current slot position
         */
        @JvmStatic
        fun getNativeAdViewAndBinding(
            context: Context,
            nativeAdOptions: NativeRenderOptions,
            callback: AdRenderer.Callback,
            resolvedAdForTemplate: ResolvedAdForTemplate,
            clickHandler: ClickThroughHandler,
            indexInSlots: Int
        ): GfpNativeAdView {
            // With a null root, the layout_* attributes of the XML root are not turned into
            // LayoutParams, so the returned view carries none.
            val adView = View.inflate(
                context,
                resolvedAdForTemplate.slotNativeTemplate.layoutId,
                null
            ) as GfpNativeAdView
            // The template layout must contain R.id.assets_container as a SlotNativeTemplateView,
            // otherwise this cast throws.
            val templateView =
                adView.findViewById<View>(R.id.assets_container) as SlotNativeTemplateView<*>

            // Bind Ad data to ad view and handle interaction
            templateView.bindAndRenderingView(
                adView,
                nativeAdOptions,
                callback,
                resolvedAdForTemplate,
                clickHandler,
                indexInSlots
            )
            // The outer GfpNativeAdView is returned, not the inner template view that was bound.
            return adView
        }
    }
}
