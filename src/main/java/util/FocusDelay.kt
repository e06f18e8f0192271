package util

import kotlinx.coroutines.delay

/** Time a screen gives its layout to settle before requesting focus. */
private const val FOCUS_DELAY_MILLIS = 300L

/**
 * Suspends briefly so a focus request made right after composition reaches a laid-out field.
 */
suspend fun waitBeforeFocus() {
    delay(FOCUS_DELAY_MILLIS)
}
