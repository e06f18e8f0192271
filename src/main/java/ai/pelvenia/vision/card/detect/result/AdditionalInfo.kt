/*
 * Holds the image-quality flags and optional rectified card image that detection returns.
 */
package ai.pelvenia.vision.card.detect.result

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class AdditionalInfo(
    val isShakyCamera: Boolean = false,
    val isBlurryImage: Boolean = false,
    val isDarkImage: Boolean = false,
    val isGlareDetected: Boolean = false,
    val blurVariance: Float = -1f,
    val transformedCardImage: Bitmap? = null
) : Cloneable {
    /**
     * Object.clone makes a shallow copy, so the copy shares the same Bitmap.
     */
    public override fun clone(): Any = super.clone()
}
