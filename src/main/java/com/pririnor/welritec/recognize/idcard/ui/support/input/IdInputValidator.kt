/*
 * Decides whether a field's current contents are acceptable.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

import android.widget.TextView

interface IdInputValidator {
    fun isValid(editor: TextView): Boolean
}
