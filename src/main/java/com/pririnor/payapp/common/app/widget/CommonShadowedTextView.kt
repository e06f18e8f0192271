/*
 * A button that draws a text shadow chosen by enabled state, with one shadow for enabled and
 * another for disabled. Both are read from styled attributes at construction. Each time the
 * drawable state changes, the matching shadow is applied again, with its color resolved against
 * the current state.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.withStyledAttributes
import com.pririnor.payapp.R

class CommonShadowedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Null when the color attribute is missing, and updateShadow then clears the shadow.
     */
    private var normalShadow: TextShadowInfo? = null
    private var disabledShadow: TextShadowInfo? = null

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs on every state change, so pressed or enabled changes pick the shadow and its color
        // again.
        updateShadow()
    }

    private fun updateShadow() {
        // A missing shadow is cleared with a zero layer. If no state in the color list matches,
        // the color is transparent.
        when (val shadow = if (isEnabled) normalShadow else disabledShadow) {
            null -> setShadowLayer(0f, 0f, 0f, 0)
            else -> setShadowLayer(
                shadow.radius,
                shadow.dx,
                shadow.dy,
                shadow.color.getColorForState(drawableState, Color.TRANSPARENT)
            )
        }
    }

    init {
        context.withStyledAttributes(attrs, R.styleable.CommonShadowedTextView) {
            // The offsets and the radius default to 0, and a radius of 0 draws no shadow even when
            // a color is given.
            getColorStateList(R.styleable.CommonShadowedTextView_shadowColor)?.let {
                normalShadow = TextShadowInfo(
                    color = it,
                    dx = getFloat(R.styleable.CommonShadowedTextView_shadowDx, 0f),
                    dy = getFloat(R.styleable.CommonShadowedTextView_shadowDy, 0f),
                    radius = getFloat(R.styleable.CommonShadowedTextView_shadowRadius, 0f)
                )
            }

            getColorStateList(R.styleable.CommonShadowedTextView_disabledShadowColor)?.let {
                disabledShadow = TextShadowInfo(
                    color = it,
                    dx = getFloat(R.styleable.CommonShadowedTextView_disabledShadowDx, 0f),
                    dy = getFloat(R.styleable.CommonShadowedTextView_disabledShadowDy, 0f),
                    radius = getFloat(R.styleable.CommonShadowedTextView_disabledShadowRadius, 0f)
                )
            }
        }
    }

    data class TextShadowInfo(
        val color: ColorStateList,
        val dx: Float,
        val dy: Float,
        val radius: Float
    )
}
