/*
 * Composable text helpers: a text centered in a box, a text with one emphasized substring, and a
 * text with one underlined clickable substring. The last two find only the first occurrence of the
 * target with indexOf and split the text into prefix, target and suffix. When the target is
 * absent, the whole text is shown unchanged. The clickable link carries the targetTextTag tag.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Tag set on the clickable link annotation that UnderlineClickableText builds.
 */
const val targetTextTag = "TARGET_TEXT"

@Composable
fun CenterAlignedText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The Box centers the Text as a whole within the bounds that the modifier gives it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = style,
            overflow = overflow,
            maxLines = maxLines,
        )
    }
}

@Composable
fun EmphasizedText(
    modifier: Modifier = Modifier,
    text: String,
    emphasizedText: String,
    emphasizedStyle: TextStyle,
    defaultStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Start,
) {
    val annotated = buildAnnotatedString {
        // Only the first match is styled; for "pay now, pay later" with "pay" the index is 0, so
        // the prefix is empty. An empty emphasizedText also matches at 0, which leaves the whole
        // text in the suffix.
        val startIndex = text.indexOf(emphasizedText)
        val endIndex = startIndex + emphasizedText.length
        if (startIndex >= 0) {
            withStyle(style = defaultStyle.toSpanStyle()) {
                append(text.substring(0, startIndex))
            }
            withStyle(style = emphasizedStyle.toSpanStyle()) {
                append(emphasizedText)
            }
            withStyle(style = defaultStyle.toSpanStyle()) {
                append(text.substring(endIndex))
            }
        } else {
            withStyle(style = defaultStyle.toSpanStyle()) {
                append(text)
            }
        }
    }
    Text(
        modifier = modifier,
        text = annotated,
        textAlign = textAlign,
    )
}

@Composable
fun UnderlineClickableText(
    modifier: Modifier = Modifier,
    text: String,
    targetText: String,
    onTargetTextClick: () -> Unit,
    style: TextStyle,
) {
    // The click callback is not a key, so the string is rebuilt only when the text or style changes.
    val currentOnTargetTextClick = rememberUpdatedState(onTargetTextClick)
    val annotatedString = remember(text, targetText, style) {
        buildAnnotatedString {
            // With an empty targetText, indexOf returns 0 and the link wraps nothing, so no
            // clickable region exists.
            val startIndex = text.indexOf(targetText)
            val endIndex = startIndex + targetText.length

            if (startIndex >= 0) {
                append(text.substring(0, startIndex))

                // The link adds only an underline, and colour and font come from the style passed
                // to Text; a click invokes the latest callback through the state holder.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = targetTextTag,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline,
                            ),
                        ),
                        linkInteractionListener = { currentOnTargetTextClick.value() },
                    ),
                ) {
                    append(targetText)
                }

                append(text.substring(endIndex))
            } else {
                append(text)
            }
        }
    }

    Text(
        modifier = modifier,
        text = annotatedString,
        style = style,
    )
}
