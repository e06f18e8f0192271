/*
 * Builds Compose modal dialogs from shared pieces: a title block, body text, an optional
 * text-button option and a row of bottom buttons, each drawn by a delegate and separated by
 * spacers sized from ValvaTraDimens. Each public function wraps its pieces in Dialog and hands the
 * same onDismissRequest to Dialog and to the button delegates. showCustom also measures the title,
 * body and buttons through size callbacks and keeps the pixel heights in remembered state. It sums
 * them with the paddings to decide whether to draw a gradient over the top edge of the buttons.
 */
package valvatra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle

object ValvaTra {

    @Composable
    fun showTitle(
        onDismissRequest: () -> Unit,
        title: String,
        subtitle: String? = null,
        subtitleStyle: TextStyle? = null,
        buttonType: ModalButtonSpec,
        titleAnnotation: String? = null,
        titleAnnotationStyle: TextStyle? = null,
    ) {

        Dialog(onDismissRequest = onDismissRequest) {
            // Only this variant forwards titleAnnotation and its style to the title delegate; the
            // other variants leave them out.
            valvaTraTitleDelegate(title, subtitle, subtitleStyle, titleAnnotation, titleAnnotationStyle)

            Spacer(Modifier.height(ValvaTraDimens.bodySpacing))
            //bottom buttons
            valvaTraButtonsDelegate(
                buttonType = buttonType,
                onDismissRequest = onDismissRequest
            )
        }
    }

    @Composable
    fun showTitleBody(
        onDismissRequest: () -> Unit,
        title: String,
        subtitle: String? = null,
        subtitleStyle: TextStyle? = null,
        bodyText: String,
        bodyStyle: String? = null,
        bodyTextStyle: TextStyle? = null,
        buttonType: ModalButtonSpec
    ) {

        Dialog(onDismissRequest = onDismissRequest) {
            valvaTraTitleDelegate(title, subtitle, subtitleStyle)
            // titleSpacing separates the title from whatever follows it, while bodySpacing always
            // sits directly above the bottom buttons.
            Spacer(Modifier.height(ValvaTraDimens.titleSpacing))
            valvaTraBodyDelegate(bodyText, bodyStyle, bodyTextStyle)
            Spacer(Modifier.height(ValvaTraDimens.bodySpacing))
            //bottom buttons
            valvaTraButtonsDelegate(
                buttonType = buttonType,
                onDismissRequest = onDismissRequest
            )
        }
    }

    @Composable
    fun showTitleBodyOption(
        onDismissRequest: () -> Unit,
        title: String,
        subtitle: String? = null,
        subtitleStyle: TextStyle? = null,
        bodyText: String,
        bodyStyle: String? = null,
        bodyTextStyle: TextStyle? = null,
        optionTextButton: ModalButtonSpec.TextButton,
        buttonType: ModalButtonSpec
    ) {
        Dialog(onDismissRequest = onDismissRequest) {
            valvaTraTitleDelegate(title, subtitle, subtitleStyle)
            Spacer(Modifier.height(ValvaTraDimens.titleSpacing))
            valvaTraBodyDelegate(bodyText, bodyStyle, bodyTextStyle)
            Spacer(Modifier.height(ValvaTraDimens.titleSpacing))
            // The option button gets the same onDismissRequest as the bottom buttons, so the
            // option delegate can close the dialog too.
            valvaTraOptionDelegate(
                optionTextButton = optionTextButton,
                onDismissRequest = onDismissRequest
            )
            Spacer(Modifier.height(ValvaTraDimens.bodySpacing))
            //bottom buttons
            valvaTraButtonsDelegate(
                buttonType = buttonType,
                onDismissRequest = onDismissRequest
            )
        }
    }

    @Composable
    fun showBody(
        onDismissRequest: () -> Unit,
        bodyText: String,
        bodyStyle: String? = null,
        bodyTextStyle: TextStyle? = null,
        buttonType: ModalButtonSpec
    ) {
        // Without a title the body is the first element, so no titleSpacing is added above it.
        Dialog(onDismissRequest = onDismissRequest) {
            valvaTraBodyDelegate(bodyText, bodyStyle, bodyTextStyle)

            //bottom buttons
            Spacer(Modifier.height(ValvaTraDimens.bodySpacing))

            valvaTraButtonsDelegate(
                buttonType = buttonType,
                onDismissRequest = onDismissRequest
            )
        }
    }

    /**
     * Draws an optional title, a caller-supplied body that scrolls, and the buttons. A fading
     * gradient is shown above the buttons once the measured content is taller than
     * ValvaTraDimens.maxHeight.
     */
    @Composable
    fun showCustom(
        onDismissRequest: () -> Unit,
        title: String? = null,
        subtitle: String? = null,
        subtitleStyle: TextStyle? = null,
        bodyView: @Composable () -> Unit,
        buttonType: ModalButtonSpec
    ) {
        // Get the current density to convert between Px and dp
        val density = LocalDensity.current

        // Measured heights (in Px) of the title, the body and the buttons
        var titleHeight by remember { mutableIntStateOf(0) }
        // All three heights start at 0 and are filled in by the size callbacks after the first
        // layout, which triggers a recomposition.
        var bodyHeight by remember { mutableIntStateOf(0) }
        var buttonsHeight by remember { mutableIntStateOf(0) }

        // Total height (in Px) of the modal's content
        val contentHeight =
            remember(titleHeight, bodyHeight, buttonsHeight) {
                // The title spacing is counted only when a title is drawn, matching the
                // conditional Spacer inside the dialog.
                val titlePart =
                    if (title != null) titleHeight + with(density) { ValvaTraDimens.titleSpacing.toPx() } else 0f

                // Example with made-up sizes: title 80px plus 16px spacing, body 600px, 24px
                // bodySpacing, 120px buttons and 40px of padding gives 880px. The sum is
                // recomputed only when one of the three heights changes.
                titlePart + bodyHeight +
                        (with(density) { ValvaTraDimens.bodySpacing.toPx() } + buttonsHeight) +
                        with(density) { (ValvaTraDimens.topPadding + ValvaTraDimens.bottomPadding).toPx() }
            }

        // Show the gradient nudge when the modal's content exceeds its max height
        val isDraggable = contentHeight > with(density) { ValvaTraDimens.maxHeight.toPx() }

        // isDraggable comes from the last reported heights, so on the first composition the
        // gradient is hidden until measurement reports real sizes.
        Dialog(onDismissRequest = onDismissRequest) {
            if (title != null) {
                // The trailing lambda receives the title block's measured height in pixels.
                valvaTraTitleDelegate(title, subtitle, subtitleStyle) {
                    titleHeight = it
                }
                Spacer(Modifier.height(ValvaTraDimens.titleSpacing))
            }
            //body content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .onSizeChanged {
                        // Because onSizeChanged comes after verticalScroll, it reports the full
                        // height of the scrollable content rather than the visible viewport. This
                        // lets contentHeight exceed maxHeight.
                        bodyHeight = it.height
                    }
            ) {
                // The caller's body is laid out inside the scrolling Box, and weight(1f, fill =
                // false) lets that Box shrink so the buttons stay visible.
                bodyView()
            }

            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Arguments are passed positionally here: button spec, a callback that stores
                    // the buttons' height, then onDismissRequest.
                    Spacer(Modifier.height(ValvaTraDimens.bodySpacing))
                    //bottom buttons
                    valvaTraButtonsDelegate(buttonType, { buttonsHeight = it }, onDismissRequest)
                }

                // Gradient above the buttons to show the body can be scrolled when content overflows
                if (isDraggable) {
                    // The offset shifts the gradient up by gradientHeight minus bodySpacing, so
                    // its bottom lines up with the top of the buttons. For example, a 40dp
                    // gradient with 16dp spacing is moved up 24dp: it overlaps the body by 24dp
                    // and covers the 16dp spacer.
                    gradientNudgeDelegate(
                        Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = -(ValvaTraDimens.gradientHeight - ValvaTraDimens.bodySpacing))
                    )
                }
            }
        }
    }
}
