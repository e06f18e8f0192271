/*
 * Records which card edges detection found; every side defaults to not detected.
 */
package ai.pelvenia.vision.card.detect.result

import androidx.annotation.Keep

@Keep
data class SideInfo(
    val topDetected: Boolean = false,
    val bottomDetected: Boolean = false,
    val rightDetected: Boolean = false,
    val leftDetected: Boolean = false,
)
