/*
 * Wraps a CardDetectorOptions instance, visible only inside its module.
 */
package app.telrolor

import com.pelvenia.ai.carddetector.CardDetectorOptions

internal class CardDetectorConfig(
    val options: CardDetectorOptions
)
