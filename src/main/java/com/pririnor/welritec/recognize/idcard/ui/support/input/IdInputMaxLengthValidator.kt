/*
 * Passes a field only when its text length exactly equals the max of its first LengthFilter. With
 * no such filter, the limit is Int.MAX_VALUE.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

import android.text.InputFilter
import android.widget.TextView

object IdInputMaxLengthValidator : IdInputValidator {
    override fun isValid(editor: TextView): Boolean {
        return editor.text.length == findMaxLength(editor)
    }

    private fun findMaxLength(editor: TextView): Int {
        return editor.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: Int.MAX_VALUE
    }
}
