/*
 * Computes pixel sizes for the ad slots of a span-based grid and the height its parent needs. At
 * construction, each item's base dp size is scaled by its span size and fed into a SpanSizeGrid,
 * which supplies fallback aspect ratios and base spaces. Ratios for dynamic templates come from
 * per-position aspect ratio cases, which stay cached until the watched view group's measured size
 * changes. calculateExpectedSizes picks a width-driven or height-driven pass from the scroll mode,
 * orientation and height limits, and each pass stores its result in expectedSizeItems. Both passes
 * and getExpectedParentHeight either split space with calculateItemBorders or solve for one shared
 * per-span length from the span groups' first items.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.graphics.Rect
import android.util.SizeF
import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NoFullSpanGridLayout
import com.naver.gfpsdk.internal.services.adcall.Orientation
import java.lang.ref.WeakReference

/**
 * Aspect ratios here are width divided by height: widths are divided by them to get heights, and
 * heights are multiplied by them to get widths.
 */
class SpanSlotGrid(
    viewGroup: ViewGroup,
    val slotsType: AdStyleSlotsType,
    items: List<ResolvedAdForTemplate>
) : SpanGrid<ResolvedAdForTemplate>(slotsType.renderingOptions, items) {

    /**
     * Held weakly so the grid does not keep the view alive; once the view is collected,
     * getAspectRatioCase can no longer compute new cases.
     */
    private val weakViewGroup = WeakReference(viewGroup)
    /**
     * Used for every dp-to-pixel conversion of the rich media padding and of the base scroll
     * height.
     */
    private val applicationContext: Context = viewGroup.context.applicationContext
    /**
     * Both spacings are resolved once, from the context given at construction, and are not
     * refreshed later.
     */
    val horizontalItemSpaceInPixels = slotsType.getHorizontalItemSpaceInPixels(viewGroup.context)
    val verticalItemSpaceInPixels = slotsType.getVerticalItemSpaceInPixels(viewGroup.context)

    /** The list orientation a scrolling grid takes, under the name the slots view reads. */
    @get:JvmName("recyclerViewOrientation")
    val recyclerViewOrientation: Int
        get() = getRecyclerViewOrientation()

    /**
     * Set by whichever calculation pass ran last; null until calculateExpectedSizes has run once.
     */
    var expectedSizeItems: List<SizeF>? = null
        private set

    /**
     * Only NoFullSpanGridLayout options make the grid scrollable; this decides both which pass
     * calculateExpectedSizes takes and how getExpectedParentHeight finds the height.
     */
    private val scrollable = renderingOptions is NoFullSpanGridLayout

    /**
     * Aspect ratio cases keyed by position; only non-null cases are stored, and the whole map is
     * cleared when lastExpectedSizeKey changes.
     */
    private var aspectRatioCases = SparseArray<SlotNativeTemplateView.AspectRatioCase>(items.size)

    /**
     * Measured width and height of the view group at the last lookup, as "width-height", or
     * "null-null" once the view is gone.
     */
    @VisibleForTesting
    internal var lastExpectedSizeKey: String? = null

    @VisibleForTesting
    internal val baseSpanSizeGrid: SpanSizeGrid

    init {
        baseSpanSizeGrid = SpanSizeGrid(
            renderingOptions,
            items.mapIndexed { index: Int, item ->
                val spanSize = getSpanSize(index)
                // Each base size is the item's base dp size multiplied by its span size, so an
                // item spanning 2 with a 100x50 dp base becomes 200x100; items with no case get a
                // 0x0 size.
                item.getAspectRatioCase(viewGroup, index)
                    ?.let { aspectRatioCase ->
                        SizeF(
                            spanSize * aspectRatioCase.baseWidthInDp,
                            spanSize * aspectRatioCase.baseHeightInDp
                        )
                    } ?: SizeF(0f, 0f)
            }
        )
    }

    /**
     * Parent padding is removed from the limits first. Scrollable grids follow the orientation. A
     * fixed grid switches to the height-driven pass only when a bounded maxHeight is smaller than
     * expectedHeight, e.g. maxHeight 300 with expectedHeight 420; otherwise it fits the width.
     */
    fun calculateExpectedSizes(
        parent: ViewGroup,
        maxWidth: Int,
        maxHeight: Int,
        expectedHeight: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        val totalWidth = maxWidth - horizontalPadding
        if (scrollable) {
            return when (orientation) {
                Orientation.VERTICAL -> calculateExpectedSizesGridHorizontally(totalWidth, richMediaPaddingInDp)
                Orientation.HORIZONTAL, Orientation.HORIZONTAL_LINE -> {
                    // MATCH_PARENT carries no usable number, so the caller's expectedHeight is
                    // used as the height budget instead.
                    val totalHeight = (if (maxHeight == ViewGroup.LayoutParams.MATCH_PARENT) expectedHeight else maxHeight) - verticalPadding
                    calculateExpectedSizesGridVertically(totalHeight, totalWidth, richMediaPaddingInDp)
                }
            }
        } else if (maxHeight != ViewGroup.LayoutParams.MATCH_PARENT && expectedHeight > maxHeight) { // vertical
            val totalHeight = maxHeight - verticalPadding
            return calculateExpectedSizesGridVertically(totalHeight, totalWidth, richMediaPaddingInDp)
        } else { // horizontal
            return calculateExpectedSizesGridHorizontally(totalWidth, richMediaPaddingInDp)
        }
    }

    /**
     * Width-driven pass: sizes are derived from totalWidth, and the result is also saved in
     * expectedSizeItems.
     */
    private fun calculateExpectedSizesGridHorizontally(totalWidth: Int, richMediaPaddingInDp: Rect): List<SizeF> =
        when (orientation) {
            Orientation.VERTICAL -> {
                (0 until itemCount).map { i: Int ->
                    val spanIndex = getSpanIndex(i)
                    val spanSize = getSpanSize(i)
                    val spanGroupIndex = getSpanGroupIndex(i)
                    val aspectRatio = getAspectRatio(i)
                    // Rich media padding is taken only for span groups the rendering options
                    // exclude, and it shrinks the space split among the spans.
                    val richMediaPaddingInPixel = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat())
                    } else {
                        0
                    }
                    val itemBorders = calculateItemBorders(totalWidth - richMediaPaddingInPixel)
                    // An item spanning every span takes the full width. Otherwise it gets the
                    // pixels between its border indices minus an even share of the gaps: borders
                    // [0,33,66,100] with a 10 px gap and 3 spans give a one-span item at index 1 a
                    // width of 33 - 20/3 ≈ 26.3.
                    val width = if (spanSize == spanCount) {
                        totalWidth.toFloat()
                    } else {
                        itemBorders[spanSize + spanIndex] - itemBorders[spanIndex] - (horizontalItemSpaceInPixels * (spanCount - 1)).toFloat() / spanCount
                    }
                    SizeF(width, (width / aspectRatio))
                }
            }
            Orientation.HORIZONTAL, Orientation.HORIZONTAL_LINE -> {
                // Solves for one per-span height h so that the columns fill totalWidth with gaps
                // between them. Each column is aspectRatio * (spanSize * h + inner gaps - padding)
                // wide; the first sum collects the fixed terms and the second the coefficients of
                // h.
                val (denominator, numerator) = (0 until spanGroupCount).fold(0f to 0f) { acc, spanGroupIndex ->
                    val firstItemPositionPerSpanGroup = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanSize = getSpanSize(firstItemPositionPerSpanGroup)
                    val aspectRatio = getAspectRatio(firstItemPositionPerSpanGroup)
                    val richMediaPaddingInPixel = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat()) / spanCount
                    } else {
                        0
                    }
                    (acc.first + aspectRatio * ((spanSize - 1) * verticalItemSpaceInPixels - richMediaPaddingInPixel * spanSize)) to
                        (acc.second + aspectRatio * spanSize)
                }
                // Example: width 1000, a 10 px gap, and two one-span columns with ratio 1 and no
                // padding give (1000 - 10 - 0) / 2 = 495.
                val expectedHeight = (totalWidth - horizontalItemSpaceInPixels * (spanGroupCount - 1) - denominator) / numerator

                (0 until itemCount).map { i: Int ->
                    val spanSize = getSpanSize(i)
                    val aspectRatio = getAspectRatio(i)
                    val spanGroupIndex = getSpanGroupIndex(i)
                    // Excluded groups lose their share of the padding, the same amount spread over
                    // the spans in the fold above.
                    val reducedExpectedHeight = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        val richMediaPaddingInPixel = DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat())
                        (spanCount * expectedHeight - richMediaPaddingInPixel) / spanCount
                    } else {
                        expectedHeight
                    }
                    // An item's height covers its spans plus the gaps between them; its width then
                    // follows from its ratio.
                    val height = reducedExpectedHeight * spanSize + (spanSize - 1) * verticalItemSpaceInPixels
                    SizeF(height * aspectRatio, height)
                }
            }
        }.also {
            expectedSizeItems = it
        }

    /**
     * Splits totalSpace, first made even, into spanCount integer cells and returns spanCount + 1
     * cumulative borders starting at 0, with remainder pixels going to later cells. Example: 101
     * with 3 spans becomes 100, giving cells 33, 33, 34 and borders [0, 33, 66, 100].
     */
    private fun calculateItemBorders(totalSpace: Int): List<Int> {
        // round to even value
        var actualSpace = totalSpace
        if (actualSpace % 2 != 0) {
            actualSpace--
        }
        val itemBorders = MutableList(spanCount + 1) { 0 }
        val borderSize = (actualSpace / spanCount.toFloat()).toInt()
        val extraSize = actualSpace % spanCount
        // spreads the remainder pixels over the spans
        var accumulatedExtraSize = 0
        var curr = 0
        for (idx in 1..spanCount) {
            accumulatedExtraSize += extraSize
            // Each step adds the remainder to a running total. When that total comes within
            // extraSize of spanCount, the cell gets one extra pixel and spanCount is taken back
            // off.
            if (accumulatedExtraSize > 0 && spanCount - accumulatedExtraSize < extraSize) {
                curr += borderSize + 1
                accumulatedExtraSize -= spanCount
            } else {
                curr += borderSize
            }
            itemBorders[idx] = curr
        }
        return itemBorders
    }

    /**
     * Height-driven pass: sizes are derived from totalHeight, and the result is saved in
     * expectedSizeItems.
     */
    private fun calculateExpectedSizesGridVertically(totalHeight: Int, totalWidth: Int, richMediaPaddingInDp: Rect): List<SizeF> =
        when (orientation) {
            Orientation.HORIZONTAL -> {
                (0 until itemCount).map { i: Int ->
                    val spanIndex = getSpanIndex(i)
                    val spanSize = getSpanSize(i)
                    val spanGroupIndex = getSpanGroupIndex(i)
                    val aspectRatio = getAspectRatio(i)

                    val richMediaPaddingInPixel = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat())
                    } else {
                        0
                    }
                    val itemBorders = calculateItemBorders(totalHeight - richMediaPaddingInPixel)

                    val height = if (spanSize == spanCount) {
                        totalHeight.toFloat()
                    } else {
                        itemBorders[spanSize + spanIndex] - itemBorders[spanIndex] - (verticalItemSpaceInPixels * (spanCount - 1)).toFloat() / spanCount
                    }
                    // Full-span options stretch every item across totalWidth; otherwise the width
                    // follows from the height and the ratio.
                    SizeF(if (renderingOptions.isFullSpan) totalWidth.toFloat() else (height * aspectRatio), height)
                }
            }
            Orientation.HORIZONTAL_LINE -> {
                val height = totalHeight.toFloat()
                // HORIZONTAL_LINE caps the height so that at most 3.2 items of the first item's
                // ratio fit across totalWidth. For example, 5 items, width 1000, a 10 px gap and
                // ratio 1 give (1000 - 2 * 10) / 3.2 = 306.25; fewer than 3.2 items use their own
                // count.
                val maxWidth = if (itemCount > 0) {
                    val intentVisibleItemCount = itemCount.toFloat().coerceAtMost(3.2f)
                    (totalWidth - (intentVisibleItemCount - 1).toInt() * horizontalItemSpaceInPixels) / intentVisibleItemCount / getAspectRatio(0)
                } else {
                    // With no items the cap equals the height, so nothing is reduced.
                    height
                }
                val adjustHeight = height.coerceAtMost(maxWidth)
                (0 until itemCount).map { idx ->
                    SizeF(adjustHeight * getAspectRatio(idx), adjustHeight)
                }
            }
            Orientation.VERTICAL -> {
                // Ratios are scaled by 1000 to longs and their least common multiple is found, so
                // the equation below can be solved with whole-number coefficients.
                val lcd = (0 until spanGroupCount)
                    .map { (getAspectRatio(getFirstPositionPerSpanGroup(it)) * 1000).toLong() }
                    .let { lcm(it) }

                // Solves for one per-span width w so that the rows fill totalHeight with gaps
                // between them. Each row is (spanSize * w + inner gaps - padding) / aspectRatio
                // tall; both sums are multiplied through by lcd, because lcd / aspectRatio equals
                // 1000 * lcdPerAspectRatio.
                val (spans, numerator) = (0 until spanGroupCount).fold(0L to 0L) { acc, spanGroupIndex ->
                    val firstItemPositionPerSpanGroup = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanSize = getSpanSize(firstItemPositionPerSpanGroup)
                    val aspectRatio = getAspectRatio(firstItemPositionPerSpanGroup)
                    val lcdPerAspectRatio = lcd / (aspectRatio * 1000).toLong()

                    val richMediaPaddingInPixel = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat()) / spanCount
                    } else {
                        0
                    }

                    val spaces = (horizontalItemSpaceInPixels * (spanSize - 1)) - richMediaPaddingInPixel * spanSize
                    (acc.first + spaces * (1000 * lcdPerAspectRatio)) to (acc.second + (1000 * lcdPerAspectRatio) * spanSize)
                }
                // Example: height 1000, a 10 px gap, and two one-span rows with ratios 1 and 2
                // give lcd 2000, sums 0 and 3000, and 990 * 2000 / 3000 = 660, so rows of 660 and
                // 330 plus the gap fill 1000. Despite its name, this value is a width.
                val expectedHeight = ((totalHeight - (spanGroupCount - 1) * verticalItemSpaceInPixels) * lcd - spans).toFloat() / numerator.toFloat()

                (0 until itemCount).map { i: Int ->
                    val spanSize = getSpanSize(i)
                    val aspectRatio = getAspectRatio(i)
                    val spanGroupIndex = getSpanGroupIndex(i)
                    val reducedExpectedHeight = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        val richMediaPaddingInPixel = DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat())
                        (spanCount * expectedHeight - richMediaPaddingInPixel) / spanCount
                    } else {
                        expectedHeight
                    }
                    // Here the span extent is horizontal, so this value is the item's width and
                    // its height is width / aspectRatio.
                    val height = reducedExpectedHeight * spanSize + (spanSize - 1) * horizontalItemSpaceInPixels
                    SizeF(height, height / aspectRatio)
                }
            }
        }.also {
            expectedSizeItems = it
        }

    /**
     * Euclid's algorithm, recursing on the remainder.
     */
    private fun gcd(a: Long, b: Long): Long = if (a % b == 0L) b else gcd(b, a % b)

    /**
     * Dividing b by the gcd before multiplying keeps the intermediate product smaller.
     */
    private fun lcm(a: Long, b: Long): Long = a * (b / gcd(a, b))

    /**
     * Reduces the list pairwise, starting from its first value; an empty list throws at input[0],
     * which happens when spanGroupCount is 0.
     */
    private fun lcm(input: List<Long>): Long {
        var result = input[0]
        for (i in 1 until input.size) {
            result = lcm(result, input[i])
        }
        return result
    }

    /**
     * Dynamic templates use their aspect ratio case when one can be had and otherwise fall back to
     * the base grid's ratio; other templates always use the base grid. Synchronized, so lookups
     * made through here, which may fill or clear the case cache, run one at a time.
     */
    @VisibleForTesting
    @Synchronized
    internal fun getAspectRatio(position: Int): Float {
        return if (items[position].slotNativeTemplate.isDynamicAspectRatioCase) {
            getAspectRatioCase(position)?.aspectRatio ?: baseSpanSizeGrid.getAspectRatio(position)
        } else {
            baseSpanSizeGrid.getAspectRatio(position)
        }
    }

    /**
     * Returns the cached case for a position, or else asks the item for one against the current
     * view group and caches it if it is non-null. Returns null when the view group has been
     * collected or the item yields no case.
     */
    internal fun getAspectRatioCase(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        val viewGroup = weakViewGroup.get()

        // The cache is valid for only one measured size; a change such as 1080-600 to 1080-720
        // clears every stored case.
        val expectedSizeKey = "${viewGroup?.measuredWidth}-${viewGroup?.measuredHeight}"
        if (lastExpectedSizeKey != expectedSizeKey) {
            lastExpectedSizeKey = expectedSizeKey
            aspectRatioCases.clear()
        }

        if (aspectRatioCases.indexOfKey(position) >= 0) {
            return aspectRatioCases[position]
        }
        if (viewGroup != null) {
            val aspectRatioCase = items[position].getAspectRatioCase(viewGroup, position)
            if (aspectRatioCase != null) {
                aspectRatioCases.append(position, aspectRatioCase)
                return aspectRatioCase
            }
        }
        return null
    }

    /**
     * Reads the cache only: it neither checks the size key nor computes a missing case.
     */
    @Synchronized
    internal fun getCachedAspectRatioCase(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        if (aspectRatioCases.indexOfKey(position) >= 0) {
            return aspectRatioCases[position]
        }
        return null
    }

    /**
     * Sums the content height for the orientation, then adds the vertical padding and the gaps
     * between actualItemCount rows or spans.
     */
    fun getExpectedParentHeight(parent: ViewGroup, maxWidth: Int, maxHeight: Int, richMediaPaddingInDp: Rect): Int {
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        val totalWidth = maxWidth - horizontalPadding
        var actualItemCount: Int
        val totalHeight = when (orientation) {
            Orientation.VERTICAL -> {
                // Vertical grids stack span groups. Each group's first item, with its width taken
                // from the same border split as the width-driven pass, adds width / ratio,
                // truncated to whole pixels.
                actualItemCount = spanGroupCount
                (0 until spanGroupCount).fold(0) { acc, spanGroupIndex ->
                    val firstItemPositionPerSpanGroup = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanIndex = getSpanIndex(firstItemPositionPerSpanGroup)
                    val spanSize = getSpanSize(firstItemPositionPerSpanGroup)
                    val richMediaPaddingInPixel = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                        DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat())
                    } else {
                        0
                    }
                    val itemBorders = calculateItemBorders(totalWidth - richMediaPaddingInPixel)
                    val width = if (spanSize == spanCount) {
                        totalWidth.toFloat()
                    } else {
                        itemBorders[spanSize + spanIndex] - itemBorders[spanIndex] - (horizontalItemSpaceInPixels * (spanCount - 1)).toFloat() / spanCount
                    }

                    acc + (width / getAspectRatio(firstItemPositionPerSpanGroup)).toInt()
                }
            }
            Orientation.HORIZONTAL, Orientation.HORIZONTAL_LINE -> {
                // Horizontal grids stack spanCount spans, so spanCount minus one gaps are added at
                // the end.
                actualItemCount = spanCount
                if (scrollable) {
                    if (renderingOptions.isFullSpan) {
                        // A full-span scrollable grid takes the first item's height. For dynamic
                        // templates that is the case's pixel height (0 if there is none);
                        // otherwise it is totalWidth / ratio, multiplied by spanCount when the
                        // first item does not span every span.
                        if (items[0].slotNativeTemplate.isDynamicAspectRatioCase) {
                            getAspectRatioCase(0)?.getHeightInPx(parent.context) ?: 0
                        } else {
                            val spanSize = getSpanSize(0)
                            val width = totalWidth / baseSpanSizeGrid.getAspectRatio(0)

                            if (spanSize == spanCount) {
                                width.toInt()
                            } else {
                                (width * spanCount).toInt()
                            }
                        }
                    } else {
                        // Otherwise the base grid's total span space, converted from dp, is used.
                        // It is lowered to maxHeight only when maxHeight is a positive value below
                        // it; MATCH_PARENT, WRAP_CONTENT and 0 all fall outside 1 until
                        // scrollableHeight.
                        val scrollableHeight = DeviceUtils.dpToPxInt(applicationContext, baseSpanSizeGrid.totalSpaceForSpan)
                        if (maxHeight in 1 until scrollableHeight) {
                            maxHeight
                        } else {
                            scrollableHeight
                        }
                    }
                } else {
                    // A fixed horizontal grid solves for the same per-span height as the
                    // width-driven pass and multiplies it by spanCount.
                    val (denominator, numerator) = (0 until spanGroupCount).fold(0f to 0f) { acc, spanGroupIndex ->
                        val firstItemPositionPerSpanGroup = getFirstPositionPerSpanGroup(spanGroupIndex)
                        val spanSize = getSpanSize(firstItemPositionPerSpanGroup)
                        val aspectRatio = getAspectRatio(firstItemPositionPerSpanGroup)
                        val richMediaPaddingInPixel = if (renderingOptions.isSpanGroupExcluded(spanGroupIndex)) {
                            DeviceUtils.dpToPxInt(applicationContext, (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat()) / spanCount
                        } else {
                            0
                        }
                        (acc.first + aspectRatio * ((spanSize - 1) * verticalItemSpaceInPixels - richMediaPaddingInPixel * spanSize)) to
                            (acc.second + aspectRatio * spanSize)
                    }
                    ((totalWidth - horizontalItemSpaceInPixels * (spanGroupCount - 1) - denominator) / numerator * spanCount).toInt()
                }
            }
        }

        return totalHeight + verticalPadding + verticalItemSpaceInPixels * (actualItemCount - 1)
    }

    /**
     * Takes the base grid's space for the item's span size (horizontal) or span group (vertical)
     * and divides it by spanSize to give a per-span value.
     */
    fun getLargestBaseHeight(position: Int): Float {
        val spanSize = getSpanSize(position)
        val spanGroupIndex = getSpanGroupIndex(position)
        return (when (orientation) {
            Orientation.HORIZONTAL,
            Orientation.HORIZONTAL_LINE -> baseSpanSizeGrid.getSpaceForSpanSize(spanSize)
            Orientation.VERTICAL -> baseSpanSizeGrid.getSpaceForSpanGroup(spanGroupIndex)
        }) / spanSize.toFloat()
    }

    /**
     * Horizontal and horizontal line layouts both scroll horizontally.
     */
    fun getRecyclerViewOrientation() = when (orientation) {
        Orientation.HORIZONTAL, Orientation.HORIZONTAL_LINE -> RecyclerView.HORIZONTAL
        Orientation.VERTICAL -> RecyclerView.VERTICAL
    }
}
