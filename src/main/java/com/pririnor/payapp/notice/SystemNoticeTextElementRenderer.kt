/*
 * Turns one SystemNoticeTextElement into styled text on a TextView, and both notice view holders
 * use it. The whole text gets a foreground color. When the element's link parses into a Uri, the
 * text is also underlined and made tappable, and a tap opens the Uri through an ACTION_VIEW
 * intent.
 */
package com.pririnor.payapp.notice

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.pririnor.payapp.common.appconfig.SystemNoticeTextElement

internal object SystemNoticeTextElementRenderer {
    fun render(
        view: TextView,
        textElement: SystemNoticeTextElement,
        @ColorInt defaultTextColor: Int,
    ) {
        // If the link is missing or its parsing throws, url is null. Then no underline, click span
        // or movement method is set.
        val url = textElement.link?.let(::parseUri)
        val spannable =
            SpannableStringBuilder(textElement.text).apply {
                if (url != null) {
                    setSpan(
                        UnderlineSpan(),
                        0,
                        textElement.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        UrlClickableSpan(url, view),
                        0,
                        textElement.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                // Falls back to the default both when fontColor is null and when it cannot be
                // parsed. For example, "not-a-color" makes Color.parseColor throw, so
                // defaultTextColor is used.
                val fontColor = textElement.fontColor?.let { parseColorOrDefault(it, defaultTextColor) } ?: defaultTextColor
                setSpan(
                    ForegroundColorSpan(fontColor),
                    0,
                    textElement.text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

        view.text = spannable
        // LinkMovementMethod is what delivers taps to the ClickableSpan. It is set to null when
        // there is no link, so a recycled row's text view does not keep the link handling of an
        // earlier row.
        view.movementMethod = if (url != null) LinkMovementMethod.getInstance() else null
    }

    @ColorInt
    private fun parseColorOrDefault(
        colorString: String,
        @ColorInt defaultColor: Int,
    ): Int {
        return runCatching { Color.parseColor(colorString) }.getOrDefault(defaultColor)
    }

    private fun parseUri(urlString: String): Uri? {
        return runCatching { Uri.parse(urlString) }.getOrNull()
    }

    private class UrlClickableSpan(
        private val uri: Uri,
        private val view: TextView,
    ) : ClickableSpan() {
        /**
         * Starts the activity from the context of the TextView captured at render time, not from
         * the widget argument.
         */
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can handle this link; leave the tap without effect.
            }
        }
    }
}
