/*
 * Turns raw field text into a reformatted string, such as a date.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

interface IdInputTransformer {
    fun transform(text: String): String
}
