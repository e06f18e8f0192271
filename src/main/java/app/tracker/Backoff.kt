/*
 * Produces a growing retry delay sequence. Each nextBackoff call returns the current delay, then
 * multiplies it and, when maxBackoff is positive, caps it. reset restores the initial value, and
 * init rejects a negative initialBackoff or multiplier.
 */
package app.tracker

class Backoff @JvmOverloads constructor(initialBackoff: Long, multiplier: Float, maxBackoff: Long = -1) {
    private val multiplier: Float
    private val initialBackoff: Long
    private val maxBackoff: Long
    private var currentBackoff: Long = 0

    /**
     * Get the current time interval and advance to the next one.
     */
    fun nextBackoff(): Long {
        val delay = currentBackoff
        // With initial 1000, multiplier 2 and max 5000, calls return 1000, 2000, 4000, 5000, 5000.
        // toLong truncates, and the first value returned is never capped.
        currentBackoff = (currentBackoff * multiplier).toLong()
        if (maxBackoff > 0) {
            currentBackoff = Math.min(maxBackoff, currentBackoff)
        }
        return delay
    }

    /**
     * Reset to initial time interval.
     */
    fun reset() {
        currentBackoff = initialBackoff
    }

    init {
        if (initialBackoff < 0) {
            throw IllegalArgumentException("initialBackoff cannot be negative")
        }
        if (multiplier < 0) {
            throw IllegalArgumentException("backoffMultiplier cannot be negative")
        }
        this.initialBackoff = initialBackoff
        this.multiplier = multiplier
        currentBackoff = initialBackoff
        this.maxBackoff = maxBackoff
    }
}
