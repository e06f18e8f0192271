package time.clock

import javax.inject.Inject

/** The clock types that TimeSourceModule binds: one TimeSource stands behind every Clock. */
object Clocks {
    interface Clock

    class TimeSource @Inject constructor() : Clock
}
