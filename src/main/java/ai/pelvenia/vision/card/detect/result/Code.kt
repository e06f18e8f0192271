/*
 * Detection status, each paired with an integer value: 0 for success and 1 for failure.
 */
package ai.pelvenia.vision.card.detect.result

import androidx.annotation.Keep

@Keep
enum class Code(val value: Int) {
    SUCCESS(0),
    FAILED(1)
}
