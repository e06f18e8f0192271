/*
 * Shows a list of template-rendered ads inside a FrameLayout, using either a GridLayout or a
 * RecyclerView. `initialize` builds a SpanSlotGrid from the slots and makes exactly one of the two
 * containers visible. It fills that container and attaches a visibility observer that reports
 * repeatable impression trackers for visible slots. While a grid is set, `onMeasure` asks it for a
 * size per child and writes those sizes into the children's layout params before the normal
 * FrameLayout measure runs. `release` stops the observer and clears the grid, padding and adapter
 * list.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import androidx.annotation.VisibleForTesting

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout

import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.naver.ads.NasLogger
import com.naver.ads.visibility.ObserverContextCallback
import com.naver.ads.visibility.ViewObserver
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotGridUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.AdRecyclerAdapter
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.GridItemDecoration
import com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver.MultipleViewGroupContext
import com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver.ViewGroupImpressionContext
import com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver.ViewGroupObserverEntry
import com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver.ViewGroupViewObserver
import com.naver.gfpsdk.internal.services.adcall.AbstractSpanItemDecoration
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.HorizontalSpanItemDecoration
import com.naver.gfpsdk.internal.services.adcall.NoFullSpanGridLayout
import com.naver.gfpsdk.internal.services.adcall.Orientation

import app.device.ClickThroughHandler

import advertiser.Advertiser

import shadow.dpToPx
import shadow.screenWidthPixels

abstract class BaseSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Advertiser {

    /**
     * Container filled when the rendering options are not NoFullSpanGridLayout; subclasses supply
     * it, and `initialize` toggles its visibility.
     */
    abstract val gridLayout: GridLayout

    /**
     * Container filled when the rendering options are NoFullSpanGridLayout; it is hidden
     * otherwise.
     */
    abstract val recyclerView: RecyclerView

    /**
     * Builds a concrete BaseSlotsView for a context and theme, since this class leaves both
     * containers abstract.
     */
    interface Factory {
        fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView
    }

    /**
     * Set by `initialize` and cleared by `release`; while null, `onMeasure` skips per-child sizing
     * and `aspectRatioCase` returns null.
     */
    private var slotGrid: SpanSlotGrid? = null
    /**
     * Only assigned on the RecyclerView path, so `release` does nothing to the list when the
     * GridLayout path was used.
     */
    private var adapter: AdRecyclerAdapter? = null

    /**
     * Kept from `initialize` so `onMeasure` uses the same padding; the default padding applies
     * when the options gave none.
     */
    private var richMediaPaddingInDp: Rect? = null

    /**
     * Holds the observer only after it was started, so `release` stops just an observer that is
     * running.
     */
    @VisibleForTesting
    internal var viewObserver: ViewObserver? = null

    /**
     * Returns trackers of the "slot_impression_1px" resource that pass the predicate, copied into
     * a new list; null when the ad has no such resource.
     */
    private fun ResolvedAdForTemplate.get1pxImpTrackers(
        predicate: (NonProgressEventTracker) -> Boolean
    ): List<NonProgressEventTracker>? =
        getResolvedTrackingResource("slot_impression_1px")
            ?.trackers
            ?.filterTo(ArrayList(), predicate)

    @VisibleForTesting
    internal fun get1pxImpressionContext(
        slots: List<ResolvedAdForTemplate>
    ): ViewGroupImpressionContext {
        // Each callback reports the repeatable 1px trackers of every visible position, indexing
        // `slots` directly, so positions must stay below `slots.size`. It passes 0 ms as the
        // duration and 1 as the last argument.
        return ViewGroupImpressionContext(
            ObserverContextCallback<ViewGroupObserverEntry> { _, newEntry ->
                newEntry.findVisibleItemPositions().forEach { position ->
                    val trackingEvents = slots[position].get1pxImpTrackers { tracker ->
                        tracker.isOneTime.not()
                    }
                    // Null and empty lists are skipped, so the `!!` below never sees null.
                    if (trackingEvents.isNullOrEmpty().not()) {
                        SimpleEventReporter.reportTrackers(trackingEvents!!)
                    }
                }
            },
            slots.size,
            0L,
            1
        )
    }

    /**
     * Picks the aspect-ratio case with the largest base height, counting a null case as 0. For
     * example, heights 100, null and 150 yield the 150 case.
     */
    val aspectRatioCase: SlotNativeTemplateView.AspectRatioCase?
        get() {
            // A missing or empty grid yields null rather than building an empty list.
            val slotGrid = this.slotGrid?.takeIf { it.itemCount > 0 } ?: return null
            return List(slotGrid.itemCount) { slotGrid.getAspectRatioCase(it) }
                .maxByOrNull { it?.baseHeightInDp ?: 0f }
        }

    /**
     * Same filtering as the 1px helper, but reads the "slot_viewable_imp" resource.
     */
    private fun ResolvedAdForTemplate.getViewableImpTrackers(
        predicate: (NonProgressEventTracker) -> Boolean
    ): List<NonProgressEventTracker>? =
        getResolvedTrackingResource("slot_viewable_imp")
            ?.trackers
            ?.filterTo(ArrayList(), predicate)

    @VisibleForTesting
    internal fun getImpressionContext(slots: List<ResolvedAdForTemplate>): ViewGroupImpressionContext {
        // Reports repeatable viewable-impression trackers for visible positions, using 1000 ms and
        // a 0.5 visibility ratio in contrast to the 1px context.
        return ViewGroupImpressionContext(
            ObserverContextCallback<ViewGroupObserverEntry> { _, newEntry ->
                newEntry.findVisibleItemPositions().forEach { position ->
                    val trackingEvents = slots[position].getViewableImpTrackers { tracker ->
                        tracker.isOneTime.not()
                    }
                    if (trackingEvents.isNullOrEmpty().not()) {
                        SimpleEventReporter.reportTrackers(trackingEvents!!)
                    }
                }
            },
            slots.size,
            1000L,
            visibilityRatio = 0.5
        )
    }

    /**
     * Must run before measuring for children to be sized. It stores the padding and grid, picks a
     * container, fills it, and may start the observer.
     */
    internal fun initialize(
        slotsType: AdStyleSlotsType,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickThroughHandler,
        nativeAdOptions: NativeRenderOptions,
        callback: AdRenderer.Callback
    ) {
        richMediaPaddingInDp = nativeAdOptions.richMediaPaddingInDp
        val grid = SpanSlotGrid(this, slotsType, slots).also {
            slotGrid = it
        }
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // Both containers are hidden first so that only the branch below makes one visible.
        recyclerView.visibility = View.GONE
        gridLayout.visibility = View.GONE
        val observer: ViewObserver
        if (slotsType.renderingOptions is NoFullSpanGridLayout) {
            recyclerView.visibility = View.VISIBLE
            observer = initializeRecyclerView(grid, slots, clickHandler, nativeAdOptions, callback)
        } else {
            gridLayout.visibility = View.VISIBLE
            observer = initializeGridView(grid, slots, clickHandler, nativeAdOptions, callback)
        }
        // The observer is only started and kept when some slot has repeatable impression trackers
        if (slots.isNotEmpty()) {
            // Stops at the first slot with any repeatable viewable or 1px tracker. If none has
            // one, the observer is neither started nor stored.
            for (ad in slots) {
                val hasNormal = !ad
                    .getViewableImpTrackers { it.isOneTime.not() }
                    .isNullOrEmpty()
                if (hasNormal || !ad.get1pxImpTrackers { it.isOneTime.not() }.isNullOrEmpty()) {
                    observer.start()
                    viewObserver = observer
                    break
                }
            }
        }
    }

    /**
     * Fills the GridLayout with one native ad view per slot and returns an observer that is not
     * yet started.
     */
    @VisibleForTesting
    internal fun initializeGridView(
        slotGrid: SpanSlotGrid,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickThroughHandler,
        nativeAdOptions: NativeRenderOptions,
        callback: AdRenderer.Callback
    ): ViewObserver {
        val renderingOptions = slotGrid.slotsType.renderingOptions
        val rect = nativeAdOptions.richMediaPaddingInDp ?: AdStyleSlotsType.defaultRichMediaPadding()
        val leftSize = dpToPx(rect.left)
        val topSize = dpToPx(rect.top)
        val rightSize = dpToPx(rect.right)
        val bottomSize = dpToPx(rect.bottom)
        // With padding Rect(8, 4, 8, 4) dp, full application pads all four sides. Otherwise
        // VERTICAL pads only top 4 and bottom 4, HORIZONTAL pads only left 8 and right 8, and any
        // other orientation leaves the padding as it was.
        if (renderingOptions.shouldApplyAllRichMediaPaddingToParent) {
            gridLayout.setPadding(
                leftSize,
                topSize,
                rightSize,
                bottomSize
            )
        } else {
            when (slotGrid.orientation) {
                Orientation.VERTICAL -> gridLayout.setPadding(0, topSize, 0, bottomSize)
                Orientation.HORIZONTAL -> gridLayout.setPadding(leftSize, 0, rightSize, 0)
                else -> {}
            }
        }
        // A slot whose view or params fail to build is logged and left out, and the remaining
        // slots are still added.
        slots.forEachIndexed { index, resolvedAdForTemplate ->
            try {
                SlotGridUtils.getNativeAdViewAndBinding(
                    context,
                    nativeAdOptions,
                    callback,
                    resolvedAdForTemplate,
                    clickHandler,
                    index
                ).run {
                    SlotGridUtils.getGridLayoutParams(
                        context,
                        index,
                        nativeAdOptions.richMediaPaddingInDp ?: AdStyleSlotsType.defaultRichMediaPadding(),
                        slotGrid
                    ).let { params ->
                        gridLayout.addView(this, params)
                    }
                }
            } catch (e: Throwable) {
                NasLogger.info(
                    "SlotsView",
                    "Can't add a view in GridLayout (Template: ${resolvedAdForTemplate.slotNativeTemplate}, Error: ${e.message})"
                )
            }
        }
        // Combines the viewable and 1px contexts into one observer for the GridLayout;
        // `initialize` decides whether to start it.
        return with(ViewGroupViewObserver) { gridLayout.addViewGroupImpressionContext(
            MultipleViewGroupContext(
                listOf(
                    getImpressionContext(slots),
                    get1pxImpressionContext(slots)
                )
            )
        ) }
    }

    @VisibleForTesting
    internal fun initializeRecyclerView(
        slotGrid: SpanSlotGrid,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickThroughHandler,
        nativeAdOptions: NativeRenderOptions,
        callback: AdRenderer.Callback
    ): ViewObserver {
        val renderingOptions = slotGrid.slotsType.renderingOptions
        // Span-decoration layouts get a PagerSnapHelper, so scrolling settles on a single item.
        if (renderingOptions is AbstractSpanItemDecoration) {
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
        // Disabling clipping lets items draw into the padding area instead of being cut at it.
        recyclerView.clipToPadding = false
        // Starts from the options' padding with the rich-media padding (or the default) removed
        // through `removePadding`.
        val paddingRect = renderingOptions.padding.removePadding(nativeAdOptions.richMediaPaddingInDp ?: AdStyleSlotsType.defaultRichMediaPadding())
        val leftSize = dpToPx(paddingRect.left)
        val topSize = dpToPx(paddingRect.top)
        val rightSize = dpToPx(paddingRect.right)
        // Horizontal span decorations with two or more slots add edge plus inner spacing to the
        // bottom padding. A single slot, or any other option type, adds 0.
        val bottomSize = dpToPx(paddingRect.bottom) +
            ((renderingOptions as? HorizontalSpanItemDecoration)
                ?.run {
                    if (1 < slots.size) {
                        getEdgeSpacing(context) + getInnerSpacing(context)
                    } else {
                        0
                    }
                }
                ?: 0)
        recyclerView.setPadding(leftSize, topSize, rightSize, bottomSize)
        // Span count, orientation and per-position span sizes all come from the grid; the layout
        // is not reversed.
        val layoutManager = GridLayoutManager(
            context,
            slotGrid.spanCount,
            slotGrid.recyclerViewOrientation,
            false
        ).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = slotGrid.getSpanSize(position)
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridItemDecoration(slotGrid))
        // A vertical list turns off nested scrolling so it does not take part in a scrolling
        // parent's nested scroll.
        if (slotGrid.recyclerViewOrientation == RecyclerView.VERTICAL) {
            recyclerView.isNestedScrollingEnabled = false
        }
        // The observer is registered on the RecyclerView first, then the adapter is attached and
        // given the slots.
        return with(ViewGroupViewObserver) { recyclerView.addViewGroupImpressionContext(
            MultipleViewGroupContext(
                listOf(
                    getImpressionContext(slots),
                    get1pxImpressionContext(slots)
                )
            )
        ) }.also {
            adapter =
                AdRecyclerAdapter(
                    clickHandler,
                    nativeAdOptions,
                    slotGrid,
                    callback
                ).also {
                    recyclerView.adapter = it
                }.also {
                    it.submitList(slots)
                }
        }
    }

    /**
     * Fixes the width and, when exact, the height, then sizes every grid child from the
     * SpanSlotGrid before FrameLayout measures.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An AT_MOST or EXACTLY width uses the spec size; an unspecified width falls back to the
        // screen width.
        val measureWidth =
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.AT_MOST,
                MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
                else -> screenWidthPixels()
            }
        // Only an EXACTLY height is kept; -1 marks a height that the grid and children must
        // decide.
        val measureHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> -1
        }

        // This early dimension is overwritten by the `super.onMeasure` call at the end.
        setMeasuredDimension(measureWidth, measureHeight)
        // The target container matches the one chosen in `initialize`. A RecyclerView with a
        // GridLayoutManager gets sizes for its attached children, and otherwise every GridLayout
        // child is sized by its index.
        slotGrid?.let { grid ->
            val table = if (grid.renderingOptions is NoFullSpanGridLayout) recyclerView else gridLayout
            val padding = richMediaPaddingInDp ?: AdStyleSlotsType.defaultRichMediaPadding()
            // Returns one size per index, with the expected parent height computed from the raw
            // height spec size.
            val calculatedHeight = grid.calculateExpectedSizes(
                table,
                measureWidth,
                measureHeight,
                grid.getExpectedParentHeight(
                    table,
                    measureWidth,
                    MeasureSpec.getSize(heightMeasureSpec),
                    padding
                ),
                padding
            )
            (table as? RecyclerView)
                ?.run { layoutManager as? GridLayoutManager }
                ?.run {
                    // Index i is the attached child's index in the layout manager, and it keys
                    // into the computed sizes.
                    for (i in 0 until childCount) {
                        getChildAt(i)?.run {
                            calculatedHeight[i].let { sizeF ->
                                layoutParams.width = sizeF.width.toInt()
                                layoutParams.height = sizeF.height.toInt()
                            }
                        }
                    }
                }
            // GridLayout
                ?: table.children.forEachIndexed { index, view ->
                    calculatedHeight[index].let { sizeF ->
                        view.layoutParams.width = sizeF.width.toInt()
                        view.layoutParams.height = sizeF.height.toInt()
                    }
                }
        }
        // Width is always measured EXACTLY. The height is exact only when positive; otherwise the
        // original spec is passed so FrameLayout derives it from children.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY),
            if (0 < measureHeight) {
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }

    /**
     * Stops the observer and clears shared state so a later measure skips sizing; `initialize`
     * must be called again before reuse.
     */
    internal fun release() {
        // Submitting null empties the adapter's list on the RecyclerView path.
        adapter?.submitList(null)
        viewObserver?.stop()
        viewObserver = null
        slotGrid = null
        richMediaPaddingInDp = null
    }
}
