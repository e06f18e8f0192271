/*
 * Sets text from a resource or string and collapses the view with GONE when the resulting text is
 * null or empty.
 */
package com.pririnor.welritec.core.extension

import androidx.annotation.StringRes
import android.view.View
import android.widget.TextView

fun TextView.setTextResHideIfEmpty(@StringRes id: Int) {
    setText(id)
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.setTextHideIfEmpty(text: String?) {
    setText(text)
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
