package span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.annotation.ColorInt

/**
 * Draws the text in staticLayerColor with a shadow of shadowColor, offset by (dx, dy) and blurred
 * by radius (px).
 */
class ShadowSpan(
    @ColorInt val shadowColor: Int,
    val dx: Float,
    val dy: Float,
    val radius: Float,
    @ColorInt val staticLayerColor: Int,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.color = staticLayerColor
        tp.setShadowLayer(radius, dx, dy, shadowColor)
    }

    /** A new span with the same look, for a second range (one span object covers one range). */
    fun duplicate(): ShadowSpan = ShadowSpan(shadowColor, dx, dy, radius, staticLayerColor)
}
