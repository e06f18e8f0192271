package app.backnav

import androidx.annotation.CallSuper

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

import ia.b_2
import ia.e_2
import ia.g_2

/**
 * A back navigation listener that receives the same events from an
 * [OnBackPressedCallback] and from a navigation event handler.
 *
 * Both underlying callbacks start disabled; use [setEnabled] to toggle them together.
 */
public abstract class BackHandler(
    public val info: g_2,
) {
    internal val backCallback: OnBackPressedCallback =
        object :
            OnBackPressedCallback(false) {
            // A finished press and a finished navigation event both end in onBackInvoked, so
            // subclasses handle a single path.
            override fun handleOnBackPressed() {
                onBackInvoked()
            }

            override fun handleOnBackStarted(backEvent: BackEventCompat) {
                onBackStarted(backEvent)
            }

            override fun handleOnBackProgressed(backEvent: BackEventCompat) {
                onBackProgressed(backEvent)
            }

            override fun handleOnBackCancelled() {
                onBackCancelled()
            }
        }

    /**
     * This mirrors backCallback, routing each navigation event to the same open methods.
     */
    internal val eventHandler: e_2<g_2> =
        object :
            e_2<g_2>(
                info,
                false,
            ) {
            override fun q() {
                onBackInvoked()
            }

            override fun s(
                event: b_2,
            ) {
                // The event is wrapped in BackEventCompat so subclasses receive one type from
                // either source.
                onBackStarted(BackEventCompat(event))
            }

            override fun r(
                event: b_2,
            ) {
                onBackProgressed(
                    BackEventCompat(event),
                )
            }

            override fun p() {
                onBackCancelled()
            }
        }

    /**
     * Whether both underlying callbacks are currently enabled.
     */
    @CallSuper
    public open fun isEnabled(): Boolean =
        backCallback.isEnabled &&
            eventHandler.n()

    /**
     * Implementation of this method should handle a completed back gesture.
     */
    public abstract fun onBackInvoked()

    /**
     * Called when a back gesture starts.
     */
    public open fun onBackStarted(backEvent: BackEventCompat) {}

    /**
     * Called while a back gesture is in progress.
     */
    public open fun onBackProgressed(backEvent: BackEventCompat) {}

    /**
     * Called when an ongoing back gesture is cancelled.
     */
    public open fun onBackCancelled() {}

    /**
     * Enables or disables both underlying callbacks.
     */
    @CallSuper
    public open fun setEnabled(enabled: Boolean) {
        // Both are set together so that isEnabled, which requires both to be true, matches the
        // value passed in.
        backCallback.isEnabled = enabled
        eventHandler.y(enabled)
    }
}
