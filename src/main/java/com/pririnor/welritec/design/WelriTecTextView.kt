/*
 * Text view whose typeface is chosen by a font-weight XML attribute and resolved through the
 * typefaces WelriTecThemeProvider has loaded.
 */
package com.pririnor.welritec.design

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class WelriTecTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Without XML attributes no typeface is applied here; the inherited one stays until
        // setFontWeight is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.WelriTecTextView,
                0,
                0
            )
            // Defaults to REGULAR's weight when the attribute is absent, and fromWeight maps the
            // int back to the enum.
            val fontWeightAttr = typedArray.getInt(
                com.pririnor.welritec.design.R.styleable.WelriTecTextView_fontWeight,
                WelriTecFontWeight.REGULAR.weight
            )

            val fontWeight = WelriTecFontWeight.fromWeight(fontWeightAttr)
            setFontWeight(fontWeight)
            typedArray.recycle()
        }
    }

    fun setFontWeight(welriTecFontWeight: WelriTecFontWeight) {
        // Falls back to Typeface.DEFAULT when no typeface is stored for that weight, for example
        // before overrideFont has finished.
        val typeface = WelriTecThemeProvider.getTypeface(welriTecFontWeight) ?: Typeface.DEFAULT
        setTypeface(typeface)
    }
}
