/*
 * Bundles one detection outcome: a status code, a crop area, and rectangle, side and quality
 * details.
 */
package ai.pelvenia.vision.card.detect.result

import android.graphics.Rect
import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads

@Keep
data class CardResult @JvmOverloads constructor(
    val code: Code,
    val cropArea: Rect,
    val rectInfo: RectInfo? = null,
    val sideInfo: SideInfo,
    val additionalInfo: AdditionalInfo,
) : Cloneable {
    /**
     * Shallow copy, so the nested Rect and info objects are shared.
     */
    public override fun clone(): Any = super.clone()
}
