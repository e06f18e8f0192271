/*
 * Accepts text only when it parses strictly as yyyy.MM.dd. Any exception thrown while parsing
 * counts as invalid.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

import android.widget.TextView
import java.text.SimpleDateFormat

object IdInputDateValidator : IdInputValidator {
    /**
     * With lenient parsing off, out-of-range fields such as month 13 fail to parse.
     */
    private val format = SimpleDateFormat("yyyy.MM.dd").apply { isLenient = false }

    override fun isValid(editor: TextView): Boolean {
        return try {
            format.parse(editor.text.toString())
            true
        } catch (t: Throwable) {
            false
        }
    }
}
