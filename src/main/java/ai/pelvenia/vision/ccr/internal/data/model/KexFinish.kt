/*
 * Payload with one message string, kept intact through code shrinking.
 */
package ai.pelvenia.vision.ccr.internal.data.model

import androidx.annotation.Keep

@Keep
data class KexFinish(
    val message: String
)
