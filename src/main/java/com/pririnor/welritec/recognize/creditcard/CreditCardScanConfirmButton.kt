/*
 * Button that draws a text shadow with a fixed radius, offsets and color while enabled, and
 * removes it while disabled. This is checked again each time its drawable state changes.
 */
package com.pririnor.welritec.recognize.creditcard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

internal class CreditCardScanConfirmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val shadowRadius: Float = 2f
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    private val shadowColor: Int = Color.parseColor("#33000000")

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isEnabled) {
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            // A zero radius turns the shadow layer off.
            setShadowLayer(0f, 0f, 0f, shadowColor)
        }
    }
}
