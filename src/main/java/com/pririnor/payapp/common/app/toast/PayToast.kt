package com.pririnor.payapp.common.app.toast

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The app's plain toast. A new one replaces the one still showing; a highlighted part of the
 * message is set in bold.
 */
object PayToast {
    enum class Duration(val length: Int) {
        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG),
    }

    private var current: Toast? = null

    fun make(context: Context, message: CharSequence, highlight: String?, duration: Duration): Toast {
        val text = SpannableString(message)
        val start = highlight?.takeIf { it.isNotEmpty() }?.let { message.indexOf(it) } ?: -1
        if (start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + highlight!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        current?.cancel()
        return Toast.makeText(context.applicationContext, text, duration.length).also { current = it }
    }

    fun makeText(context: Context, text: CharSequence, duration: Duration): Toast =
        make(context, text, null, duration)

    fun makeText(context: Context, @StringRes textRes: Int, duration: Duration): Toast =
        make(context, context.getString(textRes), null, duration)

    fun makeResToast(context: Context, @StringRes textResId: Int, duration: Duration): Toast =
        makeText(context, textResId, duration)

    fun makeTextToast(context: Context, text: String, duration: Duration): Toast =
        makeText(context, text, duration)

    /** The emphasized text fills the message's placeholder, if it has one, and is set in bold. */
    fun makeEmphasizedResToast(
        context: Context,
        @StringRes textResId: Int,
        @StringRes emphasizedTextResId: Int,
        duration: Duration,
    ): Toast {
        val emphasized = context.getString(emphasizedTextResId)
        return make(context, context.getString(textResId, emphasized), emphasized, duration)
    }

    fun makeEmphasizedTextToast(context: Context, text: String, emphasizedText: String, duration: Duration): Toast =
        make(context, text, emphasizedText, duration)

    fun dismiss() {
        current?.cancel()
        current = null
    }
}
