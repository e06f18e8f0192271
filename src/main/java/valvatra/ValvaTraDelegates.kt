/*
 * Composable pieces of the center modal. Dialog gives the white card, and the title, body, option
 * and buttons delegates fill its column. Title and buttons report their measured heights in pixels
 * through onHeightMeasured. Buttons marked dismissOnClick run their own action first and then
 * onDismissRequest. gradientNudgeDelegate draws a fade for the end of a scrolling body. Sizes,
 * gaps and paddings come from ValvaTraDimens.
 */
package valvatra

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.BoxButton
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

/**
 * The center modal's frame: a fixed-width white card in a window dialog, its content stacked in
 * a column with the modal's paddings.
 */
@Composable
internal fun Dialog(
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The call is fully qualified because this function is itself named Dialog; an unqualified
    // call here would call itself.
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismissRequest) {
        // background comes before padding, so the white rounded card includes the padding area and
        // the content sits inside it. heightIn caps the card's height but sets no minimum.
        Column(
            modifier = Modifier
                .width(ValvaTraDimens.width)
                .heightIn(max = ValvaTraDimens.maxHeight)
                .background(Color.White, RoundedCornerShape(ValvaTraDimens.cornerRadius))
                .padding(
                    start = ValvaTraDimens.horizontalPadding,
                    end = ValvaTraDimens.horizontalPadding,
                    top = ValvaTraDimens.topPadding,
                    bottom = ValvaTraDimens.bottomPadding,
                ),
            content = content,
        )
    }
}

/**
 * Title with an optional subtitle below it; [titleAnnotation], where it occurs in the title, is
 * drawn in [titleAnnotationStyle]. The measured height goes to [onHeightMeasured].
 */
@Composable
internal fun valvaTraTitleDelegate(
    title: String,
    subtitle: String? = null,
    subtitleStyle: TextStyle? = null,
    titleAnnotation: String? = null,
    titleAnnotationStyle: TextStyle? = null,
    onHeightMeasured: (Int) -> Unit = {},
) {
    // onSizeChanged reports the height of the whole column in pixels, subtitle included, and fires
    // when the size changes rather than on every recomposition.
    Column(modifier = Modifier.fillMaxWidth().onSizeChanged { onHeightMeasured(it.height) }) {
        // start is the first occurrence of the annotation, or -1 when the annotation is null,
        // empty or absent. For example, title "Pay 5,000 won" with annotation "5,000" gives start
        // 4 and styles characters 4 up to 9.
        val start = if (titleAnnotation.isNullOrEmpty()) -1 else title.indexOf(titleAnnotation)
        val annotated = buildAnnotatedString {
            append(title)
            if (start >= 0 && titleAnnotationStyle != null) {
                // The !! cannot fail, because start is 0 or more only when titleAnnotation was
                // non-empty. toSpanStyle keeps only the span parts of the style, so paragraph
                // settings such as alignment are dropped.
                addStyle(titleAnnotationStyle.toSpanStyle(), start, start + titleAnnotation!!.length)
            }
        }
        Text(
            text = annotated,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        // An empty subtitle still adds the 6dp spacer; only null leaves out both the spacer and
        // the subtitle.
        if (subtitle != null) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = subtitleStyle ?: TextStyle(color = Color.Gray, fontSize = 14.sp, textAlign = TextAlign.Center),
            )
        }
    }
}

/**
 * Body text; [bodyStyle] names a span of the text ("bold") drawn bold when it is given.
 */
@Composable
internal fun valvaTraBodyDelegate(
    bodyText: String,
    bodyStyle: String? = null,
    bodyTextStyle: TextStyle? = null,
) {
    val text = buildAnnotatedString {
        append(bodyText)
        if (!bodyStyle.isNullOrEmpty()) {
            // Only the first occurrence is bolded, and a span that is not found leaves the text
            // plain.
            val start = bodyText.indexOf(bodyStyle)
            if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + bodyStyle.length)
        }
    }
    // bodyTextStyle replaces the whole default style, not just its colour or size.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = bodyTextStyle ?: TextStyle(color = Color.DarkGray, fontSize = 15.sp, textAlign = TextAlign.Center),
    )
}

/**
 * The text button between the body and the main buttons.
 */
@Composable
internal fun valvaTraOptionDelegate(
    optionTextButton: ModalButtonSpec.TextButton,
    onDismissRequest: () -> Unit,
) {
    // A textColorRes of 0 means no colour was given, so gray is used instead of resolving resource
    // 0.
    Text(
        text = optionTextButton.text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = optionTextButton.clickable) {
                // The button's own action runs before the modal is dismissed; with clickable
                // false, neither runs.
                optionTextButton.onClick()
                if (optionTextButton.dismissOnClick) onDismissRequest()
            },
        style = TextStyle(
            color = if (optionTextButton.textColorRes != 0) colorResource(optionTextButton.textColorRes) else Color.Gray,
            fontSize = optionTextButton.size.fontSize.sp,
            fontWeight = optionTextButton.fontWeight,
            textAlign = optionTextButton.textAlign,
            textDecoration = if (optionTextButton.isUnderlined) TextDecoration.Underline else null,
        ),
    )
}

/**
 * One full-width button or two buttons side by side; a button that dismisses on click closes the
 * modal after its own click.
 */
@Composable
internal fun valvaTraButtonsDelegate(
    buttonType: ModalButtonSpec,
    onHeightMeasured: (Int) -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    // Each button has weight 1, so two buttons split the row evenly after buttonGap and one button
    // takes the full width. The reported height is the row's height in pixels.
    Row(
        modifier = Modifier.fillMaxWidth().onSizeChanged { onHeightMeasured(it.height) },
        horizontalArrangement = Arrangement.spacedBy(ValvaTraDimens.buttonGap),
    ) {
        // weight is only available inside the Row's scope, which is why the modifiers are built
        // here and passed down.
        when (buttonType) {
            is ModalButtonSpec.OneButton -> ValvaTraButton(buttonType, Modifier.weight(1f), onDismissRequest)
            is ModalButtonSpec.TwoButton -> {
                ValvaTraButton(buttonType.leftButton, Modifier.weight(1f), onDismissRequest)
                ValvaTraButton(buttonType.rightButton, Modifier.weight(1f), onDismissRequest)
            }
        }
    }
}

@Composable
private fun ValvaTraButton(spec: ModalButtonSpec.OneButton, modifier: Modifier, onDismissRequest: () -> Unit) {
    // Every button uses the LARGE size whatever the spec says; all other looks and states come
    // from the spec.
    BoxButton(
        modifier = modifier,
        size = WelriTecBoxButtonSize.LARGE,
        style = spec.style,
        text = spec.text,
        enabled = spec.isEnable,
        loading = spec.isLoading,
        pressEffect = spec.usePressedInteraction,
        backgroundColor = spec.backgroundColorRes,
        borderColor = spec.borderColorRes,
        textColor = spec.textColorRes,
        fontWeight = spec.fontWeight,
        loadingColor = spec.loadingColor,
        onClick = {
            spec.onClick()
            if (spec.dismissOnClick) onDismissRequest()
        },
    )
}

/**
 * A white fade over the end of a scrolling body, telling that more content lies below.
 */
@Composable
internal fun gradientNudgeDelegate(modifier: Modifier = Modifier) {
    // The fade starts at white with zero alpha, so only opacity changes down its height. The
    // caller places it through modifier.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ValvaTraDimens.gradientHeight)
            .background(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0f), Color.White))),
    )
}
