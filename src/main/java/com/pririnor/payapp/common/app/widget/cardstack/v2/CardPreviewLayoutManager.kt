/*
 * Lays out a fixed, non-scrolling preview stack in which each position sits lower, larger and more
 * opaque than the one before, so the last position draws on top at full size. Layout first drops a
 * dismissed top card, then scraps, rebuilds and styles every child by holder type.
 * scheduleEntryAnimation hides the list and posts playEntryAnimation, which shows it again and
 * animates the children in.
 */
package com.pririnor.payapp.common.app.widget.cardstack.v2

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil
import animation.CardEntryInterpolator
import holder.StackCardHolder
import res.R

class CardPreviewLayoutManager(
    private val recyclerView: RecyclerView,
) : RecyclerView.LayoutManager() {

    companion object {
        /**
         * Must run after a layout pass so that childViews holds the laid-out cards; setting alpha
         * back to 1 undoes the hiding done by scheduleEntryAnimation.
         */
        fun playEntryAnimation(manager: CardPreviewLayoutManager) {
            manager.recyclerView.alpha = 1f
            val interpolator = CardEntryInterpolator()
            manager.childViews.forEachIndexed { index, view ->
                val zIndex = index + 1
                val animation = AnimationUtils.loadAnimation(manager.recyclerView.context, R.anim.card_entry)
                animation.fillAfter = true
                animation.interpolator = interpolator
                // Lower cards start later, so the stack enters from the top card down
                animation.startOffset = ((4 - zIndex) * 50 + 100).toLong()
                view.startAnimation(animation)
            }
        }
    }

    /**
     * Gaps in pixels for each position, added up during layout so card tops sit at 0, 4, 8 and 13
     * dp; like alphas and scales, this list has four entries, one for each position.
     */
    private val offsets = intArrayOf(
        0,
        DensityUtil.dpToPx(recyclerView.context, 4f),
        DensityUtil.dpToPx(recyclerView.context, 4f),
        DensityUtil.dpToPx(recyclerView.context, 5f),
    ).toList()

    private val alphas = floatArrayOf(
        0.3f,
        0.4f,
        0.5f,
        1f,
    ).toList()

    private val scales = floatArrayOf(
        0.80f,
        0.86f,
        0.93f,
        1.0f,
    ).toList()

    /**
     * A null child throws instead of being skipped.
     */
    private val childViews: List<View>
        get() {
            return buildList {
                repeat(childCount) { index ->
                    add(getChildAt(index) ?: throw IllegalStateException())
                }
            }
        }

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Runs while the old children are still attached, because it inspects the current top
        // child; after detachAndScrapAttachedViews there would be no child to check.
        removeDismissedTopView(recycler)
        detachAndScrapAttachedViews(recycler) // 기존 뷰 재활용

        if (itemCount == 0) return

        var previous = 0

        repeat(itemCount) { index ->
            previous += offsets[index]

            val view = recycler.getViewForPosition(index)
            val viewHolder = recyclerView.getChildViewHolder(view)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)

            // scale
            view.pivotX = width / 2f
            // A top pivot keeps each card's top edge at its laid-out position while it shrinks,
            // and the horizontal pivot keeps it centred.
            view.pivotY = 0f
            view.scaleX = scales[index]
            view.scaleY = scales[index]

            // layout
            layoutDecoratedWithMargins(
                view,
                0,
                previous,
                width,
                previous + height
            )

            // Dummy cards get a plain white face with no shadow, and their alpha is left
            // unchanged.
            if (viewHolder is CardStackAdapter.CardViewHolder) {
                viewHolder.binding.card.setCardBackgroundColor(Color.WHITE)
                viewHolder.binding.card.setElevation(0f)
            }
            else if (viewHolder is StackCardHolder) {
                viewHolder.card().setElevation(0f)

                val imageView = viewHolder.contentView()
                if (viewHolder.isImageStyle() && imageView is ImageView) {
                    // DST_OVER paints white behind the image, so transparent parts of an
                    // image-style card stay opaque white while its alpha is lowered.
                    imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.DST_OVER)
                }
                else {
                    viewHolder.card().setCardBackgroundColor(Color.WHITE)
                }
                viewHolder.contentView().alpha = alphas[index]
                viewHolder.overlayView()?.alpha = alphas[index]
            }
            else {
                view.alpha = alphas[index]
            }
        }
    }

    fun scheduleEntryAnimation() {
        recyclerView.alpha = 0f
        recyclerView.post { playEntryAnimation(this) }
    }

    /**
     * Checks only the last child, which is the one drawn on top, and recycles it if its holder
     * reports it dismissed. Nothing happens when there are no children or when the view's parent
     * is some other view.
     */
    fun removeDismissedTopView(recycler: RecyclerView.Recycler) {
        if (childCount <= 0) return

        val topView = getChildAt(childCount - 1) ?: return
        if (topView.parent != null && topView.parent != recyclerView) return

        val viewHolder = recyclerView.getChildViewHolder(topView)
        if (viewHolder is StackCardHolder && viewHolder.isDismissed()) {
            removeAndRecycleView(topView, recycler)
        }
    }
}
