/*
 * Keeps a TextView's text and hint within the field's length limit. Callers build it through
 * create and then call setValue, which writes the truncated text first and then the hint. Below
 * the limit the hint is the given or zero-filled placeholder; at the limit it mirrors the text.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

import android.text.InputFilter
import android.widget.TextView

class IdInputSupport private constructor(
    private val editText: TextView
) {
    /**
     * The limit is read once, on first use, so filters changed afterwards are not seen.
     */
    private val maxLength by lazy {
        findMaxLength(editText)
    }

    private fun updateHint(text: String, hint: String?) {
        val newHint = when {
            // Below the limit, the hint is the given one or, when a limit is set, that many zeros,
            // e.g. "00000000" for max 8.
            text.length < maxLength -> hint ?: if (maxLength == Int.MAX_VALUE) "" else "0".repeat(maxLength)
            // This case is reachable only through updateHint, since the text set by updateText is
            // already truncated.
            text.length > maxLength -> {
                truncate(text, maxLength)
            }
            else -> text
        }

        editText.hint = newHint
    }

    private fun updateText(text: String) {
        editText.text = truncate(text, maxLength)
    }

    fun setValue(text: String?, hint: String? = null) {
        // A null value is treated as empty text, so the hint falls back to the placeholder.
        updateText(text ?: "")
        updateHint(text ?: "", hint)
    }

    companion object {
        fun create(editText: TextView) = IdInputSupport(editText)

        private fun truncate(text: String, maxLength: Int): String {
            return when {
                text.length > maxLength -> text.substring(0, maxLength)
                else -> text
            }
        }

        fun findMaxLength(editor: TextView): Int {
            return editor.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: Int.MAX_VALUE
        }
    }
}
