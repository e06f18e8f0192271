package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.VelsaTroInputScreenActions
import app.analytics2.Analytics
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.compose.bodyTextStyle as payBodyTextStyle
import com.pririnor.payapp.common.compose.captionTextStyle as payCaptionTextStyle
import com.pririnor.payapp.common.compose.labelTextStyle as payLabelTextStyle
import com.pririnor.payapp.common.compose.payTextStyle32
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.extension.noRippleWithSingleClick
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.ui.button.BoxButton
import design.LoadingIndicator
import kotlinx.coroutines.awaitCancellation
import velsatro.VelsaTroRawAmount
import velsatro.VelsaTroRecentlyPayment
import velsatro.VelsaTroRecentlyPaymentState as DutchPayState

private const val RecentListSpacing = 10

/**
 * Used for both the width and the height of the warning icon next to the section title in the
 * failure state.
 */
private val ErrorMarkSize = 16.dp

@Preview
@Composable
private fun VelsaTroRecentlyPaymentPreview() {
    // The preview renders one item from the placeholder data with a click handler that does
    // nothing.
    VelsaTroRecentlyPaymentItem(VelsaTroRecentlyPayment.placeholder) {
    }
}

/**
 * The explicit white background lets the failure layout be seen in the preview, since the
 * composable draws no background of its own.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VelsaTroRecentlyPaymentFailurePreview() {
    // Uses default action objects, so tapping retry in the preview does not reach real logic.
    VelsaTroRecentlyPaymentFailureUi(VelsaTroGlobalScreenActions.default(), VelsaTroInputScreenActions.defaults)
}

/**
 * Builds the amount input screen as three stacked parts: the amount field on top, a middle section
 * that depends on whether an amount exists, and the keypad at the bottom. Keypad presses go to the
 * input actions, and a new rawAmount re-evaluates the over-maximum flag that the field and the
 * middle section both read.
 */
@Composable
fun VelsaTroInputAmountScreen(
    rawAmount: VelsaTroRawAmount,
    recentlyPaymentUiState: DutchPayState,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroInputScreenActions: VelsaTroInputScreenActions
) {
    // Fires on the lifecycle's ON_CREATE event, so the input-screen event is logged once per
    // creation rather than on every recomposition. The allowance/dutch choice reads
    // isAllowanceMode at that moment.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        val pelraLinCode = if (velsaTroGlobalScreenActions.isAllowanceMode.invoke())
            LcsCode.walletAllowanceInput
        else
            LcsCode.walletDutchInput
        // The chosen code is sent together with the "mywallet" value.
        Analytics.sendLcsEvent(
            pelraLinCode,
            "mywallet"
        )
    }
    // Starts as false, so the first frame never shows the error state; only the LaunchedEffect
    // below changes it.
    var isMaximumInputted by remember {
        mutableStateOf(false)
    }
    // 키 입력마다 증가시켜 금액 필드에 전달한다.
    var keyCounterForAnimationFix by remember {
        mutableIntStateOf(0)
    }
    // Restarts whenever rawAmount changes. It compares the values returned by the action getters,
    // not rawAmount itself, so those getters must already reflect the new amount. The check is
    // strictly greater: with a maximum of 1,000,000, an input of 1,000,000 gives false and
    // 1,000,001 gives true.
    LaunchedEffect(rawAmount) {
        isMaximumInputted =
            velsaTroInputScreenActions.getInputAmount() > velsaTroInputScreenActions.getMaxInputAmount()
    }
    Column(
        Modifier
            .background(color = colorResource(id = R.color.velsatro_background))
    ) {
        // weight(1f) gives the field all the height left after the middle section and the keypad
        // are measured, which pushes those two to the bottom.
        VelsaTroAmountField(
            modifier = Modifier.weight(1f),
            rawAmount = rawAmount,
            isError = isMaximumInputted,
            inputKey = keyCounterForAnimationFix
        )
        VelsaTroCenterUi(
            rawAmount,
            isMaximumInputted,
            recentlyPaymentUiState,
            velsaTroGlobalScreenActions,
            velsaTroInputScreenActions,
        )
        // The allowance flag is read on each recomposition and passed to the keypad. Each pressed
        // key arrives as a String.
        VelsaTroKeyboardScreen(velsaTroGlobalScreenActions.isAllowanceMode.invoke()) { key: String ->
            keyCounterForAnimationFix = (keyCounterForAnimationFix + 1) % Int.MAX_VALUE
            // The counter is bumped before the key is forwarded, so the new inputKey and the
            // amount change land in the same frame or the key arrives first.
            velsaTroInputScreenActions.onClickNumberKeypad(key)
        }
    }
}

/**
 * When the amount is empty or zero, the middle section shows the recent-payment area for the
 * current load state. For any non-zero amount it shows the confirm button instead, so the two
 * never appear together.
 */
@Composable
private fun VelsaTroCenterUi(
    rawAmount: VelsaTroRawAmount,
    isMaxAmountError: Boolean,
    recentlyPaymentUiState: DutchPayState,
    globalActions: VelsaTroGlobalScreenActions,
    inputActions: VelsaTroInputScreenActions
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 2.dp)
    ) {
        // The same isEmptyOrZero test also drives the placeholder text and its colour in the
        // field, so the field and this section switch together.
        if (rawAmount.isEmptyOrZero()) {
            when (recentlyPaymentUiState) {
                // Idle draws nothing, and the section collapses to its 2dp bottom padding.
                DutchPayState.Idle -> {
                }

                // Loading shows the title and a fixed row of placeholder tiles.
                DutchPayState.Loading -> VelsaTroRecentlyPaymentLoadingUi()

                // Failed adds a tappable retry control that calls the input actions.
                DutchPayState.Failed -> VelsaTroRecentlyPaymentFailureUi(globalActions, inputActions)

                // Empty is shown with the title, the retry label with a spinner, and placeholder
                // tiles, and nothing in it can be tapped.
                DutchPayState.Empty -> VelsaTroRecentlyPaymentReloadingUi()

                is DutchPayState.Success -> VelsaTroRecentlyPaymentListUi(
                    recentlyPayments = recentlyPaymentUiState.recentlyPaymentList
                ) { recentlyPayment ->
                    Analytics.sendScreenView(
                        if (globalActions.isAllowanceMode.invoke())
                            "Mpayapp.allowance/amount.pfms"
                        else
                            "Mpayapp.dutch/amount.pfms"
                    )
                    // The screen-view event is sent before the selected item goes to the input
                    // actions. The allowance/dutch path is decided at click time.
                    inputActions.onClickRecentlyPaymentItem.invoke(recentlyPayment)
                }
            }
        } else {
            // The button stays on screen while the amount is over the maximum, but disabled. A
            // click logs the confirm screen view and then moves on to friend selection.
            VelsaTroConfirmButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                // 최대 금액을 넘었을 때 다음 버튼을 비활성화 시킨다.
                enableAction = !isMaxAmountError,
                onActionClick = {
                    Analytics.sendScreenView(
                        if (globalActions.isAllowanceMode.invoke())
                            "Mpayapp.allowance/amount.confirm"
                        else
                            "Mpayapp.dutch/amount.confirm"
                    )
                    inputActions.onClickFriendSelection()
                }
            )
        }
    }
}

/**
 * The outer modifier and the inner BoxButton each add 20dp of horizontal padding. Inside
 * VelsaTroCenterUi the button therefore sits 40dp from each screen edge.
 */
@Composable
private fun VelsaTroConfirmButton(
    modifier: Modifier,
    enableAction: Boolean,
    onActionClick: () -> Unit
) {
    // The caller's modifier goes on this Box, so the outer padding and width apply around the
    // button's own padding.
    Box(
        modifier
    ) {
        BoxButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            size = WelriTecBoxButtonSize.EXTRA_LARGE,
            text = stringResource(id = R.string.velsatro_confirm_button),
            enabled = enableAction,
            onClick = {
                onActionClick()
            }
        )
    }
}

/**
 * Shows the recent-payment header with a warning icon at the start and a retry control at the end,
 * overlaid in one Box. Under the header it shows a fixed, non-scrolling row of ten placeholder
 * tiles. Only the retry control reacts to taps.
 */
@Composable
private fun VelsaTroRecentlyPaymentFailureUi(
    globalActions: VelsaTroGlobalScreenActions,
    inputActions: VelsaTroInputScreenActions
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The two Rows below overlap inside this Box. The first sits at the default top-start and
        // the second is aligned to CenterEnd, so a long title can run under the retry control.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Row {
                // The fixed 20dp height lets the text be centred vertically against the 16dp
                // warning icon.
                Box(modifier = Modifier.height(20.dp)) {
                    Text(
                        text = stringResource(id = R.string.velsatro_recent_payment_title),
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = payBodyTextStyle(
                            colorResource(id = R.color.velsatro_section_title),
                            FontWeight.Medium
                        )
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(
                        R.drawable.ic_velsatro_warning
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(ErrorMarkSize, ErrorMarkSize)
                        .align(Alignment.CenterVertically)
                )
            }
            // The tap handler covers only this end row, the retry label and the refresh icon, and
            // calls retryRecentlyPayment on each tap.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .noRipple {
                        inputActions.retryRecentlyPayment()
                    }
            ) {
                Box(modifier = Modifier.height(20.dp)) {
                    Text(
                        text = stringResource(id = R.string.velsatro_recent_payment_retry),
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = payBodyTextStyle(
                            colorResource(id = R.color.velsatro_section_title),
                            FontWeight.Medium
                        )
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(
                        R.drawable.ic_velsatro_refresh
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp, 20.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Scrolling is disabled because the tiles are only placeholders.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            userScrollEnabled = false,
        ) {
            // Ten tiles are always drawn. The background is applied before the padding, so the
            // tile is 42dp plus 12dp on each side by 42dp plus 10dp top and bottom: 66dp wide and
            // 62dp tall. That matches the 42dp icon height of a real item.
            items(10) {
                Box(
                    Modifier
                        .background(
                            color = colorResource(id = R.color.velsatro_recent_item_background),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .size(42.dp)
                )
            }
        }
    }
}

/**
 * Shows nothing at all for an empty list, not even the title, so a Success state with no entries
 * leaves the section empty.
 */
@Composable
private fun VelsaTroRecentlyPaymentListUi(
    recentlyPayments: List<VelsaTroRecentlyPayment>,
    onRecentPaymentClick: (VelsaTroRecentlyPayment) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        if (recentlyPayments.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .height(20.dp)
            ) {
                // Unlike the failure and reloading layouts, the 20dp inset here comes from the
                // Text's own start padding, not from a padded container.
                Text(
                    text = stringResource(id = R.string.velsatro_recent_payment_title),
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterStart),
                    style = payBodyTextStyle(
                        colorResource(id = R.color.velsatro_section_title),
                        FontWeight.Medium
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
            ) {
                // Each entry gets the same click callback, which receives that entry's payment
                // object.
                items(recentlyPayments) { recentlyPayment ->
                    VelsaTroRecentlyPaymentItem(recentlyPayment, onRecentPaymentClick)
                }
            }
        }
    }
}

/**
 * One tile shows the date, the category icon and then the title and amount, on the same rounded
 * background that the placeholder tiles use. A tap passes this tile's payment object to onClick.
 */
@Composable
private fun VelsaTroRecentlyPaymentItem(
    velsaTroRecentlyPayment: VelsaTroRecentlyPayment,
    onClick: (VelsaTroRecentlyPayment) -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.velsatro_recent_item_background),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .noRippleWithSingleClick(2000L) {
                onClick(velsaTroRecentlyPayment)
            }
    ) {
        // The date is the first element and is not shortened, so a long date leaves less room for
        // the title.
        Text(
            text = velsaTroRecentlyPayment.date,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = payBodyTextStyle(
                colorResource(id = R.color.velsatro_recent_item_title),
                FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The icon is loaded from categoryIconUrl at a fixed 42dp, so the tile keeps its size
        // while the image loads.
        AsyncImage(
            model = velsaTroRecentlyPayment.categoryIconUrl,
            contentDescription = null,
            modifier = Modifier.size(42.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The merchant row's end is linked to the amount row's start, and the amount row's start
        // to the merchant row's end. The two therefore sit side by side, title first.
        ConstraintLayout {
            val (merchantRef, amountRef) = createRefs()
            Row(
                modifier = Modifier.constrainAs(merchantRef) {
                    end.linkTo(amountRef.start)
                }
            ) {
                // The title is kept to one line and cut with an ellipsis when it doesn't fit.
                Text(
                    text = velsaTroRecentlyPayment.title,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = payBodyTextStyle(
                        colorResource(id = R.color.velsatro_recent_item_text),
                        FontWeight.Medium,
                        TextAlign.End
                    )
                )
            }
            Row(
                modifier = Modifier.constrainAs(amountRef) {
                    start.linkTo(merchantRef.end)
                }
            ) {
                // amountText is inserted into a string resource, so any currency mark or suffix
                // comes from that resource, not from the data.
                Text(
                    text = stringResource(
                        id = R.string.velsatro_recent_payment_amount,
                        velsaTroRecentlyPayment.amountText
                    ),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = payCaptionTextStyle(
                        colorResource(id = R.color.velsatro_recent_item_text),
                        FontWeight.SemiBold,
                        TextAlign.End
                    )
                )
            }
        }
    }
}

/**
 * Uses the failure-state layout without the warning icon. The end row has a spinner in place of
 * the refresh icon and no tap handler, so no retry can start from here.
 */
@Composable
private fun VelsaTroRecentlyPaymentReloadingUi() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Row {
                Box(modifier = Modifier.height(20.dp)) {
                    Text(
                        text = stringResource(id = R.string.velsatro_recent_payment_title),
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = payBodyTextStyle(
                            colorResource(id = R.color.velsatro_section_title),
                            FontWeight.Medium
                        )
                    )
                }
            }
            Row(
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Box(modifier = Modifier.height(20.dp)) {
                    Text(
                        text = stringResource(id = R.string.velsatro_recent_payment_retry),
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = payBodyTextStyle(
                            colorResource(id = R.color.velsatro_section_title),
                            FontWeight.Medium
                        )
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Sits in the spot the 20dp refresh icon takes in the failure state, so the header
                // keeps the same shape.
                LoadingIndicator(true, 20.dp)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            userScrollEnabled = false
        ) {
            items(10) {
                Box(
                    Modifier
                        .background(
                            color = colorResource(id = R.color.velsatro_recent_item_background),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .size(42.dp)
                )
            }
        }
    }
}

/**
 * The simplest of the placeholder states: the title and the ten-tile row, with no retry control.
 */
@Composable
private fun VelsaTroRecentlyPaymentLoadingUi() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .height(20.dp)
        ) {
            Text(
                text = stringResource(id = R.string.velsatro_recent_payment_title),
                modifier = Modifier
                    .padding(start = 20.dp)
                    .align(Alignment.CenterStart),
                style = payBodyTextStyle(
                    colorResource(id = R.color.velsatro_section_title),
                    FontWeight.Medium
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            userScrollEnabled = false
        ) {
            items(10) {
                Box(
                    Modifier
                        .background(
                            color = colorResource(id = R.color.velsatro_recent_item_background),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .size(42.dp)
                )
            }
        }
    }
}

/**
 * Shows the formatted amount in a read-only text field that takes no system keyboard, no touch
 * editing and no selection. The amount changes only through rawAmount from the keypad path. A
 * message appears below the field when isError is true.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
private fun VelsaTroAmountField(
    modifier: Modifier = Modifier,
    rawAmount: VelsaTroRawAmount,
    isError: Boolean,
    inputKey: Int
) {
    // Remembered so the same requester instance is both attached to the field below and used by
    // the resume effect.
    val focusRequester =
        remember {
            FocusRequester()
        }
    // ON_RESUME 이 들어올 때 금액 필드에 포커스를 요청한다.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This only works because the field below carries focusRequester(focusRequester). If that
        // modifier is removed, the request has no target.
        focusRequester.requestFocus()
    }

    // The caller's modifier (the weight) is applied first. Only a start padding is added, so the
    // right-aligned amount reaches the end edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp)
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.velsatro_amount_label),
            style = payLabelTextStyle(
                colorResource(id = R.color.velsatro_amount_text),
                FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // 시스템 키보드 입력 세션을 막는다. 금액은 화면의 키패드로만 입력된다.
        InterceptPlatformTextInput(
            interceptor = { _, _ -> awaitCancellation() }
        ) {
            // Recomputed on each composition inside the input blocker. An empty or zero amount
            // gives the placeholder string, not "0".
            val text = getFormattedAmountOrEmptyText(rawAmount)
            // 선택 영역, 텍스트 툴바, 컨텍스트 메뉴가 보이지 않도록 한다.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(Color.Transparent, Color.Transparent),
                LocalTextToolbar provides HiddenTextToolbar,
                LocalTextContextMenuToolbarProvider provides NoopTextContextMenuProvider
            ) {
                // Remembered so the field keeps one interaction source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // Gets the screen's per-press inputKey along with isError. onValueChange is empty
                // because the shown text comes only from rawAmount.
                VelsaTroWarningAnimatableTextField(
                    isError,
                    inputKey,
                    text,
                    onValueChange = {
                    },
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // 터치를 소비해서 필드를 직접 탭하여 편집할 수 없게 한다.
                            awaitPointerEventScope {
                                // The loop never ends on its own; it stops only when the
                                // pointerInput coroutine is cancelled with the modifier.
                                while (true) {
                                    // Consuming in the Initial pass marks each change before the
                                    // field's own gesture handling sees it, so taps and long
                                    // presses do not reach it.
                                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                                }
                            }
                        }
                        .focusRequester(focusRequester),
                    readOnly = true,
                    textStyle = payTextStyle32(
                        getAmountTextColor(rawAmount, isError),
                        FontWeight.Bold,
                        TextAlign.End
                    ),
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions.Default,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(Color.Transparent)
                )
            }
        }
        // The 6dp spacer and the message are added only in the error state, so the field's column
        // gets taller when the amount goes over the maximum.
        if (isError) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(id = R.string.velsatro_amount_max_exceeded),
                style = payBodyTextStyle(
                    colorResource(id = R.color.velsatro_error),
                    FontWeight.Normal
                )
            )
        }
    }
}

/**
 * Picks the amount colour with the empty-or-zero case first. A zero amount uses the empty colour
 * even when isError is true, and only a non-empty amount over the maximum gets the error colour.
 */
@Composable
private fun getAmountTextColor(
    rawAmount: VelsaTroRawAmount,
    isError: Boolean
): Color = colorResource(
    when {
        rawAmount.isEmptyOrZero() -> R.color.velsatro_amount_empty
        isError -> R.color.velsatro_error
        else -> R.color.velsatro_amount_text
    }
)

@Composable
private fun getFormattedAmountOrEmptyText(
    rawAmount: VelsaTroRawAmount
): String = if (rawAmount.isEmptyOrZero()) {
    // An empty or zero amount shows this placeholder string in the empty colour from
    // getAmountTextColor.
    stringResource(id = R.string.velsatro_amount_empty)
} else {
    // Any other amount is shown with the formatter's won formatting, and the field displays that
    // text exactly as returned.
    rawAmount.formatter().formatWon()
}
