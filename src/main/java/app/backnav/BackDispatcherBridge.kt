/*
 * Connects a BackHandler to whichever back dispatcher is present: the navigation dispatcher wins
 * when both exist, otherwise the handler's OnBackPressedCallback goes to the
 * OnBackPressedDispatcher.
 */
package app.backnav

import androidx.activity.OnBackPressedDispatcher

import ia.c_2

class BackDispatcherBridge(
    private val navigationDispatcher: c_2?,
    private val backPressedDispatcher: OnBackPressedDispatcher?,
) {
    init {
        // Rejecting two nulls here is what keeps the else branches below unreachable.
        require(navigationDispatcher != null || backPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    fun register(handler: BackHandler) {
        when {
            navigationDispatcher != null -> navigationDispatcher.c(handler.eventHandler)
            backPressedDispatcher != null -> backPressedDispatcher.addCallback(handler.backCallback)
            else -> error("Unreachable")
        }
    }

    fun unregister(handler: BackHandler) {
        when {
            // Uses the same precedence as register, so removal targets the callback that was
            // added.
            navigationDispatcher != null -> handler.eventHandler.x()
            backPressedDispatcher != null -> handler.backCallback.remove()
            else -> error("Unreachable")
        }
    }

}
