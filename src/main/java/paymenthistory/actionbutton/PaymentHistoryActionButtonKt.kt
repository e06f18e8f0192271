/*
 * Renders payment-history action buttons with Compose, either as one full-width button or as a row
 * of buttons that share the row width. Each button is a 48dp rounded box filled with the model's
 * integer color. Its labels, each an optional Coil-loaded icon plus bold text, sit centered in a
 * non-scrolling LazyRow. Tapping a button passes its model back to onClick. The list measures its
 * own width through onSizeChanged, keeps it in remembered state and recomputes each button's width
 * fraction on the next composition.
 */
package paymenthistory.actionbutton

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.extension.pxToDp
import com.pririnor.payapp.feature.pay.ui.R
import app.payment.model.PaymentHistoryActionButtonDisplayLabel
import app.payment.model.PaymentHistoryActionButtonUiModel
import coil3.compose.AsyncImage
import androidx.compose.material3.Text

/**
 * Preview of a single button whose first label has an empty icon URL, so only its text is drawn,
 * while the second label shows both icon and text.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PaymentHistoryActionButtonPreview() {
    PaymentHistoryActionButton(
        actionButton = PaymentHistoryActionButtonUiModel(
            actionType = PaymentHistoryActionButtonUiModel.ButtonActionType.Immediate(PaymentHistoryActionButtonUiModel.PaymentHistoryAction.Unknown),
            backgroundColor = Color.parseColor("#DEFAE4"),
            labelElement = listOf(
                PaymentHistoryActionButtonDisplayLabel("", "리뷰쓰고 최대"),
                PaymentHistoryActionButtonDisplayLabel("https://mock.com", "150원")
            ),
            traceCode = "traceCode"
        ),
        onClick = {}
    )
}

/**
 * Preview of two buttons side by side. The first color string carries an alpha channel, and
 * Color.parseColor turns it into the ARGB Int the model stores.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PaymentHistoryActionButtonsPreview() {
    PaymentHistoryActionButtonList(
        actionButtons = listOf(
            PaymentHistoryActionButtonUiModel(
                actionType = PaymentHistoryActionButtonUiModel.ButtonActionType.Immediate(PaymentHistoryActionButtonUiModel.PaymentHistoryAction.Unknown),
                backgroundColor = Color.parseColor("#0D000000"),
                labelElement = listOf(
                    PaymentHistoryActionButtonDisplayLabel("", "결제거절")
                ),
                traceCode = "traceCode"
            ),
            PaymentHistoryActionButtonUiModel(
                actionType = PaymentHistoryActionButtonUiModel.ButtonActionType.Immediate(PaymentHistoryActionButtonUiModel.PaymentHistoryAction.Unknown),
                backgroundColor = Color.parseColor("#DEFAE4"),
                labelElement = listOf(
                    PaymentHistoryActionButtonDisplayLabel("https://cdn.example/contents/resource/mobile/paymenthistory/point_icon/0/1730182780942/point.png", "포인트 뽑기")
                ),
                traceCode = "traceCode"
            )
        ),
        onClick = {}
    )
}

/**
 * Draws one label as an optional icon followed by optional text with a 2dp gap. A label whose URL
 * and text are both empty yields an empty Row.
 */
@Composable
private fun PaymentHistoryActionButtonLabelLazyItem(
    label: PaymentHistoryActionButtonDisplayLabel
) {
    // True when rendering in inspection mode, as in Studio previews; this picks the placeholder
    // below.
    val isInPreview = LocalInspectionMode.current
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (label.prefixIconUrl.isNotEmpty()) {
            // Height is fixed at 22dp and width follows the loaded image. A placeholder drawable
            // is supplied only in inspection mode, so at runtime the slot stays empty until the
            // image loads.
            AsyncImage(
                model = label.prefixIconUrl,
                contentDescription = null,
                modifier = Modifier.height(22.dp),
                placeholder = if (isInPreview) {
                    painterResource(R.drawable.ic_label_placeholder)
                } else null
            )
        }
        if (label.text.isNotEmpty()) {
            Text(
                text = label.text,
                style = payTextStyle16(colorResource(R.color.action_button_label_text), FontWeight.Bold)
            )
        }
    }
}

@Composable
fun PaymentHistoryActionButtonList(
    actionButtons: List<PaymentHistoryActionButtonUiModel>,
    onClick: (PaymentHistoryActionButtonUiModel) -> Unit
) {
    // An empty list emits nothing, so no row is measured and no fraction is computed with an
    // itemCount of zero.
    if (actionButtons.isEmpty()) return

    // Holds the row's measured pixel size across recompositions. onSizeChanged writes it, which
    // triggers the width recalculation below.
    val (rowSize, setRowSize) = remember { mutableStateOf(IntSize.Zero) }
    val itemCount = actionButtons.size
    val rowWidth = rowSize.width.pxToDp()

    // Worked example: with rowWidth 328dp, two buttons and this 4dp gap, the fraction is (328 - 4)
    // / (328 * 2) ≈ 0.494. Each button is then about 162dp, and 162 + 4 + 162 = 328.
    val horizontalMargin = 4.dp
    // Fraction of the row width per button so that all buttons fit side by side
    val itemWidth = if (rowWidth > 0.dp) {
        (rowWidth - horizontalMargin * (itemCount - 1)) / (rowWidth * itemCount)
    } else {
        // Before the first layout the size is IntSize.Zero, so every button briefly takes the full
        // parent width until the measured width arrives.
        1f
    }

    // Scrolling is disabled because the computed fractions make all buttons fit, so the row acts
    // as a fixed layout.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onSizeChanged { setRowSize.invoke(it) },
        horizontalArrangement = Arrangement.spacedBy(horizontalMargin),
        userScrollEnabled = false
    ) {
        // Every button gets the same fraction, so the buttons always have equal widths.
        items(actionButtons) { item ->
            PaymentHistoryActionButtonLazyItem(item, itemWidth, onClick)
        }
    }
}

/**
 * Full-width standalone variant. It shares its box, color, click and label layout with the
 * lazy-item variant below.
 */
@Composable
fun PaymentHistoryActionButton(
    actionButton: PaymentHistoryActionButtonUiModel,
    onClick: (PaymentHistoryActionButtonUiModel) -> Unit
) {
    // A model equal to DEFAULT renders nothing and cannot be clicked.
    if (actionButton == PaymentHistoryActionButtonUiModel.DEFAULT) return

    val shape = RoundedCornerShape(10.dp)

    // The same rounded shape is passed to clip and to background so the corners match. The click
    // passes this exact model to onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(shape)
            .background(color = ComposeColor(actionButton.backgroundColor), shape = shape)
            .noRipple { onClick.invoke(actionButton) },
        contentAlignment = Alignment.TopStart
    ) {
        // Labels are centered horizontally with 4dp gaps and 16dp side padding. Scrolling is off,
        // so labels wider than the button are not reachable by swiping.
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false
        ) {
            items(actionButton.labelElement) { item ->
                PaymentHistoryActionButtonLabelLazyItem(item)
            }
        }
    }
}

/**
 * Differs from PaymentHistoryActionButton only in width: fillParentMaxWidth needs LazyItemScope,
 * so this can only be called inside a lazy list item.
 */
@Composable
private fun LazyItemScope.PaymentHistoryActionButtonLazyItem(
    actionButton: PaymentHistoryActionButtonUiModel,
    widthFraction: Float,
    onClick: (PaymentHistoryActionButtonUiModel) -> Unit
) {
    // The DEFAULT check here leaves an empty item, but spacedBy still reserves its gap in the list
    // row.
    if (actionButton == PaymentHistoryActionButtonUiModel.DEFAULT) return

    val shape = RoundedCornerShape(10.dp)

    Box(
        modifier = Modifier
            .fillParentMaxWidth(widthFraction)
            .height(48.dp)
            .clip(shape)
            .background(color = ComposeColor(actionButton.backgroundColor), shape = shape)
            .noRipple { onClick.invoke(actionButton) },
        contentAlignment = Alignment.TopStart
    ) {
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false
        ) {
            items(actionButton.labelElement) { item ->
                PaymentHistoryActionButtonLabelLazyItem(item)
            }
        }
    }
}
