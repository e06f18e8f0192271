/*
 * Fires the observer callback once the entry's visible ratio has stayed at or above
 * visibilityRatio for visibilityTimeMillis of uptime, summed across consecutive visible checks.
 * After that it can fire again when visibility is lost. Timing state lives in this class, together
 * with the inherited previousTimeMillis, and reset clears it.
 */
package ads.bootstrap

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import android.os.SystemClock
import com.naver.ads.visibility.ObserverContextBase
import com.naver.ads.visibility.ObserverContextCallback
import com.naver.ads.visibility.VisibilityEntry
import java.util.concurrent.atomic.AtomicBoolean

class VisibilityObserver2(
    @FloatRange(from = 0.0, to = 1.0) private val visibilityRatio: Double,
    @IntRange(from = 0L) private val visibilityTimeMillis: Long,
    observerContextCallback: ObserverContextCallback<VisibilityEntry>,
) : ObserverContextBase<VisibilityEntry>(observerContextCallback) {
    override var oldObserverEntry: VisibilityEntry = VisibilityEntry.empty()
    override val fired: AtomicBoolean = AtomicBoolean(false)
    private var accumulatedVisibleMillis: Long = 0
    private var wasVisible = false
    private var thresholdFired = false

    override fun internalCheck(observerEntry: VisibilityEntry) {
        val now = SystemClock.uptimeMillis()
        // The comparison is inclusive, so a ratio exactly equal to visibilityRatio counts as
        // visible.
        val isVisible = observerEntry.visibleRatio() >= visibilityRatio

        // Visible time is counted from the check after becoming visible, unless no minimum time is set.
        if (!wasVisible && visibilityTimeMillis != 0L || !isVisible) {
            // If the threshold already fired, this branch reports the entry a second time, unless
            // it was measured in the background, and rearms the threshold.
            if (thresholdFired && !observerEntry.inBackground) {
                thresholdFired = false
                fire(observerEntry)
                fired.set(true)
            }
            accumulatedVisibleMillis = 0
            previousTimeMillis = Long.MIN_VALUE
        } else {
            // Example with a threshold of 1000: the app becomes visible at t=0 and time is reset;
            // the check at t=100 only records the time; at t=1200 the sum reaches 1100 and the
            // callback fires.
            if (previousTimeMillis != Long.MIN_VALUE) {
                accumulatedVisibleMillis += now - previousTimeMillis
            }
            // With a zero threshold, the first visible check fires at once, since 0 is at least 0.
            if (!thresholdFired && accumulatedVisibleMillis >= visibilityTimeMillis) {
                thresholdFired = true
                fire(observerEntry)
                fired.set(true)
            }
            previousTimeMillis = now
        }
        wasVisible = isVisible
    }

    override fun isInvalidated(): Boolean {
        return false
    }

    override fun reset(inBackground: Boolean) {
        // Clears all timing state so the next check starts as if the entry had just appeared.
        super.reset(inBackground)
        oldObserverEntry = VisibilityEntry.empty()
        accumulatedVisibleMillis = 0
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
        thresholdFired = false
    }
}
