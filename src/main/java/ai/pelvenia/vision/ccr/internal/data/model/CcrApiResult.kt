package ai.pelvenia.vision.ccr.internal.data.model

import androidx.annotation.Keep

/**
 * The /v1/recognition reply: the cards found in the image.
 */
@Keep
internal data class CcrApiResult(val cards: List<CreditCard>)
