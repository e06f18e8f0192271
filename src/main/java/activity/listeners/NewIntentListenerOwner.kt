package activity.listeners

import android.content.Intent
import androidx.core.util.Consumer

/**
 * Keep the registered Consumer to remove it later, because a fresh lambda is a different object.
 */
interface NewIntentListenerOwner {
    /**
     * Adds a new listener to receive calls to [.onNewIntent].
     *
     * @param listener the listener to add
     */
    fun addOnNewIntentListener(listener: Consumer<Intent>)

    /**
     * Removes a previously added listener.
     *
     * @param listener the listener that should be removed
     */
    fun removeOnNewIntentListener(listener: Consumer<Intent>)
}
