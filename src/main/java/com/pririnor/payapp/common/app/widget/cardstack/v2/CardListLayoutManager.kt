/*
 * Lays out RecyclerView items as an overlapping vertical card stack. Each card sits below the
 * previous one by a scaled share of its height, or by its full height plus sectionHeight when its
 * position matches the section position. Cards scrolled past the top pile up at stackStep
 * intervals. A full pass from anchorPosition runs when needsFullLayout is set by adapter changes
 * or scrollToPosition; otherwise relayoutChildren keeps children where they are and rebinds only
 * updated positions. Scrolling moves and clamps children, recycles or adds views at both edges,
 * and keeps scrolledDistance within the maxScrollDistance found by the last full layout.
 * anchorPosition and currentPosition must change with every child added or removed at the head or
 * tail.
 */
package com.pririnor.payapp.common.app.widget.cardstack.v2

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import animation.CardEntryInterpolator
import com.pririnor.payapp.common.extension.allIndexed
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import logging.Logger
import resources.R
import app.util.DensityUtil

/**
 * The onRequestSectionPosition result is read on every offset computation. computeSectionOffset
 * uses it as the section position and computePreviousSectionOffset uses it minus one; any negative
 * position means every card gets the scaled gap. With the default NO_POSITION (-1), both lookups
 * are negative (-1 and -2), so there is no section card.
 */
@Suppress("MemberVisibilityCanBePrivate", "SpellCheckingInspection")
class CardListLayoutManager(
    private val recyclerView: RecyclerView,
    private val onRequestSectionPosition: () -> Int = { NO_POSITION },
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * idx가 0인 child의 adapter position.
     */
    var anchorPosition = 0
        // Changed only here: incremented when the head child is recycled, decremented when a view
        // is added above, and moved back by up to OVERLAP_COUNT in layoutFromAnchor.
        private set

    /**
     * 마지막으로 layout된 item의 position
     */
    private var currentPosition = 0

    /**
     * 현재 스크롤한 거리
     */
    private var scrolledDistance = 0

    /**
     * 최대 스크롤 가능 거리
     */
    private var maxScrollDistance = 0

    /**
     * item의 그림자 높이 값
     */
    private val cardElevation = recyclerView.resources.getDimension(R.dimen.card_elevation)

    init {
        // Children are not clipped to their own bounds, so anything a card draws outside them,
        // such as the elevation shadow set in createElevatedView, stays visible.
        recyclerView.clipChildren = false
    }

    /**
     * 스택만큼 축소시 적용할 scale 값. 0에 가까울 수록 축소가 적게 되며, 1일 수록 0에 가까워 진다.
     *
     * 0.0 ~ 1.0 사이 값을 가져야 한다.
     */
    private var scaleRatio: Float = SHORT_SCALE_FACTOR

    /**
     * 각 아이템이 겹쳐지는걸 감지하기 위한 간격 값.
     */
    private val stackStep = DensityUtil.dpToPx(recyclerView.context, 6F)

    // Target tops for the two cards just above the overlap boundary in scrollStackBy. With
    // stackStep 18 this is [18, 36, 54]; only the first two entries are indexed there, because the
    // loop spans OVERLAP_COUNT children.
    private val offsets: List<Int> = List(VISIBLE_CARD_COUNT) { (it + 1) * stackStep }

    /**
     * 하나의 section 높이
     */
    private val sectionHeight: Int by lazy { DensityUtil.dpToPx(recyclerView.context, 20F) }

    /**
     * 요청에 따라 이동을 기다리는 position.
     * 마지막으로 요청한 스크롤 대상 position을 추적하는 역할을 담당하다.
     */
    private var pendingPosition = NO_POSITION

    /**
     * 갱신 요청된 item 범위 목록
     */
    private val pendingUpdates = mutableSetOf<UpdateRequest>()

    /**
     * 아이템 삽입, 삭제 또는 scrollToPosition 요청이 있으면 true를 설정
     * onLayoutChildren()에서 이를 감지하고 전체 재배치를 수행한다.
     */
    private var needsFullLayout = true

    /**
     * true이면 itemCountThreshold를 기준으로 scaleRatio를 정한다.
     */
    private var useShortOverlayGaps = false

    // -1 turns the threshold off. onLayoutChildren applies it only when it is >= 0 and
    // useShortOverlayGaps is true.
    private var itemCountThreshold = -1

    // A new list is built on every access. A loop over it keeps iterating this snapshot even if
    // views are added or removed during the loop. It throws if a child index returns null.
    private val visibleChildren: List<View>
        get() = (0 until childCount).map { position -> getChildAt(position) ?: throw IllegalStateException() }

    override fun canScrollVertically(): Boolean = true
    // Auto-measure lets RecyclerView size itself from this manager's layout pass, for example with
    // wrap_content height.
    override fun isAutoMeasureEnabled(): Boolean = true

    // Read only during a full layout in onLayoutChildren, so a change takes effect on the next
    // pass that has needsFullLayout set.
    fun setUseShortOverlayGaps(useShortOverlayGaps: Boolean) {
        this.useShortOverlayGaps = useShortOverlayGaps
    }

    // Example: with a threshold of 5, three items use SHORT_SCALE_FACTOR and five or more use
    // LONG_SCALE_FACTOR. For a 280px card, that gives gaps of round(280 * 0.7142857) = 200 and
    // round(280 * 0.28571427) = 80.
    fun setItemCountThreshold(itemCountThreshold: Int) {
        this.itemCountThreshold = itemCountThreshold
    }

    /**
     * RecyclerView를 투명하게 만든 뒤, 다음 프레임에 페이드인과 함께 child들이 순차적으로 올라오는 애니메이션을 시작한다.
     */
    fun animateEntrance(recyclerView: RecyclerView) {
        // Hidden right away so the first laid-out frame is not shown before the fade. The posted
        // block runs after the pending layout, so visibleChildren holds the cards by then.
        recyclerView.alpha = 0F
        recyclerView.post {
            val interpolator = CardEntryInterpolator()
            recyclerView.alpha = 1F
            AnimationSet(true).apply {
                duration = 400L
                this.interpolator = interpolator
                addAnimation(AlphaAnimation(0F, 1F))
                // height here is this layout manager's height. The list starts one eighth of it
                // lower and slides up to its place.
                addAnimation(TranslateAnimation(0F, 0F, height / 8F, 0F))
                recyclerView.startAnimation(this)
            }
            // Each child starts 20ms after the one before it, so child 3 begins at 60ms. fillAfter
            // keeps each child at the end state of its animation.
            visibleChildren.forEachIndexed { i, child ->
                AnimationSet(true).apply {
                    this.interpolator = interpolator
                    duration = 200L
                    addAnimation(TranslateAnimation(0F, 0F, child.height / 8F, 0F))
                    fillAfter = true
                    startOffset = i * 20L
                    child.startAnimation(this)
                }
            }
        }
    }

    /**
     * 아이템이 추가되면 추가된 위치를 기준으로 anchor를 다시 잡고 전체 재배치를 요청한다.
     */
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // getItemCount() already includes the new items. Setting the anchor two before the insert
        // makes layoutFromAnchor step back by up to two more. For example, with 10 items and an
        // insert at 5, the anchor is set to 3, and the full layout starts at item 1 with items 1
        // and 2 stacked above. Inserts at 0 or 1 give a negative anchor, which layoutFromAnchor
        // coerces to 0.
        anchorPosition = if (getItemCount() > 3) positionStart - 2 else 0
        currentPosition = anchorPosition
        pendingPosition = anchorPosition
        needsFullLayout = true
    }

    /**
     * 아이템이 삭제되면 anchor와 마지막 position을 마지막 item index 이내로 보정하고 전체 재배치를 요청한다.
     */
    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // If the adapter is now empty, this is -1 and both positions become -1. The empty branch
        // of onLayoutChildren then resets them to 0.
        val lastItemIndex = getLastItemIndex()

        if (anchorPosition > lastItemIndex) {
            anchorPosition = lastItemIndex
        }

        if (currentPosition > lastItemIndex) {
            currentPosition = lastItemIndex
        }

        pendingPosition = anchorPosition
        needsFullLayout = true
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // Kept in a set, so identical ranges (data class equality) are stored once. They are
        // consumed and cleared only by relayoutChildren.
        pendingUpdates.add(UpdateRequest(positionStart, itemCount))
        Logger.logInfo("[onItemsUpdated] - updateStartPosition: $positionStart, itemCount: $itemCount")
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // Views from the old adapter are dropped and all scroll state is reset before the next
        // full layout.
        removeAllViews()
        resetState()
        needsFullLayout = true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // item이 존재하지 않으면, 모든 view를 제거하고 반환
        if (itemCount == 0) {
            resetState()
            removeAndRecycleAllViews(recycler)
            return
        }

        // No structural change is pending, so children keep their bounds and only updated
        // positions are rebound.
        if (needsFullLayout.not()) {
            relayoutChildren(recycler, state)
            return
        }

        // 전체 갱신이 필요한 경우
        if (useShortOverlayGaps && itemCountThreshold >= 0) {
            scaleRatio = when (getItemCount() < itemCountThreshold) {
                true -> SHORT_SCALE_FACTOR
                false -> LONG_SCALE_FACTOR
            }
        }
        layoutFromAnchor(recycler, state)
        // Cleared after the full pass, so later passes such as those after item updates go through
        // relayoutChildren.
        needsFullLayout = false
    }

    /**
     * 모든 아이템이 처리를 완료 한 후에 출력하기 위해 [RecyclerView.SCROLL_STATE_IDLE]시에만 디버깅한다.
     */
    override fun onScrollStateChanged(state: Int) {
        // Logs child tops only once scrolling has settled.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            logChildTops()
        }
    }

    /**
     * 전체 재배치가 필요하지 않을 때 기존 child들을 제자리에 다시 배치한다.
     *
     * - 첫 번째 분기: 모든 child를 재활용한 뒤 같은 position의 view를 같은 index에 다시 추가한다.
     * - 그 외: 갱신 요청된 position의 view는 view type이 달라졌으면 새 view로 교체하고, 같으면 다시 바인딩한다.
     */
    private fun relayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // During pre-layout, every child is recycled and fetched again at the same index.
        // Positions that are no longer below itemCount are left out.
        val preLayout = state.isPreLayout
        // With no adapter, the pass exits without touching any child.
        val adapter = recyclerView.adapter ?: return

        visibleChildren.forEachIndexed { i, view ->
            if (preLayout) {
                val position = getPosition(view)
                removeAndRecycleView(view, recycler)

                // 같은 position의 view를 다시 가져와 같은 자리에 추가한다.
                if (position < itemCount) {
                    // The view is fetched again for the same position and keeps its old index, so
                    // child order still matches adapter order.
                    val newView = recycler.createElevatedView(position)

                    addView(newView, i)
                    newView.layoutChildInPlace()
                }
            } else {
                val position = getPosition(view)

                // With nothing pending, each child is only re-measured and laid out at its
                // existing bounds.
                if (pendingUpdates.isEmpty()) {
                    view.layoutChildInPlace()
                    return@forEachIndexed
                }

                // Each request is tested against the child's adapter position. For example,
                // UpdateRequest(4, 2) covers positions 4 and 5.
                pendingUpdates.forEach { updateRequest ->
                    if (position in updateRequest.range) {
                        // 전달된 position의 view type이 다르다면
                        if (getItemViewType(view) != adapter.getItemViewType(position)) {
                            // The view type changed, so the bound view cannot be reused. A fresh
                            // view goes into the same child index.
                            val newView = recycler.createElevatedView(position)

                            removeAndRecycleView(view, recycler)

                            addView(newView, i)

                            // layoutChildInPlace reuses the view's current bounds. The fresh view
                            // takes over the old view's bounds first so that it lands in the same
                            // slot.
                            newView.copyBounds(view)
                            newView.layoutChildInPlace()
                        } else {
                            // Same view type, so the existing view is rebound to the new data and
                            // kept in place.
                            recycler.bindViewToPosition(view, position)
                            view.layoutChildInPlace()
                        }
                    } else {
                        view.layoutChildInPlace()
                    }
                }
            }
        }
        // Requests are consumed once, after all children have been handled.
        pendingUpdates.clear()
    }

    // Leaves needsFullLayout and pendingUpdates untouched. Callers set the flag themselves when
    // they need a full pass.
    private fun resetState() {
        anchorPosition = 0
        currentPosition = anchorPosition
        pendingPosition = NO_POSITION
        scrolledDistance = 0
        maxScrollDistance = 0
    }

    private fun layoutFromAnchor(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The number of cards before the anchor, up to two, that are laid out stacked stackStep
        // apart above it. Example: anchor 5 gives 2, and the loop starts at 3. Cards 3 and 4 go to
        // tops 0 and stackStep, and card 5 goes to 2 * stackStep.
        var overlappedCount = anchorPosition.coerceIn(0, OVERLAP_COUNT)

        anchorPosition = (anchorPosition - OVERLAP_COUNT).coerceAtLeast(0)
        currentPosition = anchorPosition

        // Scrapping lets getViewForPosition reuse the detached views when the stack is rebuilt.
        detachAndScrapAttachedViews(recycler)

        // -1 marks the first card, which takes its top from padding and margin rather than from a
        // previous card.
        var prevBottom = -1

        do {
            // Add this view in a layout.
            val view = recycler.createElevatedView(currentPosition)
            addView(view)

            // Measure it.
            measureChildWithMargins(view, 0, 0)

            val (marginLeft, marginTop) = view.layoutParams.asLayoutParams().let { it.leftMargin to it.topMargin }
            val left = paddingLeft + marginLeft
            var top = paddingTop + marginTop
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)

            // Adjust position vertically based on previous section height.
            if (prevBottom != -1) {
                top = prevBottom
            }

            // Runs once, for the first card. A pending target of NO_POSITION is coerced to 0,
            // which gives a distance of 0.
            if (anchorPosition == currentPosition) {
                // child 0 is the view just added and measured, so its height and position are
                // available before it is laid out.
                scrolledDistance = computeScrollDistance(requireChildAt(0), pendingPosition.coerceAtLeast(0))
            }

            // Lay it out.
            layoutDecoratedWithMargins(
                view,
                left,
                top,
                left + width,
                top + height
            )

            // Overlapped cards advance by only stackStep. Later cards advance by the gap after
            // their own position: the full height plus sectionHeight for the card just before the
            // section, otherwise the scaled height.
            prevBottom = top + when (overlappedCount > 0) {
                true -> stackStep
                else -> computePreviousSectionOffset(height, currentPosition)
            }

            overlappedCount--
            currentPosition++
        } while (!view.isBelowScreen() && currentPosition < itemCount)

        // The loop moved one position past the last card it added. This puts currentPosition back
        // on that card, as addViewBelow expects.
        currentPosition--

        maxScrollDistance = computeScrollDistance(requireChildAt(0), getLastItemIndex())

        // The scroll target has been applied, so later full layouts start with scrolledDistance 0
        // unless a new target is set.
        pendingPosition = NO_POSITION

        Logger.logInfo(
            "[onLayoutChildren] " +
                    "itemCount: $itemCount, " +
                    "childCount: $childCount, " +
                    "scrolledDistance: $scrolledDistance, " +
                    "maxScrollDistance: $maxScrollDistance"
        )
    }

    /**
     * 첫 child의 높이를 기준으로 lastPosition까지 스크롤하는 데 필요한 거리를 계산한다.
     */
    private fun computeScrollDistance(firstChild: View, lastPosition: Int): Int = when {
        // Every card is assumed to be as tall as firstChild. Example with height 280, gap 200,
        // stackStep 18 and no section: lastPosition 10 gives 200 * 10 - 36 = 1964, and
        // lastPosition 2 gives (200 - 18) * 2 = 364. With a section value of 4 and sectionHeight
        // 60, lastPosition 10 gives 200 * 9 + 340 - 36 = 2104.
        lastPosition == 0 -> 0
        else -> {
            val sectionCount = onRequestSectionPosition()
            val lastSectionPosition = sectionCount - 1
            val firstChildHeight = getDecoratedMeasuredHeight(firstChild)

            val mostFrontIdx = getPosition(firstChild)
            val firstChildOffset = computePreviousSectionOffset(firstChildHeight, mostFrontIdx)
            // True only when the section value lies in 1..lastPosition, that is, when the section
            // card comes before the target. One scaled gap is then replaced by endChildOffset.
            val hasSection = sectionCount in 1..lastPosition
            val endChildOffset = computePreviousSectionOffset(firstChildHeight, lastSectionPosition)

            when {
                lastPosition < VISIBLE_CARD_COUNT -> when {
                    hasSection -> (firstChildOffset - stackStep) * (lastPosition - 1) + endChildOffset
                    else -> (firstChildOffset - stackStep) * lastPosition
                }
                else -> when {
                    hasSection -> firstChildOffset * (lastPosition - 1) + endChildOffset - OVERLAP_COUNT * stackStep
                    else -> firstChildOffset * lastPosition - OVERLAP_COUNT * stackStep
                }
            }
        }
    }

    /**
     * 아래로 당기는(dy < 0) 스크롤에서 모든 child가 자신의 stack offset 이상에 위치하면 true를 반환한다.
     */
    private fun isScrollBlocked(dy: Int): Boolean {
        // A child passes only if its adapter position equals its child index (the stack starts at
        // item 0) and its top after moving by dy is at or below its resting stack offset. Together
        // with dy < 0, this means a pull-down when the stack is already fully open at the start.
        val offsetFn: View.(Int) -> Boolean = { offset -> getPosition(this) == offset && top - dy >= computeStackOffset(offset) }
        val isAllValid = visibleChildren.allIndexed { i, child -> child.offsetFn(i) }

        return isAllValid && dy < 0
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        when {
            // Positions outside 0 until itemCount are only logged and no scroll starts.
            isValidPosition(position).not() -> Logger.logDebug("cannot smooth scroll to position $position")
            else -> {
                val smoothScroller = createSmoothScroller(recyclerView, position)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
    }

    private fun createSmoothScroller(recyclerView: RecyclerView, position: Int): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(recyclerView.context) {
            /**
             * LinearSmoothScroller negates this result when it scrolls. Example: with
             * scrolledDistance 400 and a target distance of 1000, this returns -600, and the
             * scroller scrolls by +600.
             */
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                val scrollDistance = computeScrollDistance(view, position)
                return scrolledDistance - scrollDistance
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int = when {
        // With zero or one child there is nothing to overlap, so nothing is consumed.
        childCount in 0..1 -> 0
        isScrollBlocked(dy) -> scrollCardsFlat(dy, recycler)
        else -> scrollStackBy(dy, recycler)
    }

    private fun scrollStackBy(dy: Int, recycler: RecyclerView.Recycler): Int {
        /**
         * 카드 위치 및 좌표 업데이트
         *
         * 스크롤이 발생하는 경우 각 카드의 top, bottom 좌표를 수정한다.
         * 특정 조건에 따라 카드 간 겹침 정도를 조절하면서 각 카드의 layout position을 계산한다.
         */
        visibleChildren.forEachIndexed { idx, view ->
            measureChildWithMargins(view, 0, 0)

            // Both are clamped to the child range, so the first child is its own previous and the
            // last child is its own next.
            val previousChildIdx = previousIndex(idx)
            val nextChildIdx = nextIndex(idx)

            // 스택 상단에 위치할 경우의 top 좌표를 계산한다.
            var stackTop = computeTopOffset(idx)
            val previousStackTop = computeTopOffset(previousChildIdx)
            val nextStackTop = computeTopOffset(nextChildIdx)

            val previousChild = requireChildAt(previousChildIdx)
            val nextChild = requireChildAt(nextChildIdx)

            val (marginStart, _, marginEnd) = view.layoutParams.asLayoutParams().let { Triple(it.getMarginStart(), it.topMargin, it.getMarginEnd()) }
            // stackBottom is the lowest top this child may take, meaning its resting offset when
            // the stack is fully open. It is always 0 for the first child.
            val stackBottom = when (previousChild == view) {
                true -> 0
                else -> computeStackOffset(idx)
            }
            val isPreviousStackOverlap = previousChild.top == previousStackTop
            val isNextStackOverlap = nextChild.top == nextStackTop
            val bottomEdge = view.computeBottomEdge()
            val isStackOverlapFront = view.top == stackTop && bottomEdge > nextChild.top

            val left = marginStart
            val right = getDecoratedMeasuredWidth(view) + marginEnd
            val previousBottomEdge = previousChild.computeBottomEdge()
            val scrolledTop = view.top - dy
            // A card may not drop below its predecessor's bottom edge (predecessor top plus its
            // gap). Example: predecessor top 100 and gap 200 cap this top at 300.
            val top = scrolledTop.coerceAtMost(previousBottomEdge)

            // 이전 child의 하단 경계를 넘으면 이전 child를 넘은 만큼 아래로 민다.
            if (scrolledTop > top && view.top < stackBottom) {
                val previousChildHeight = getDecoratedMeasuredHeight(previousChild)
                val childTop = previousChild.top + (scrolledTop - top)
                val childBottom = childTop + previousChildHeight

                layoutDecorated(previousChild, left, childTop, right, childBottom)
            }

            // 앞뒤 child가 모두 스택 위치에 있거나, 현재 child가 스택 앞쪽에 걸쳐 있으면 스택 top을 유지한다.
            val isStackOverlap = isPreviousStackOverlap && isNextStackOverlap && nextChild != view
            val isStackOverlapBetweenNext = isPreviousStackOverlap && !isNextStackOverlap && isStackOverlapFront
            if (!isStackOverlap && !isStackOverlapBetweenNext) {
                // Clamps the top between the stack slot and the resting offset. Example: stackTop
                // 36 and stackBottom 400 turn 120 into 120, 10 into 36 and 450 into 400.
                stackTop = min(max(top, stackTop), stackBottom)
            }
            layoutDecorated(view, left, stackTop, right, stackTop + getDecoratedMeasuredHeight(view))
        }

        val overlapBoundaryIndex = findOverlapBoundaryIndex()
        val headOffset = overlapBoundaryIndex - OVERLAP_COUNT
        // Runs only when at least three children sit above the boundary. Children before
        // headOffset are pinned at top 0, and the two children just above the boundary are tilted.
        if (overlapBoundaryIndex >= VISIBLE_CARD_COUNT) {
            val targetHeadView = requireChildAt(overlapBoundaryIndex)
            val previousChildView = requireChildAt(previousIndex(overlapBoundaryIndex))
            val remainOffset = targetHeadView.top - (previousChildView.top + stackStep)

            // 상단을 초과한 stack 항목들을 0번째 depth로 움직여 상단 경계에 위치시킨다.
            (0 until headOffset).forEach { idx ->
                val headChild = requireChildAt(idx)
                val (marginStart, _, marginEnd) = headChild.layoutParams.asLayoutParams().let { Triple(it.getMarginStart(), it.topMargin, it.getMarginEnd()) }
                layoutDecorated(headChild, marginStart, 0, headChild.measuredWidth + marginEnd, getDecoratedMeasuredHeight(headChild))
            }

            (headOffset until overlapBoundaryIndex).forEachIndexed { offsetIndex, idx ->
                val overflow = requireChildAt(idx)
                val overflowChildHeight = getDecoratedMeasuredHeight(overflow)

                // 경계 child가 이전 child로부터 떨어진 거리에 비례해 카드 간 경사를 0.0 ~ 1.0 비율로 조절한다.
                val inclinedTopOffsetRatio = (1 - (remainOffset / computeScaledOffset(overflowChildHeight).toFloat())).coerceIn(0F, 1F)
                val inclinedTopOffset = (stackStep * inclinedTopOffsetRatio).roundToInt()

                // 스택 offset에서 inclinedTopOffset만큼 끌어올린 위치로 정정한다.
                val newTop = offsets[offsetIndex] - inclinedTopOffset

                val (marginStart, _, marginEnd) = overflow.layoutParams.asLayoutParams().let { Triple(it.getMarginStart(), it.topMargin, it.getMarginEnd()) }

                val right = overflow.measuredWidth + marginEnd
                val left = marginStart
                val bottom = newTop + getDecoratedMeasuredHeight(overflow)

                layoutDecorated(overflow, left, newTop, right, bottom)
            }
        }
        // Edge views are handled after repositioning, so the visibility checks use the new tops.
        recycleEdgeViews(recycler, dy)

        // Example: with scrolledDistance 10 and dy -30, the result is clamped to 0, and the stack
        // is reset by layoutTopCards.
        scrolledDistance = (scrolledDistance + dy).coerceIn(0, maxScrollDistance)

        // Reaching either bound reports 0 consumed. Otherwise the whole dy is reported as
        // consumed.
        return when (scrolledDistance) {
            0 -> layoutTopCards()
            maxScrollDistance -> getZeroScroll()
            else -> dy
        }
    }

    /**
     * 모든 카드를 dy만큼 함께 이동시키되, 각 카드가 자신의 stack offset을 넘지 않게 한다.
     */
    private fun scrollCardsFlat(dy: Int, recycler: RecyclerView.Recycler): Int {
        // isScrollBlocked admits only pulls whose moved top reaches each child's offset, so the
        // cap lays each child out at its resting offset.
        visibleChildren.forEachIndexed { i, child ->
            val (marginStart, _, marginEnd) = child.layoutParams.asLayoutParams().let { Triple(it.getMarginStart(), it.topMargin, it.getMarginEnd()) }
            val maxTop = computeStackOffset(i)
            val top = (child.top - dy).coerceAtMost(maxTop)
            val right = child.measuredWidth + marginEnd
            val left = marginStart
            val bottom = top + getDecoratedMeasuredHeight(child)

            layoutDecorated(child, left, top, right, bottom)

            recycleEdgeViews(recycler, dy)
        }

        // The stack is at its start, so the distance is reset and nothing is reported as consumed.
        scrolledDistance = 0
        return 0
    }

    /**
     * 최대 스크롤 거리에 도달하면 소비한 스크롤 양으로 0을 반환한다.
     */
    private fun getZeroScroll(): Int = 0

    private fun layoutTopCards(): Int {
        // A single snapshot of the children is taken rather than rebuilding the list on each
        // access.
        val visibleChildren = visibleChildren
        if (visibleChildren.isEmpty()) return 0

        visibleChildren.forEachIndexed { i, view ->
            val top = computeStackOffset(i)
            measureChildWithMargins(view, 0, 0)
            // Each child goes back to its resting offset, which is the layout at scrolledDistance
            // 0. Left and right stay as they are.
            layoutDecoratedWithMargins(view, view.left, top, view.right, top + getDecoratedMeasuredHeight(view))
        }
        return 0
    }

    /**
     * 주어진 position을 anchor로 삼아 전체 재배치를 요청한다.
     */
    override fun scrollToPosition(position: Int) {
        when {
            !isValidPosition(position) -> Logger.logDebug("cannot scroll to position $position")
            else -> {
                // 주어진 위치를 스크롤 대상으로 저장
                anchorPosition = position
                currentPosition = position
                pendingPosition = position
                needsFullLayout = true
                // 레이아웃 재계산 요청
                requestLayout()
            }
        }
    }

    private fun recycleEdgeViews(recycler: RecyclerView.Recycler, dy: Int) {
        when {
            // Content moving up drops the top card when the next one reaches the top, then fills
            // the bottom. dy 0 changes nothing.
            dy > 0 -> {
                recycleHeadView(recycler)
                addViewBelow(recycler)
            }
            dy < 0 -> {
                recycleTailView(recycler)
                addViewAbove(recycler)
            }
        }
    }

    /**
     * 마지막 child가 화면 아래로 벗어나지 않았으면 하단에 다음 카드 뷰를 추가한다.
     */
    private fun addViewBelow(recycler: RecyclerView.Recycler) {
        val lastChildIdx = getLastChildIndex()
        when {
            // No children, so there is no last card to place a new one after.
            lastChildIdx.isNegativeIndex() -> return
            else -> {
                val lastChild: View = requireChildAt(lastChildIdx)
                // Stops if a card is already kept beyond the bottom edge, or if the last adapter
                // item is already attached.
                val isNotValidPosition = lastChild.isBelowScreen() || currentPosition == getLastItemIndex()
                when {
                    isNotValidPosition -> return
                    else -> {
                        // Relies on currentPosition being the position of the last child. The
                        // increment below keeps that true.
                        val nextView = recycler.createElevatedView(currentPosition + 1)
                        measureChildWithMargins(nextView, 0, 0)

                        val width = getDecoratedMeasuredWidth(nextView)
                        val height = getDecoratedMeasuredHeight(nextView)
                        val (marginStart, _, marginEnd) = nextView.layoutParams.asLayoutParams().let { Triple(it.getMarginStart(), it.topMargin, it.getMarginEnd()) }
                        val previousChildHeight = getDecoratedMeasuredHeight(lastChild)
                        val left = marginStart
                        val right = width + marginEnd
                        // The new card sits one gap below the last child. The gap is full height
                        // plus sectionHeight if the last child is the card just before the
                        // section.
                        val top = lastChild.top + computePreviousSectionOffset(previousChildHeight, getPosition(lastChild))
                        val bottom = top + height

                        layoutDecoratedWithMargins(nextView, left, top, right, bottom)

                        addView(nextView)

                        currentPosition++
                    }
                }
            }
        }
    }

    /**
     * 두 번째 child가 상단에서 벗어나면 anchor 이전 item을 맨 앞에 추가한다.
     */
    private fun addViewAbove(recycler: RecyclerView.Recycler) {
        // Child 1, or child 0 when only one child exists.
        val firstVisible = requireChildAt(nextIndex(0))
        val firstVisiblePosition = getPosition(firstVisible)

        // 상단에 붙어 있거나 첫 item이면 처리를 중단한다.
        when {
            // Stops while child 1 is still at top 0, or when child 1 already shows item 0.
            firstVisible.isAtTop() || firstVisiblePosition == 0 -> return
            else -> {
                when {
                    anchorPosition == 0 -> return
                    else -> {
                        // The item before the anchor is placed at top 0 and inserted at child
                        // index 0, so child order still follows adapter order.
                        val upView = recycler.createElevatedView(anchorPosition - 1)

                        measureChildWithMargins(upView, 0, 0)

                        val width = getDecoratedMeasuredWidth(upView)
                        val height = getDecoratedMeasuredHeight(upView)
                        val (marginStart, _, marginEnd) = upView.layoutParams.asLayoutParams().let { Triple(it.getMarginStart(), it.topMargin, it.getMarginEnd()) }
                        val left = marginStart
                        val top = 0
                        val right = width + marginEnd
                        val bottom = top + height

                        layoutDecoratedWithMargins(upView, left, top, right, bottom)
                        addView(upView, 0)

                        // Keeps anchorPosition equal to the position of child 0.
                        anchorPosition--
                    }
                }
            }
        }
    }

    private fun recycleHeadView(recycler: RecyclerView.Recycler) {
        val childCount = childCount
        when {
            // At least two children are needed, so one always stays attached.
            childCount < 2 -> return
            else -> {
                val topView = requireChildAt(0)
                val middleView = requireChildAt(1)

                // 두 번째 child가 상단에 붙으면 첫 번째 child를 재활용한다.
                when {
                    // The head is recycled only once the second child has reached top 0, the same
                    // top the head is pinned to.
                    !middleView.isAtTop() || !middleView.isAtTop() -> return
                    else -> {
                        removeAndRecycleView(topView, recycler)
                        // The old child 1 is now child 0, so the anchor moves to its position.
                        anchorPosition++
                    }
                }
            }
        }
    }

    private fun recycleTailView(recycler: RecyclerView.Recycler) {
        val lastChildIdx = getLastChildIndex()
        when {
            lastChildIdx.isNegativeIndex() -> return
            else -> {
                val lastView = requireChildAt(lastChildIdx)
                val prevView = requireChildAt(previousIndex(lastChildIdx))

                when {
                    // Recycles only when both of the last two cards are below the screen, so one
                    // off-screen card stays attached at the bottom.
                    !lastView.isBelowScreen() || !prevView.isBelowScreen() -> return
                    else -> {
                        removeAndRecycleView(lastView, recycler)
                        // Keeps currentPosition equal to the position of the new last child.
                        currentPosition--
                    }
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF =
        when (childCount) {
            0 -> PointF(0F, 0F)
            else -> when {
                // LinearSmoothScroller uses this direction while the target is not laid out: up
                // for positions before child 0, down otherwise.
                targetPosition < getPosition(requireChildAt(0)) -> PointF(0F, -1F)
                else -> PointF(0F, 1F)
            }
        }

    private fun isAtStart(): Boolean = scrolledDistance == 0

    private fun Int.isNegativeIndex() = this < 0

    private fun logChildTops() {
        visibleChildren.forEachIndexed { i, child ->
            Logger.logInfo("child[$i].top: ${child.top}")
        }
    }

    /**
     * 해당 child의 compute bottom을 반환한다.
     */
    private fun View.computeBottomEdge(): Int = top + computePreviousSectionOffset(getDecoratedMeasuredHeight(this), getPosition(this))

    data class UpdateRequest(val positionStart: Int, val itemCount: Int) {
        // Half-open range: UpdateRequest(3, 2) covers 3 and 4, and an itemCount of 0 gives an
        // empty range.
        val range: IntRange = positionStart until (positionStart + itemCount)
    }

    /**
     * idx번째 child가 스택 상단에 있을 때의 top 좌표를 반환한다.
     *
     * idx 0은 0이고, 그 외에는 최대 2단계까지 stackStep만큼 내려간다.
     * 현재 top이 그 값 이하이고 상단 경계(stackStep * 2) 안쪽이면 현재 top을 그대로 쓴다.
     */
    private fun computeTopOffset(idx: Int): Int {
        // Example with stackStep 18: for idx 1, a top of 10 is kept and a top of 25 becomes 18.
        // For idx 2, a top of 30 is kept and a top of 40 becomes 36.
        val stackDepth = idx.coerceAtMost(2)
        val topOffset = stackStep * stackDepth
        val current = requireChildAt(idx)

        return when (idx) {
            0 -> 0
            else -> when {
                current.top > topOffset || current.top >= OVERLAP_COUNT * stackStep -> topOffset
                else -> current.top
            }
        }
    }

    /**
     * 새 {@link View} 객체를 생성하여 elevation을 부여한다.
     */
    private fun RecyclerView.Recycler.createElevatedView(position: Int): View = getViewForPosition(position).also { view -> view.elevation = cardElevation }

    // Re-measures the view and lays it out at its current left, top, right and bottom, so a fresh
    // view needs bounds assigned first (see copyBounds).
    private fun View.layoutChildInPlace() {
        measureChildWithMargins(this, 0, 0)
        layoutDecoratedWithMargins(
            this@layoutChildInPlace,
            left,
            top,
            right,
            bottom
        )
    }

    private fun isValidPosition(position: Int): Boolean {
        return itemCount > 0 && position >= 0 && position < itemCount
    }

    // Sets the raw View bounds directly, without running a layout.
    private fun View.copyBounds(another: View) {
        left = another.left
        top = another.top
        right = another.right
        bottom = another.bottom
    }

    /**
     * 상단 스택 경계(stackStep * 2)를 처음으로 벗어난 child의 index를 반환한다. 없으면 -1을 반환한다.
     */
    private fun findOverlapBoundaryIndex(): Int {
        // Tops exactly at 0 are skipped. Example with a boundary of 36: tops [0, 0, 18, 36, 236]
        // return 4.
        val internalBorderBoundary = OVERLAP_COUNT * stackStep
        visibleChildren.forEachIndexed { idx, child ->
            when {
                child.top == 0 -> return@forEachIndexed
                else -> when {
                    child.top > internalBorderBoundary -> return idx
                }
            }
        }
        return -1
    }

    // The resting top of child childIdx is the sum of the gaps of children 1..childIdx, all based
    // on the first child's height. A child whose position equals the section position adds its
    // full height plus sectionHeight. Example: a gap of 200 with no section gives 0, 200 and 400
    // for indices 0, 1 and 2.
    private fun computeStackOffset(childIdx: Int): Int {
        val childCount = childCount
        when {
            childCount == 0 -> return 0
            else -> {
                val firstChild = requireChildAt(0)
                val firstChildOriginHeight = getDecoratedMeasuredHeight(firstChild)
                val plusContent = childIdx + 1
                val minusContent = computeSectionOffset(firstChildOriginHeight, getPosition(firstChild))

                var sum = 0
                for (i in 0 until plusContent) {
                    // Indices past the last child add nothing. With three children,
                    // computeStackOffset(5) equals computeStackOffset(2).
                    if (i < getChildCount()) {
                        sum += computeSectionOffset(firstChildOriginHeight, getPosition(requireChildAt(i)))
                    }
                }
                return sum - minusContent
            }
        }
    }

    // Clamped to the child range, so index 0 maps to itself. With no children, this returns
    // NO_POSITION.
    private fun previousIndex(idx: Int): Int {
        val lastChildIndex = getLastChildIndex()
        return when {
            lastChildIndex < 0 -> NO_POSITION
            else -> (idx - 1).coerceIn(0, lastChildIndex)
        }
    }

    // Clamped so the last index maps to itself. With no children, this returns NO_POSITION.
    private fun nextIndex(idx: Int): Int {
        val lastChildIndex = getLastChildIndex()
        return when {
            lastChildIndex < 0 -> NO_POSITION
            else -> (idx + 1).coerceIn(0, lastChildIndex)
        }
    }

    private fun requireChildAt(idx: Int): View =
        getChildAt(idx) ?: throw IllegalStateException("child[$idx] cannot found. childCount: $childCount")

    private fun getLastChildIndex(): Int = getChildCount() - 1

    private fun View.isAtTop(): Boolean = top == 0

    // True once bottom exceeds the parent height by more than the card's own height. Example with
    // parent height 1000 and a 280px card: a bottom of 1290 is below and 1200 is not.
    private fun View.isBelowScreen(): Boolean =
        bottom > this@CardListLayoutManager.height + getDecoratedMeasuredHeight(this)

    private fun getLastItemIndex(): Int = itemCount - 1

    private fun ViewGroup.LayoutParams.asLayoutParams(): RecyclerView.LayoutParams = this as RecyclerView.LayoutParams

    private fun getInvertedScale(): Float = 1 - scaleRatio

    // Example with height 280, sectionHeight 60 and LONG_SCALE_FACTOR: the section card gets 340
    // and every other card gets round(280 * 0.28571427) = 80.
    private fun computeItemOffset(sectionPosition: Int, itemHeight: Int, itemPosition: Int): Int = when {
        sectionPosition < 0 || itemPosition != sectionPosition -> computeScaledOffset(itemHeight)
        else -> computeFirstSectionOffset(itemHeight)
    }

    private fun computeScaledOffset(itemHeight: Int): Int = (itemHeight * getInvertedScale()).roundToInt()

    private fun computeSectionOffset(itemHeight: Int, itemPosition: Int): Int = computeItemOffset(onRequestSectionPosition(), itemHeight, itemPosition)

    // Uses the position one before the section, so the full gap follows that card and the section
    // card begins below it.
    private fun computePreviousSectionOffset(itemHeight: Int, itemPosition: Int): Int = computeItemOffset(onRequestSectionPosition() - 1, itemHeight, itemPosition)

    private fun computeFirstSectionOffset(itemHeight: Int): Int = itemHeight + sectionHeight

    companion object {
        /**
         * Three cards share the stack. OVERLAP_COUNT is one less: two cards kept stacked above the
         * front card, and the boundary depth 2 * stackStep.
         */
        private const val VISIBLE_CARD_COUNT = 3
        private const val OVERLAP_COUNT = VISIBLE_CARD_COUNT - 1
        /**
         * SHORT_SCALE_FACTOR leaves about 71% of a card's height as the gap. LONG_SCALE_FACTOR
         * leaves about 29%.
         */
        private const val SHORT_SCALE_FACTOR = 0.2857143F
        private const val LONG_SCALE_FACTOR = 0.71428573F
        const val NO_POSITION = -1
    }
}
