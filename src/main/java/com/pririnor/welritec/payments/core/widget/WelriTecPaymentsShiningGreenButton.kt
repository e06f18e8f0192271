package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The green point-draw button of the payment finished screens. While shining it is drawn fully
 * opaque; a button that stopped shining is drawn dimmed.
 */
class WelriTecPaymentsShiningGreenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    enum class BackgroundType(val color: Int) {
        GREEN_SOLID_RECT(Color.rgb(0x03, 0xC7, 0x5A)),
    }

    var isShining: Boolean = true
        set(value) {
            field = value
            alpha = if (value) 1f else SHINING_OFF_ALPHA
        }

    fun setBackgroundType(type: BackgroundType) {
        setBackgroundColor(type.color)
    }

    private companion object {
        const val SHINING_OFF_ALPHA = 0.8f
    }
}
