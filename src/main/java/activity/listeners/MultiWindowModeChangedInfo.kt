package activity.listeners

import androidx.annotation.RequiresApi
import android.content.res.Configuration

/**
 * Indicates whether the activity is now in [multi-window mode][Activity].
 */
class MultiWindowModeChangedInfo {
    /**
     * Returns `true` if the activity is in multi-window mode.
     */
    val inMultiWindowMode: Boolean
    /**
     * This is null unless the two-argument constructor ran, so newConfig throws for instances
     * without it.
     */
    @RequiresApi(26)
    private var _newConfig: Configuration? = null

    /**
     * Returns the new configuration for the activity if available.
     */
    /**
     * Construct [MultiWindowModeChangedInfo] with the required [Activity] data.
     *
     * @param isInMultiWindowMode the result of [Activity.isInMultiWindowMode].
     */
    constructor(isInMultiWindowMode: Boolean) {
        // _newConfig is left null, so only inMultiWindowMode is safe to read afterwards.
        inMultiWindowMode = isInMultiWindowMode
    }

    /**
     * Construct [MultiWindowModeChangedInfo] with the required [Activity] data.
     *
     * @param isInMultiWindowMode the result of [Activity.isInMultiWindowMode].
     * @param newConfig the new [Configuration] of the activity flowing through
     * [Activity.onMultiWindowModeChanged].
     */
    @RequiresApi(26)
    constructor(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        inMultiWindowMode = isInMultiWindowMode
        _newConfig = newConfig
    }

    /**
     * checkNotNull throws IllegalStateException with the message below if _newConfig was never
     * set.
     */
    val newConfig: Configuration
        @RequiresApi(26)
        get() = checkNotNull(_newConfig) {
            "MultiWindowModeChangedInfo must be constructed with the " +
                "constructor that takes a Configuration to access the newConfig. Are you " +
                "running on an API 26 or higher device that makes this information available?"
        }
}
