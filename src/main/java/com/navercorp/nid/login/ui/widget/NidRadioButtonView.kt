package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A radio option with a label. The caller checks and unchecks it (the account chooser pairs two
 * of them), a click alone doesn't change it.
 */
class NidRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var checked = false

    /** Whether this option is checked. */
    fun isChecked(): Boolean = checked

    /** Checks this option. */
    fun check() {
        checked = true
        isSelected = true
    }

    /** Colours [part] in the label with [color]. */
    fun highlight(part: String?, color: Int) {
        val label = text?.toString() ?: return
        val start = if (part.isNullOrEmpty()) -1 else label.indexOf(part)
        if (start < 0) return
        text = SpannableString(label).apply {
            setSpan(ForegroundColorSpan(color), start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Unchecks this option. */
    fun uncheck() {
        checked = false
        isSelected = false
    }
}
