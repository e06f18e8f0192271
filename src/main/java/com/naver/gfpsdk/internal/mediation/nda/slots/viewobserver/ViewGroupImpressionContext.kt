/*
 * Tracks impressions for each child within a view group. Each check adds the time elapsed since
 * the previous check to every child that passes the visibility threshold. A child is marked
 * impressed once its total reaches visibilityTimeMillis. The children that qualify on a check are
 * fired together, but only when their id set differs from the one fired last. In one-time mode an
 * impressed child no longer qualifies, and the context is invalidated once childViewCount children
 * are impressed.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import com.naver.ads.visibility.ObserverContextCallback

class ViewGroupImpressionContext(
    callback: ObserverContextCallback<ViewGroupObserverEntry>,
    private val childViewCount: Int,
    private val visibilityTimeMillis: Long,
    private val visibilityPx: Int = Int.MIN_VALUE,
    @FloatRange(from = 0.0, to = 1.0)
    private val visibilityRatio: Double = 0.0,
    private val oneTime: Boolean = true,
) : ViewGroupContext(callback) {

    @VisibleForTesting
    internal val childVisibilityTimeMillis: MutableMap<Int, Long> = HashMap(childViewCount)

    @VisibleForTesting
    internal val childImpressionMap: MutableMap<Int, Boolean> = HashMap(childViewCount)

    private var lastFiredHash: Int = 0

    @VisibleForTesting
    internal fun checkVisibility(entry: ViewObserverEntryWithId): Boolean {
        // Int.MIN_VALUE means no pixel threshold was given, so the ratio is used instead; for
        // example, with a ratio of 0.5, a child that is 60% visible passes.
        return if (visibilityPx == Int.MIN_VALUE) {
            entry.entry.visibleRatio() >= visibilityRatio
        } else {
            entry.entry.visiblePx() >= visibilityPx
        } && (!oneTime || childImpressionMap[entry.id] != true)
    }

    @VisibleForTesting
    internal fun checkVisibleTime(entry: ViewObserverEntryWithId, timeDiff: Long): Boolean {
        // Time adds up across separate visible periods; for example, a stored 800 plus a diff of
        // 250 gives 1050, which is at least a limit of 1000 and marks the child impressed.
        val visibilityTime = (childVisibilityTimeMillis[entry.id] ?: 0) + timeDiff
        childVisibilityTimeMillis[entry.id] = visibilityTime
        return if (visibilityTime >= visibilityTimeMillis) {
            childImpressionMap[entry.id] = true
            true
        } else {
            false
        }
    }

    override fun isInvalidated(): Boolean {
        return if (oneTime) {
            val currentChildImpressionMap = childImpressionMap.values
            // Only true is ever written to this map, so this holds once childViewCount distinct
            // ids have been impressed.
            if (currentChildImpressionMap.size == childViewCount) {
                currentChildImpressionMap.all { it }
            } else {
                false
            }
        } else {
            false
        }
    }

    override var oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())

    /**
     * Only the old entry is cleared; accumulated times and impression flags are kept.
     */
    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = ViewGroupObserverEntry(emptyList())
    }


    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        val currTimeMillis = SystemClock.uptimeMillis()
        // When previousTimeMillis is 0, as on the first check, no time is added.
        val diff = if (previousTimeMillis > 0L) currTimeMillis - previousTimeMillis else 0L
        val filteredObserverEntry = observerEntry.filter {
            // Because of short-circuiting, time is added only for children that pass
            // checkVisibility.
            checkVisibility(it) && checkVisibleTime(it, diff)
        }
        previousTimeMillis = currTimeMillis

        if (filteredObserverEntry.isNotEmpty()) {
            // Fire only when the set of qualifying child ids changed since the last fire.
            val currHash = filteredObserverEntry.hashWithId()
            if (currHash != lastFiredHash) {
                lastFiredHash = currHash
                fire(filteredObserverEntry)
            }
        }
    }
}
