package activity.listeners

import androidx.annotation.RequiresApi
import android.content.res.Configuration

/**
 * Indicates whether the activity is now in [picture-in-picture mode][Activity].
 */
class PictureInPictureModeChangedInfo {
    /**
     * Returns `true` if the activity is in picture-in-picture mode.
     */
    val isInPictureInPictureMode: Boolean
    /**
     * This stays null unless the two-argument constructor was used, and in that case reading
     * newConfig throws.
     */
    @RequiresApi(26)
    private var _newConfig: Configuration? = null

    /**
     * Returns the new configuration for the activity if available.
     */
    /**
     * Construct [PictureInPictureModeChangedInfo] with the required [Activity] data.
     *
     * @param isInPictureInPictureMode the result of
     * [Activity.isInPictureInPictureMode][ComponentActivity.isInPictureInPictureMode].
     */
    constructor(isInPictureInPictureMode: Boolean) {
        // _newConfig stays null here, so reading newConfig on an instance built this way throws
        // IllegalStateException.
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }

    /**
     * Construct [PictureInPictureModeChangedInfo] with the required [Activity] data.
     *
     * @param isInPictureInPictureMode the result of
     * [Activity.isInPictureInPictureMode][ComponentActivity.isInPictureInPictureMode].
     * @param newConfig the new [Configuration] of the activity flowing through
     * [Activity.onPictureInPictureModeChanged].
     */
    @RequiresApi(26)
    constructor(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
        _newConfig = newConfig
    }

    /**
     * Returns _newConfig as non-null. checkNotNull throws IllegalStateException with the message
     * below when the one-argument constructor built this instance.
     */
    val newConfig: Configuration
        @RequiresApi(26)
        get() = checkNotNull(_newConfig) {
            "PictureInPictureModeChangedInfo must be constructed with the " +
                "constructor that takes a Configuration to access the newConfig. Are you " +
                "running on an API 26 or higher device that makes this information available?"
        }
}
