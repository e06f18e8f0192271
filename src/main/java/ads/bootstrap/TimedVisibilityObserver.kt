/*
 * Tracks how long a view stays continuously at or above a visibility threshold, given either as a
 * ratio or as a pixel count. It reports each pending duration once that duration is reached. Each
 * internalCheck adds the uptime since the previous passing check and removes the durations it has
 * reached from the pending set. The observer is invalidated once no durations remain, and reset
 * clears the timing but keeps the pending set.
 */
package ads.bootstrap

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import com.naver.ads.visibility.TimedObserverContextCallback
import com.naver.ads.visibility.ObserverContextBase
import com.naver.ads.visibility.ObserverContextCallback
import com.naver.ads.visibility.VisibilityEntry

class TimedVisibilityObserver : ObserverContextBase<VisibilityEntry> {
    private val visibilityRatio: Double

    private val visibilityPx: Int

    private val pendingTimeMillis: MutableSet<Long>

    private var elapsedVisibleMillis: Long = 0L

    private var wasVisible: Boolean = false

    override var oldObserverEntry: VisibilityEntry = VisibilityEntry.empty()

    /**
     * @param visibilityRatio A ratio, from 0 to 1, representing the required visibility.
     */
    constructor(
        @FloatRange(from = 0.0, to = 1.0)
        visibilityRatio: Double,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ObserverContextCallback<VisibilityEntry>
    ) : super(observerContextCallback) {
        this.visibilityRatio = visibilityRatio
        // Int.MIN_VALUE marks ratio mode, and internalCheck tests for this value to pick the ratio
        // comparison.
        visibilityPx = Int.MIN_VALUE
        // Negative durations are dropped, so a set with only negative values makes isInvalidated
        // true from the start.
        pendingTimeMillis = visibilityTimeMillisSet.filterNonNegative()
    }

    /**
     * @param visibilityPx A value representing the required visibility as a number of pixels.
     */
    constructor(
        @IntRange(from = 1)
        visibilityPx: Int,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ObserverContextCallback<VisibilityEntry>
    ) : super(observerContextCallback) {
        this.visibilityRatio = Double.MIN_VALUE
        this.visibilityPx = visibilityPx
        pendingTimeMillis = visibilityTimeMillisSet.filterNonNegative()
    }

    // Accumulates continuous visible time and fires once for the thresholds it has reached.
    override fun internalCheck(observerEntry: VisibilityEntry) {
        val monotonicTimeMillis = SystemClock.uptimeMillis()

        val meetsThreshold =
            if (visibilityPx == Int.MIN_VALUE) {
                observerEntry.visibleRatio() >= visibilityRatio
            } else {
                observerEntry.visiblePx() >= visibilityPx
            }
        // Time adds up only across consecutive passing checks, so without a pending 0 the first
        // passing check just sets wasVisible. With {0, 1000}, the first passing check fires 0, and
        // checks 400 and 700 ms later bring elapsed to 1100 and fire 1000.
        if ((wasVisible || pendingTimeMillis.contains(0L)) && meetsThreshold) {
            if (previousTimeMillis != Long.MIN_VALUE) {
                elapsedVisibleMillis += monotonicTimeMillis - previousTimeMillis
            }
            // Several durations reached in one check are reported together with a single fire.
            val firedTimeMillisSet = pendingTimeMillis.filter { elapsedVisibleMillis >= it }.toSet()
            if (firedTimeMillisSet.isNotEmpty()) {
                pendingTimeMillis.removeAll(firedTimeMillisSet)
                // Callbacks that are not TimedObserverContextCallback get only fire, not the
                // durations that were met.
                fire(observerEntry)
                (observerContextCallback as? TimedObserverContextCallback<VisibilityEntry>)?.onFulfilled(firedTimeMillisSet)
            }
            previousTimeMillis = monotonicTimeMillis
        } else {
            // Any failing check restarts the continuous count from zero.
            elapsedVisibleMillis = 0L
            previousTimeMillis = Long.MIN_VALUE
        }
        wasVisible = meetsThreshold
    }

    override fun isInvalidated(): Boolean {
        return pendingTimeMillis.isEmpty()
    }

    /**
     * Pending durations are kept, so durations already reported never fire again after reset.
     */
    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = VisibilityEntry.empty()
        elapsedVisibleMillis = 0L
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
    }

    fun Set<Long>.filterNonNegative(): MutableSet<Long> {
        return filter { it >= 0L }.toMutableSet()
    }
}
