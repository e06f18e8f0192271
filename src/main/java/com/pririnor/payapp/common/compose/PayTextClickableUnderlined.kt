/*
 * Builds one annotated string where only the body carries a clickable link annotation, then draws
 * it with a single Text, so prefix and body share one base style and wrap together as one
 * paragraph.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

/**
 * [textPrefix] in [styleForTextPrefix], followed by [textBody] underlined; only the body takes
 * taps, which run [onClick].
 */
@Composable
fun payTextClickableUnderlined(
    textPrefix: String,
    textBody: String,
    onClick: () -> Unit,
    styleForTextPrefix: TextStyle,
    modifier: Modifier = Modifier,
) {
    val text = buildAnnotatedString {
        append(textPrefix)
        // The space sits outside the link, so it is neither underlined nor tappable.
        append(" ")
        withLink(
            LinkAnnotation.Clickable(
                tag = "body",
                styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
            ) { onClick() }
        ) {
            append(textBody)
        }
    }
    // styleForTextPrefix styles the whole string; the body's underline is layered on top of it.
    Text(text = text, style = styleForTextPrefix, modifier = modifier)
}
