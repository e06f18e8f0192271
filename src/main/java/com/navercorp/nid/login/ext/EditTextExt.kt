/*
 * Adds an EditText extension whose only work is requesting input focus.
 */
package com.navercorp.nid.login.ext

import android.widget.EditText

import androidx.annotation.Keep

@Keep
fun EditText.requestFocusTextView() {
    requestFocus()
}
