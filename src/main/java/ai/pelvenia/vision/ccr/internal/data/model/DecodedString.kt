package ai.pelvenia.vision.ccr.internal.data.model

import androidx.annotation.Keep

/**
 * A text field the server sends encrypted; DecodedStringTypeAdapter decrypts it into value.
 */
@Keep
internal data class DecodedString(val value: String)
