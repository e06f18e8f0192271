/*
 * Animates only rows that move up the list, sliding each one from its old screen position to its
 * new one through translationY. Adds, removes, changes and downward or zero moves finish at once,
 * after their views' alpha, and for changes their translation, are reset. animateMove queues an
 * animator in pendingAnimators, runPendingAnimations starts it, and its end listener removes it
 * and reports the move finished. isRunning, endAnimation and endAnimations all work from that same
 * map.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.addListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import animation.CardEntryInterpolator
import logging.Logger

class PaymentHistoryItemAnimator : SimpleItemAnimator() {
    /**
     * Gates log output only; the message arguments are still built at each call site.
     */
    private var debugLogging: Boolean = false
    /**
     * Move animators wait here until runPendingAnimations starts them and stay until they end. The
     * map being non-empty is what isRunning reports.
     */
    private val pendingAnimators = mutableMapOf<RecyclerView.ViewHolder, Animator?>()

    private fun logAnimation(tag: String, holder: RecyclerView.ViewHolder?, extraMessage: String = "") {
        if (debugLogging) {
            Logger.i("[$tag] holder=$holder, $extraMessage")
        }
    }

    /**
     * Returning false tells RecyclerView that runPendingAnimations is not needed for this add.
     * Setting alpha to 1 keeps a recycled view from staying faded.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        logAnimation("animateAdd", holder)
        dispatchAddStarting(holder)
        holder?.itemView?.alpha = 1f
        dispatchAddFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int,
    ): Boolean {
        logAnimation("animateChange", oldHolder, "(old)")
        logAnimation("animateChange", newHolder, "(new)")
        // When the same holder changes in place, any position shift is still handled as a move.
        return if (oldHolder === newHolder) {
            animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
        } else {
            dispatchChangeStarting(oldHolder, true)
            dispatchChangeStarting(newHolder, false)

            // Clears translation left by an interrupted move so neither view stays offset.
            oldHolder?.itemView?.apply {
                translationX = 0f
                translationY = 0f
                alpha = 1f
            }
            newHolder?.itemView?.apply {
                translationX = 0f
                translationY = 0f
                alpha = 1f
            }

            dispatchChangeFinished(oldHolder, true)
            dispatchChangeFinished(newHolder, false)
            false
        }
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ): Boolean {
        holder ?: return false
        val isDownwardMove = fromY < toY
        // Subtracting the current translationY lets an interrupted slide continue from where the
        // row is drawn. For example, fromY 500, toY 300 and translationY 20 give deltaY -220, so
        // the row starts 220 px below its new top, at 520, and slides up.
        val deltaY = toY - (fromY + holder.itemView.translationY.toInt())
        logAnimation("animateMove", holder, "isDownwardMove=$isDownwardMove $fromY -> $toY, deltaY=$deltaY")

        // Only upward moves are animated; everything else finishes immediately.
        return if (deltaY == 0 || isDownwardMove) {
            dispatchMoveFinished(holder)
            false
        } else {
            dispatchMoveStarting(holder)

            pendingAnimators[holder] = ObjectAnimator.ofFloat(
                holder.itemView,
                View.TRANSLATION_Y,
                -deltaY.toFloat(),
                0f,
            ).apply {
                interpolator = CardEntryInterpolator()
                duration = 300L
                // The listener removes the entry only if the map still holds this animator, so a
                // newer one stored for the same holder survives. The finished move is dispatched
                // either way.
                addListener(
                    onEnd = { animator ->
                        if (pendingAnimators[holder] === animator) pendingAnimators.remove(holder)
                        dispatchMoveFinished(holder)
                    },
                )
            }
            true
        }
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        logAnimation("animateRemove", holder)
        dispatchRemoveStarting(holder)
        holder?.itemView?.alpha = 1f
        dispatchRemoveFinished(holder)
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // Animator.end() runs the end listener, which dispatches the finish. The explicit remove
        // also clears entries whose value is null.
        pendingAnimators[item]?.end()
        pendingAnimators.remove(item)
    }

    override fun endAnimations() {
        // A copy is iterated because each end listener removes its entry from the map during the
        // loop.
        pendingAnimators.values.toList().forEach { animator ->
            animator?.end()
        }
        pendingAnimators.clear()
    }

    override fun isRunning(): Boolean = pendingAnimators.isNotEmpty()

    override fun runPendingAnimations() {
        // Already-started animators are skipped, so a repeated call does not restart slides in
        // progress.
        pendingAnimators.values.toList().forEach { animator ->
            if (animator != null && !animator.isStarted) animator.start()
        }
    }
}
