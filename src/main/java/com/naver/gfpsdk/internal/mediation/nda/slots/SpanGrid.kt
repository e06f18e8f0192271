package com.naver.gfpsdk.internal.mediation.nda.slots

import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.internal.services.adcall.RichMediaGridSpacing

/** A length in pixels. */
typealias Pixels = Float

/** A length divided by another. */
typealias Ratio = Float

/**
 * Items laid out on a grid of spanCount spans, the way a grid layout manager places them: each
 * item takes its span size from the rendering options, and a span group (a row, or a column for
 * horizontal grids) is closed when the next item no longer fits.
 */
abstract class SpanGrid<T>(
    val renderingOptions: RichMediaGridSpacing,
    val items: List<T>,
) {
    val orientation: Orientation
        get() = renderingOptions.orientation

    val spanCount: Int
        get() = renderingOptions.spanCount

    val itemCount: Int
        get() = items.size

    private val spanSizes: List<Int> = List(items.size) { renderingOptions.getSpanSize(it).coerceIn(1, spanCount) }
    private val spanIndexes = IntArray(items.size)
    private val spanGroupIndexes = IntArray(items.size)
    private val firstPositions = mutableListOf<Int>()

    init {
        var spanIndex = 0
        var spanGroupIndex = -1
        spanSizes.forEachIndexed { position, spanSize ->
            if (spanGroupIndex < 0 || spanIndex + spanSize > spanCount) {
                spanGroupIndex++
                spanIndex = 0
                firstPositions.add(position)
            }
            spanIndexes[position] = spanIndex
            spanGroupIndexes[position] = spanGroupIndex
            spanIndex += spanSize
        }
    }

    val spanGroupCount: Int
        get() = firstPositions.size

    fun getSpanSize(position: Int): Int = spanSizes[position]

    fun getSpanIndex(position: Int): Int = spanIndexes[position]

    fun getSpanGroupIndex(position: Int): Int = spanGroupIndexes[position]

    fun getFirstPositionPerSpanGroup(spanGroupIndex: Int): Int = firstPositions[spanGroupIndex]

    fun getLastPositionPerSpanGroup(spanGroupIndex: Int): Int =
        if (spanGroupIndex + 1 < firstPositions.size) firstPositions[spanGroupIndex + 1] - 1 else items.size - 1
}

/**
 * The space a span grid gives its spans and span groups, in pixels and as shares of the whole.
 */
interface SpanSpaceProvider {
    val totalSpaceForSpan: Pixels

    val totalSpaceForAllSpanGroups: Pixels

    fun getSpaceRatioForSpanSize(spanSize: Int): Ratio

    fun getSpaceForSpanSize(spanSize: Int): Pixels

    fun getSpaceRatioForSpanGroup(spanGroupIndex: Int): Ratio

    fun getSpaceForSpanGroup(spanGroupIndex: Int): Pixels
}
