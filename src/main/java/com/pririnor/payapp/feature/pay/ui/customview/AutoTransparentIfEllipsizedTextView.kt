package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

internal class AutoTransparentIfEllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Alpha requested from outside, restored once the text is no longer ellipsized.
    var visibleAlpha: Float = alpha

    private fun isEllipsized(): Boolean {
        // Only the last line is checked. A null layout (not yet measured) counts as not
        // ellipsized.
        return (layout?.getEllipsisCount(lineCount - 1) ?: 0) > 0
    }

    // Hides the text while its last line is ellipsized.
    override fun onPreDraw(): Boolean {
        // Calls super directly so the temporary 0 alpha is not stored in visibleAlpha, which would
        // stop the text from reappearing later.
        super.setAlpha(if (isEllipsized()) 0F else visibleAlpha)
        return super.onPreDraw()
    }

    override fun setAlpha(alpha: Float) {
        visibleAlpha = alpha
        super.setAlpha(alpha)
    }
}
