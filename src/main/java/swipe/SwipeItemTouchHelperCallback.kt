/*
 * Turns an ItemTouchHelper swipe into a swipe-to-reveal gesture in which a left drag slides a
 * row's foreground view to uncover a hidden menu, and the swipe is never allowed to complete.
 * onChildDraw clamps each frame's offset, and moveHiddenView or resetSwipe apply it to the
 * foreground translation, the content width and the menu alpha. getSwipeThreshold decides, when
 * ItemTouchHelper asks for the threshold, whether the row stays open. The open row is remembered
 * in previousSwipedViewHolder, and resetPreviousSwipedItem closes it when a touch ends or a move
 * reaches another row. lastDx is one field shared by all rows and holds the last offset drawn.
 */
package swipe

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.extension.getLastChildIndex
import logging.Logger
import animation.CardEntryInterpolator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * hiddenMenuWidth is the left offset a row must reach to stay open and the offset it rests at when
 * open; maximumSwipeWidth caps how far left any row can be dragged.
 */
@SuppressLint("ClickableViewAccessibility")
internal class SwipeItemTouchHelperCallback(
    private val recyclerView: RecyclerView,
    private val hiddenMenuWidth: Float,
    private val maximumSwipeWidth: Float
) : ItemTouchHelper.Callback() {

    /**
     * Both listeners read the fields declared below only when a touch arrives, and by then those
     * property initializers have run.
     */
    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = actionToString(e.action)
                logDebug(
                    "recyclerView.onInterceptTouchEvent",
                    "action=$action, previousSwipedViewHolder=[${previousSwipedViewHolder?.bindingAdapterPosition}]번째"
                )
                // A touch over no row returns here, so an UP or CANCEL in empty space does not
                // close the open row through this listener.
                val childView = rv.findChildViewUnder(e.x, e.y) ?: return false

                val viewHolder = rv.findContainingViewHolder(childView)

                // Every branch returns false, so this listener never takes the gesture from
                // ItemTouchHelper. It only closes the open row when the touch ends, or when a move
                // is over a different row.
                return when (e.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        resetPreviousSwipedItem()
                        false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (viewHolder != previousSwipedViewHolder) resetPreviousSwipedItem()
                        false
                    }

                    else -> false
                }
            }
        })

        recyclerView.setOnTouchListener { _, event ->
            val x = event.x
            val y = event.y
            val rawX = event.rawX
            val rawY = event.rawY
            val action = actionToString(event.action)
            logDebug(
                "recyclerView.setOnTouchListener",
                "x=$x, y=$y, rawX=$rawX, rawY=$rawY, action=$action, previousSwipedViewHolder=[${previousSwipedViewHolder?.bindingAdapterPosition}]번째"
            )

            // The menu hit test runs before the reset starts, so it sees the row where it was
            // released; returning false lets the RecyclerView still handle the event.
            if (event.action == MotionEvent.ACTION_UP) {
                performHiddenMenuClickIfHit(event)
                resetPreviousSwipedItem()
            }

            false
        }
    }

    /**
     * The single row left open, set only when a row opens and cleared as soon as its close
     * animation starts.
     */
    private var previousSwipedViewHolder: RecyclerView.ViewHolder? = null
    private var lastDx = 0F
    /**
     * True from the start to the end of a resetSwipe animation.
     */
    private var isResetAnimationRunning = false
    private var debugEnabled = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Drag frames are ignored. A dX of exactly 0 matches neither branch below, so it draws
        // nothing.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val itemView = getForegroundView(viewHolder)
        val isSwiped: Boolean = isSwiped(viewHolder)
        val isSwipingLeft = dX < 0f
        val isSwipingRight = dX > 0f

        val name = if (isSwipingLeft) "좌측" else "우측"
        logDebug(
            "onChildDraw",
            "${name}Swipe : currentDx<dX=${lastDx < dX}, currentDx=$lastDx, dX=$dX, isSwiped=$isSwiped, isCurrentlyActive=$isCurrentlyActive, isResetAnimationRunning=$isResetAnimationRunning"
        )

        // Dragging right can only close a row, because limitDxToLeft keeps the offset at or left
        // of 0. Once the finger lifts, the row animates to 0 unless a reset is already running.
        if (isSwipingRight) {
            val endX: Float = limitDxToLeft(dX, isSwiped)
            if (isCurrentlyActive) {
                moveHiddenView(
                    c,
                    recyclerView,
                    viewHolder,
                    itemView,
                    endX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            } else if (!isResetAnimationRunning) {
                resetSwipe(
                    c,
                    recyclerView,
                    viewHolder,
                    itemView,
                    0f,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        } else if (isSwipingLeft) {
            // Left drags follow dX up to maximumSwipeWidth; a row that is already open is shifted
            // by hiddenMenuWidth, so the drag continues from the open position.
            val endX: Float = clampSwipeX(dX, isSwiped, isCurrentlyActive)
            // An open row that is released, or whose reset is running, is moved to the open offset
            // by a single resetSwipe animation. ItemTouchHelper's own frames are skipped
            // meanwhile, so they don't fight the animator.
            if (isSwiped && (!isCurrentlyActive || isResetAnimationRunning)) {
                if (!isResetAnimationRunning) {
                    resetSwipe(
                        c,
                        recyclerView,
                        viewHolder,
                        itemView,
                        endX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            } else {
                moveHiddenView(
                    c,
                    recyclerView,
                    viewHolder,
                    itemView,
                    endX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }

    /**
     * Scaling the default by 10 means a fling must be ten times faster before it counts as a
     * swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        logDebug("getSwipeEscapeVelocity", "defaultValue=$defaultValue, $previousSwipedViewHolder")
        return defaultValue * 10
    }

    /**
     * A row that is not yet open and whose last offset is at least hiddenMenuWidth to the left
     * becomes open and is remembered; any other row, including one already open, is marked closed.
     * With hiddenMenuWidth 200, a lastDx of -220 opens the row, while -150 does not.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        val isFlag = !isSwiped(viewHolder) && lastDx <= -hiddenMenuWidth
        setSwiped2(viewHolder, isFlag)
        logDebug(
            "getSwipeThreshold",
            "setSwiped($isFlag), $previousSwipedViewHolder"
        )
        // A threshold above 1 keeps ItemTouchHelper from ever completing the swipe.
        return 2f
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // do nothing.
    }

    /**
     * Works on the foreground view rather than the whole itemView, so only that layer is reset
     * here and the menu view under it is left alone.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        ItemTouchHelper.Callback.getDefaultUIUtil()
            .clearView(getForegroundView(viewHolder))
        logDebug("clearView", "")
    }

    /**
     * Rows never drag. Left and right are enabled together and gated only on isSwipeLeftEnabled,
     * so an open row can be swiped right to close.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = 0
        val swipeFlags = if (asSwipeableViewHolder(viewHolder).isSwipeLeftEnabled()) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else 0

        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            logDebug("onSelectedChanged", "previous=$previousSwipedViewHolder, current=$viewHolder")
            ItemTouchHelper.Callback.getDefaultUIUtil()
                .onSelected(getForegroundView(viewHolder))
        }
    }

    /**
     * The menus of this row and the next one fade as the offset grows, using ratio = 1 - |dX| /
     * maxSwipeWidth * 0.5. With maxSwipeWidth 400 and dX -200, both alphas become 0.75. Nothing
     * changes if the next row can't swipe or maxSwipeWidth is 0, which is the base-class value.
     */
    private fun updateAdjacentSwipe(viewHolder: RecyclerView.ViewHolder, dX: Float) {
        getNextViewHolder(viewHolder)?.let { holder ->
            val nextHolder = asSwipeableViewHolder(holder)
            val maxSwipeWidth = asSwipeableViewHolder(viewHolder).getMaxSwipeWidth()
            if (nextHolder.isSwipeEnabled() && maxSwipeWidth != 0) {
                val ratio = (1f - abs(dX).div(maxSwipeWidth) * 0.5f)
                nextHolder.setMenuAlpha(ratio)
                asSwipeableViewHolder(viewHolder).setMenuAlpha(ratio)
            }
        }
    }

    /**
     * With hiddenMenuWidth 200 and maximumSwipeWidth 300: a closed row dragged to -350 gives -300,
     * an open row dragged by -50 while held gives -250, and an open row that is released gives
     * -200.
     */
    private fun clampSwipeX(
        dX: Float,
        isSwiped: Boolean,
        isCurrentlyActive: Boolean
    ): Float {
        val value = if (isResetAnimationRunning) {
            -hiddenMenuWidth
        } else if (isSwiped && isCurrentlyActive) {
            dX - hiddenMenuWidth
        } else if (isSwiped) {
            -hiddenMenuWidth
        } else {
            dX
        }
        return max(-maximumSwipeWidth, value)
    }

    /**
     * With hiddenMenuWidth 200, an open row dragged right by 50 goes to -150, and by 300 it clamps
     * to 0; a closed row stays at 0.
     */
    private fun limitDxToLeft(
        dX: Float,
        isSwiped: Boolean
    ): Float {
        val move = if (isSwiped) dX - hiddenMenuWidth else 0f
        return min(move, 0f)
    }

    /**
     * Returns null when the row has no adapter position, when the next position is not below
     * getLastChildIndex(), or when no view holder is laid out at that position.
     */
    private fun getNextViewHolder(viewHolder: RecyclerView.ViewHolder): RecyclerView.ViewHolder? {
        val currentIndex = viewHolder.bindingAdapterPosition
        if (currentIndex == RecyclerView.NO_POSITION) return null

        val adapterPosition = currentIndex + 1
        return if (adapterPosition < recyclerView.getLastChildIndex()) {
            recyclerView.findViewHolderForAdapterPosition(adapterPosition)
        } else null
    }

    /**
     * The next row's menu animates back to full alpha while this row's menu is hidden at once.
     * Nothing happens if the next row can't swipe.
     */
    private fun fadeInNextMenu(viewHolder: RecyclerView.ViewHolder) {
        getNextViewHolder(viewHolder)?.let { nextHolder ->
            val nextViewHolder = asSwipeableViewHolder(nextHolder)
            if (nextViewHolder.isSwipeEnabled()) {
                ObjectAnimator.ofFloat(
                    getMenuView(nextViewHolder),
                    View.ALPHA,
                    1F
                ).start()
                asSwipeableViewHolder(viewHolder).setMenuAlpha(0f)
            }
        }
    }

    private fun getForegroundView(viewHolder: RecyclerView.ViewHolder): View? {
        return asSwipeableViewHolder(viewHolder).getForegroundView()
    }

    private fun getMenuView(viewHolder: RecyclerView.ViewHolder): View? {
        return asSwipeableViewHolder(viewHolder).getMenuView()
    }

    /**
     * Every helper goes through this cast, so a holder that is not a SwipeableViewHolder throws
     * IllegalArgumentException.
     */
    private fun asSwipeableViewHolder(viewHolder: RecyclerView.ViewHolder): SwipeableViewHolder {
        return viewHolder as? SwipeableViewHolder
            ?: throw IllegalArgumentException("SwipeItemCallback must be used with SwipeableViewHolder")
    }

    /**
     * Only opening records the row. Closing leaves previousSwipedViewHolder as it is, so
     * resetPreviousSwipedItem clears it itself.
     */
    private fun setSwiped2(viewHolder: RecyclerView.ViewHolder, isSwiped: Boolean) {
        asSwipeableViewHolder(viewHolder).setSwiped(isSwiped)
        if (isSwiped) previousSwipedViewHolder = viewHolder
    }

    private fun isSwiped(viewHolder: RecyclerView.ViewHolder): Boolean {
        return asSwipeableViewHolder(viewHolder).isSwiped()
    }

    /**
     * Applies one frame: it translates the foreground view, resizes the content view to the offset
     * and updates the menu alphas. It then stores dX in lastDx, which the threshold check and
     * resetSwipe start from.
     */
    private fun moveHiddenView(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        itemView: View?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        ItemTouchHelper.Callback.getDefaultUIUtil()
            .onDraw(
                c,
                recyclerView,
                itemView,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        asSwipeableViewHolder(viewHolder).setContentWidth(dX)
        updateAdjacentSwipe(viewHolder, dX)
        lastDx = dX
    }

    /**
     * Animates the open row's foreground back to 0 and marks the row closed only when that
     * animation ends. previousSwipedViewHolder is cleared right away, so repeated calls during the
     * animation do nothing.
     */
    private fun resetPreviousSwipedItem() {
        previousSwipedViewHolder?.let {
            logDebug(
                "resetPreviousSwipedItem",
                "previousSwipedViewHolder=[${it.bindingAdapterPosition}]번째"
            )
            val animator = ObjectAnimator.ofFloat(
                getForegroundView(it),
                "translationX",
                0f
            )
            animator.interpolator = CardEntryInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    setSwiped2(it, false)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
            fadeInNextMenu(it)
            previousSwipedViewHolder = null
        }
    }

    // Clicks the hidden menu of the touched item when the raw touch point lies inside its visible bounds.
    private fun performHiddenMenuClickIfHit(event: MotionEvent) {
        // runCatching swallows any failure, such as the !! or a holder that can't be swiped.
        // Because runCatching is inline, the returns inside it leave the whole method.
        runCatching {
            val childView = recyclerView.findChildViewUnder(event.x, event.y) ?: return
            val viewHolder = recyclerView.findContainingViewHolder(childView)!!

            val itemView = asSwipeableViewHolder(viewHolder).getContentView() ?: return

            val bounds = Rect()
            itemView.getGlobalVisibleRect(bounds)
            // Compares raw screen coordinates with the global visible rect, with all edges
            // inclusive.
            val isHit = bounds.left <= event.rawX.toInt() && event.rawX.toInt() <= bounds.right
                    && bounds.top <= event.rawY.toInt() && event.rawY.toInt() <= bounds.bottom

            if (isHit) {
                itemView.performClick()
                logDebug("performHiddenMenuClick", "Hidden Menu Click!")
            }
        }
    }

    /**
     * Animates from lastDx to dX and draws each value as moveHiddenView would. The two listeners
     * raise isResetAnimationRunning at the start and lower it at the end, and onChildDraw reads it
     * so that a second reset is not started.
     */
    private fun resetSwipe(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        itemView: View?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        logDebug("resetSwipe", "from=$lastDx, to=$dX")
        val animator = ValueAnimator.ofFloat(lastDx, dX)

        animator.interpolator = CardEntryInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isResetAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isResetAnimationRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            asSwipeableViewHolder(viewHolder).setContentWidth(value)
            ItemTouchHelper.Callback.getDefaultUIUtil()
                .onDraw(
                    c,
                    recyclerView,
                    itemView,
                    value,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            updateAdjacentSwipe(viewHolder, value)
            lastDx = value
        }
        animator.start()
    }

    /**
     * Only these four actions get names; every other action code is logged as TBD.
     */
    private fun actionToString(action: Int): String {
        return when (action) {
            MotionEvent.ACTION_DOWN -> "DOWN"
            MotionEvent.ACTION_UP -> "UP"
            MotionEvent.ACTION_MOVE -> "MOVE"
            MotionEvent.ACTION_CANCEL -> "CANCEL"
            else -> "TBD"
        }
    }

    private fun logDebug(tag: String, message: String) {
        // Nothing is written unless debugEnabled is true.
        if (!debugEnabled) return
        Logger.log("[$tag] $message")
    }
}
