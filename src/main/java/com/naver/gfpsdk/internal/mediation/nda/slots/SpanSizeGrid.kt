/*
 * Turns a list of item sizes into pixel measures for a span grid. The span axis is height for
 * HORIZONTAL and HORIZONTAL_LINE and width for VERTICAL, and the span-group axis is the other one.
 * The init block fills two caches once: a per-span pixel size, taken from the largest item along
 * the span axis, and a list of cumulative span-group borders. Every space, ratio and aspect-ratio
 * query reads only these caches, so items are never measured again after construction.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.util.SizeF
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.internal.services.adcall.RichMediaGridSpacing

class SpanSizeGrid(
    renderingOptions: RichMediaGridSpacing,
    items: List<SizeF>,
) : SpanGrid<SizeF>(
    renderingOptions = renderingOptions,
    items = items
),
    SpanSpaceProvider {

    /**
     * Extent of the whole span axis: 150 px per span with a spanCount of 3 gives 450.
     */
    override val totalSpaceForSpan: Pixels
        get() = cachedSpacePerSpan * spanCount

    /**
     * The border list runs from 0 at index 0 to the sum of all group sizes at index
     * spanGroupCount, so this difference is that sum.
     */
    override val totalSpaceForAllSpanGroups: Pixels
        get() = cachedBordersForEachSpanGroup[spanGroupCount] - cachedBordersForEachSpanGroup[0]

    override fun getSpaceRatioForSpanSize(
        spanSize: Int,
    ): Ratio = getSpaceForSpanSize(spanSize) / totalSpaceForSpan

    override fun getSpaceForSpanSize(
        spanSize: Int,
    ): Pixels = spanSize * cachedSpacePerSpan

    override fun getSpaceRatioForSpanGroup(
        spanGroupIndex: Int,
    ): Ratio = getSpaceForSpanGroup(spanGroupIndex) / totalSpaceForAllSpanGroups

    /**
     * Size of one group as the gap between its two borders: borders [0, 100, 180] give 80 for
     * group 1.
     */
    override fun getSpaceForSpanGroup(
        spanGroupIndex: Int,
    ): Pixels = cachedBordersForEachSpanGroup[spanGroupIndex + 1] - cachedBordersForEachSpanGroup[spanGroupIndex]

    private var cachedSpacePerSpan: Pixels = 0f

    /**
     * Holds spanGroupCount + 1 borders; index 0 stays 0 and index i + 1 is the end border of group
     * i.
     */
    private val cachedBordersForEachSpanGroup: MutableList<Pixels> = mutableListOf(
        *MutableList(spanGroupCount + 1) { 0f }.toTypedArray()
    )

    /**
     * Kotlin runs initializers in declaration order, so this block sees both cache fields already
     * created. Moved above them, it would write to a list that does not yet exist.
     */
    init {
        calculateItemBordersForEachSpan()
        calculateItemBordersForEachSpanGroup()
    }

    private fun calculateItemBordersForEachSpan() {
        // Finds the item that is largest along the span axis.
        var largestItemIndex = 0
        var largestHeight = 0f
        items.forEachIndexed { index, item ->
            val height = when (orientation) {
                Orientation.HORIZONTAL,
                Orientation.HORIZONTAL_LINE,
                -> item.height

                Orientation.VERTICAL -> item.width
            }
            // The strict comparison keeps the first item on ties, and with no positive extent the
            // index stays 0 and the height stays 0f.
            if (largestHeight < height) {
                largestItemIndex = index
                largestHeight = height
            }
        }

        // Divides by that item's span size: an item 300 px tall covering 2 spans gives 150 px per
        // span.
        cachedSpacePerSpan = largestHeight / getSpanSize(largestItemIndex)
    }

    private fun calculateItemBordersForEachSpanGroup() {
        val sizeOfSpanGroups = mutableListOf(
            *MutableList(size = spanGroupCount) { 0f }.toTypedArray()
        )
        items.forEachIndexed { position, item ->
            val spanGroupIndex = getSpanGroupIndex(position)
            val currentMax = sizeOfSpanGroups[spanGroupIndex]
            val newSize = when (orientation) {
                Orientation.HORIZONTAL,
                Orientation.HORIZONTAL_LINE,
                -> item.width

                Orientation.VERTICAL -> item.height
            }
            // A group is as large as its largest item along the group axis.
            if (newSize > currentMax) {
                sizeOfSpanGroups[spanGroupIndex] = newSize
            }
        }
        // Accumulates the group sizes into the end border of each span group.
        sizeOfSpanGroups.runningFoldIndexed(0f) { index, start, size ->
            val newStartEdge = start + size
            // The list returned by runningFoldIndexed is discarded; only the writes into the cache
            // matter, e.g. group sizes [100, 80] store borders [0, 100, 180].
            cachedBordersForEachSpanGroup[index + 1] = newStartEdge
            newStartEdge
        }
    }

    fun getAspectRatio(
        position: Int,
    ): Ratio = let {
        val spanSize = getSpanSize(position)
        val spanGroupIndex = getSpanGroupIndex(position)
        val spaceForSpanSize: Pixels = getSpaceForSpanSize(spanSize)
        val spaceForSpanGroup: Pixels = getSpaceForSpanGroup(spanGroupIndex)
        // Both branches yield width over height, because the group extent is the width in
        // horizontal layouts and the span extent is the width in vertical ones. For example, a 100
        // px group and span size 2 at 150 px per span give 100 / 300 ≈ 0.33.
        when (orientation) {
            Orientation.HORIZONTAL,
            Orientation.HORIZONTAL_LINE,
            -> spaceForSpanGroup / spaceForSpanSize

            Orientation.VERTICAL -> spaceForSpanSize / spaceForSpanGroup
        }
    }
}
