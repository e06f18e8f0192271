/*
 * Shows a message-picking screen: a horizontal row of message cards above an editable message
 * field, a looping animation (or a still image when the animation fails to load) and a footer
 * button. The card row and its selection come from the caller, and card taps go back out through
 * onClickMessageItem; the screen only scrolls the row to keep the current card centred. The
 * `isKeyboardVisible` state tracks whether the field has focus and controls the title, the chip,
 * read-only mode, the footer label and the image anchor. Every exit from editing goes through
 * clearing focus, and the field's focus-loss handler then submits the typed text through
 * customizeMessage.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.VelsaTroSelectMessageActions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui.button.BoxButton as PayLibBoxButton
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import design.LoadingIndicator
import com.pririnor.payapp.common.compose.animateScrollToItemCenter
import com.pririnor.payapp.common.compose.bodyTextStyle as cardTextStyle
import com.pririnor.payapp.common.compose.bodySmallTextStyle as chipTextStyle
import com.pririnor.payapp.common.compose.titleTextStyle as inputTextStyle
import com.pririnor.payapp.common.extension.conditional
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.extension.pxToDp
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroStillImage
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.analytics2.Analytics as LcsLogger
import velsatro.VelsaTroMessage
import velsatro.VelsaTroMessageCard

@Composable
internal fun VelsaTroSelectMessageScreen(
    currentMessage: VelsaTroMessage,
    messageCardList: List<VelsaTroMessageCard>,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroSelectMessageActions: VelsaTroSelectMessageActions,
) {
    // Runs once when the lifecycle reaches ON_CREATE. It logs an event whose code depends on
    // isAllowanceMode, so each mode is counted separately.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        LcsLogger.sendLcsEvent(
            if (velsaTroGlobalScreenActions.isAllowanceMode())
                LcsCode.walletAllowanceMessage
            else
                LcsCode.walletDutchMessage,
            "mywallet",
        )
    }
    // `scrollState` drives the vertical scroll of the message area, and the scroll-watching effect
    // below reads it to end editing. `focusRequester` lets the chip focus the field, and the focus
    // manager clears focus to leave editing.
    val scrollState = rememberScrollState()
    val focusRequester: FocusRequester = remember { FocusRequester() }
    val localFocusManager: FocusManager = LocalFocusManager.current

    val lazyListState = rememberLazyListState()

    // The result is kept as well as delegated, because `isFailure` decides later between the
    // animation and the still-image fallback. While loading, the delegated composition is null.
    val lottieResult = rememberLottieComposition(
        LottieCompositionSpec.Url(currentMessage.lottieUrl),
    )
    val lottieComposition by lottieResult
    // Starts empty with the cursor at 0, so the placeholder shows the current message until the
    // effect below fills in customised text.
    var textFieldState by remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    // Height in pixels of the message area. It stays 0 until the first measure and then feeds the
    // content's minimum height.
    var fieldHeight by remember { mutableIntStateOf(0) }
    // Mirrors the field's focus rather than the real keyboard. The chip sets it to true before
    // requesting focus, so the field is no longer read-only when focus arrives.
    val isKeyboardVisible = remember { mutableStateOf(false) }
    // Stays true until the message area is first measured. Until then, the animation and the
    // button spacer are left out so they are never laid out against a zero minimum height.
    val isFieldHeightComputing = remember { mutableStateOf(true) }

    // Runs on every recomposition of this screen, not only when the flag changes. It passes true
    // while not editing.
    velsaTroSelectMessageActions.onEditMode(!isKeyboardVisible.value)

    // Keyed on the message id, so the field resets only when a different message is selected. A
    // customised message such as "Thanks" becomes the text with TextRange(6), which puts the
    // cursor at the end. Otherwise the field empties and shows the placeholder.
    LaunchedEffect(currentMessage.id) {
        textFieldState = when (currentMessage.isCustomized) {
            true -> TextFieldValue(currentMessage.message, TextRange(currentMessage.message.length))
            false -> TextFieldValue("", TextRange(0))
        }
    }

    // Clears the focus when the content is scrolled while editing
    LaunchedEffect(scrollState.isScrollInProgress) {
        // Only a scroll that starts while editing counts. It also needs the last scroll to be
        // forward, or to be not backward. Clearing focus fires the field's focus-loss handler,
        // which saves the text, and the same edit-confirm event as the footer is logged.
        if (isKeyboardVisible.value && scrollState.isScrollInProgress && (scrollState.lastScrolledForward || !scrollState.lastScrolledBackward)) {
            LcsLogger.sendSimpleNClickEvent(
                if (velsaTroGlobalScreenActions.isAllowanceMode())
                    "Mpayapp.allowance/message.editconfirm"
                else
                    "Mpayapp.dutch/message.editconfirm"
            )
            localFocusManager.clearFocus()
        }
    }

    // Keyed on the whole message, so this re-runs whenever any property changes, not just the id.
    // `indexOfFirst` gives -1 when the message has no card, and `maxOf` turns that into 0, the
    // first card.
    LaunchedEffect(currentMessage) {
        val selectedIndex = messageCardList.indexOfFirst { it.id == currentMessage.id }
        lazyListState.animateScrollToItemCenter(maxOf(0, selectedIndex))
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Hides the title while editing, with a 250 ms fade plus a vertical collapse, which gives
        // the field more room.
        AnimatedVisibility(
            visible = !isKeyboardVisible.value,
            enter = fadeIn(tween(250)) + expandVertically(tween(250)),
            exit = fadeOut(tween(250)) + shrinkVertically(tween(250)),
        ) {
            Text(text = stringResource(R.string.strBottomsheetVelsatroMessageTitle))
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) {
            // The list is composed lazily. Each card works out its own highlight by comparing ids,
            // and a tap only forwards the card to the actions.
            items(messageCardList) { messageCard ->
                VelsaTroMessageCardItem(
                    currentMessage = currentMessage,
                    messageCard = messageCard,
                ) {
                    velsaTroSelectMessageActions.onClickMessageItem(messageCard)
                }
            }
        }
        // `SectionSpacing` is a plain Int turned into 24.dp here.
        Spacer(modifier = Modifier.height(SectionSpacing.dp))
        val dividerColor = colorResource(R.color.divider)
        // Draws a 1 dp rule along the top edge of a 1 dp-high canvas, spanning the full width.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        ) {
            drawLine(
                color = dividerColor,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 1.dp.toPx(),
            )
        }
        // Takes all height left below the divider and records it. The first measure also sets
        // `isFieldHeightComputing` to false, which lets the image and spacer compose.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.messageAreaBackground))
                // The measured height lets the scrolling content fill at least the visible area
                .onSizeChanged { size ->
                    isFieldHeightComputing.value = false
                    fieldHeight = size.height
                },
        ) {
            // Using the measured height as the minimum lets the spacer linked to `parent.bottom`
            // sit at the visible bottom when the content is short. Taller content scrolls instead.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = fieldHeight.pxToDp())
                    .verticalScroll(scrollState),
            ) {
                // The `inputChip` ref is only placed while not editing, which is why the image
                // switches its top anchor.
                val (topSpace, messageField, fieldBottomSpace, inputChip, messageImage, buttonSpace) = createRefs()

                Spacer(
                    modifier = Modifier
                        .height(40.dp)
                        .constrainAs(topSpace) {
                            top.linkTo(parent.top)
                        }
                )
                // The field is read-only whenever the flag is false, so a tap on the text alone
                // does not start editing. Focus loss sends the current text to customizeMessage.
                // Scrolling, the Back key and the footer all end editing this way.
                BasicTextField(
                    value = textFieldState,
                    onValueChange = {
                        textFieldState = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            isKeyboardVisible.value = focusState.isFocused
                            if (!focusState.isFocused) {
                                velsaTroSelectMessageActions.customizeMessage(textFieldState.text)
                            }
                        }
                        .onPreviewKeyEvent { keyEvent ->
                            if (keyEvent.key == Key.Back) {
                                localFocusManager.clearFocus()
                                true
                            } else {
                                false
                            }
                        }
                        .constrainAs(messageField) {
                            top.linkTo(topSpace.bottom)
                        },
                    readOnly = !isKeyboardVisible.value,
                    textStyle = inputTextStyle(
                        colorResource(R.color.textPrimary),
                        FontWeight.W600,
                        textAlign = TextAlign.Center,
                    ),
                    cursorBrush = SolidColor(colorResource(R.color.textCursor)),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The current message shows as a placeholder only when not editing and
                            // the typed text is empty. The inner field is still drawn beneath it
                            // so layout and cursor stay in place.
                            if (!isKeyboardVisible.value && textFieldState.text.isEmpty()) {
                                Text(text = currentMessage.message)
                            }
                            innerTextField()
                        }
                    },
                )
                Spacer(
                    modifier = Modifier
                        .height(14.dp)
                        .constrainAs(fieldBottomSpace) {
                            top.linkTo(messageField.bottom)
                        }
                )
                // The chip is the only control shown here that starts editing. It is removed while
                // editing, which frees its space.
                if (!isKeyboardVisible.value) {
                    Text(
                        text = stringResource(R.string.strBottomsheetVelsatroMessage),
                        modifier = Modifier
                            .background(
                                colorResource(R.color.messageInputChipBackground),
                                RoundedCornerShape(18.dp)
                            )
                            .padding(horizontal = 14.dp, vertical = 8.dp)
                            .constrainAs(inputChip) {
                                top.linkTo(fieldBottomSpace.bottom)
                                centerHorizontallyTo(parent)
                            }
                            .noRipple {
                                // Setting the flag before `requestFocus` makes the field editable
                                // before it gains focus.
                                isKeyboardVisible.value = true
                                focusRequester.requestFocus()
                            },
                        style = chipTextStyle(colorResource(R.color.textPrimary), FontWeight.W500),
                    )
                }
                // The image and the button spacer depend on the measured minimum height, so they
                // wait for the first size callback.
                if (!isFieldHeightComputing.value) {
                    // When loading fails, a still image is looked up by key. If the key maps to
                    // nothing, a loading indicator fills the slot instead.
                    if (lottieResult.isFailure) {
                        val stillImage = VelsaTroStillImage.from(currentMessage.lottieStillImageKey)
                        if (stillImage != null) {
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 30.dp)
                                    .size(320.dp, 300.dp)
                                    .constrainAs(messageImage) {
                                        // The top anchor changes with editing because `inputChip`
                                        // is not composed while the field has focus.
                                        top.linkTo(if (isKeyboardVisible.value) messageField.bottom else inputChip.bottom)
                                        bottom.linkTo(buttonSpace.top)
                                        centerHorizontallyTo(parent)
                                    }
                            ) {
                                Image(
                                    painter = painterResource(stillImage.resId),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                        } else {
                            // This Box fills the available size rather than using the fixed
                            // 320×300 dp. The indicator is centred between the anchor and the
                            // button spacer.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .constrainAs(messageImage) {
                                        top.linkTo(if (isKeyboardVisible.value) messageField.bottom else inputChip.bottom)
                                        bottom.linkTo(buttonSpace.top)
                                        centerHorizontallyTo(parent)
                                    }
                            ) {
                                LoadingIndicator(Modifier.align(Alignment.Center))
                            }
                        }
                    } else {
                        // Also taken while the composition is still loading. `Int.MAX_VALUE`
                        // iterations keep the animation looping for as long as it is shown.
                        LottieAnimation(
                            composition = lottieComposition,
                            modifier = Modifier
                                .padding(vertical = 30.dp)
                                .size(320.dp, 300.dp)
                                .constrainAs(messageImage) {
                                    top.linkTo(if (isKeyboardVisible.value) messageField.bottom else inputChip.bottom)
                                    bottom.linkTo(buttonSpace.top)
                                    centerHorizontallyTo(parent)
                                },
                            iterations = Int.MAX_VALUE,
                        )
                    }
                    // Keeps room for the footer button below the content
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                            .height(56.dp)
                            .constrainAs(buttonSpace) {
                                // The spacer matches the footer button's 56 dp plus its 20 dp
                                // margins and is pinned to the bottom. The image's bottom links to
                                // it, so the overlaid button does not cover the image.
                                bottom.linkTo(parent.bottom)
                            }
                    )
                }
            }
            // Drawn after the ConstraintLayout, so it overlays the bottom of the Box and stays
            // fixed while the content scrolls. The `isAllowance` parameter receives the editing
            // flag, not the allowance mode.
            VelsaTroMessageCardFooterButton(
                isAllowance = isKeyboardVisible.value,
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                velsaTroSelectMessageActions = velsaTroSelectMessageActions,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * The label and action both depend on the flag. While editing, the button logs edit-confirm and
 * clears focus, and the field's focus-loss handler then saves the text. Otherwise it logs confirm
 * and calls requestVelsaTro.
 */
@Composable
private fun VelsaTroMessageCardFooterButton(
    isAllowance: Boolean,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroSelectMessageActions: VelsaTroSelectMessageActions,
    modifier: Modifier,
) {
    var isEditing by remember { mutableStateOf(false) }

    // Overwritten on every composition with the passed flag, so the remembered state always
    // follows the parameter. The click lambda reads it at tap time.
    isEditing = isAllowance

    val buttonName =
        if (isEditing) stringResource(R.string.strBottomsheetVelsatroMessageConfirmButton)
        else stringResource(R.string.strBottomsheetVelsatroComplete)

    val localFocusManager: FocusManager = LocalFocusManager.current

    Box(modifier = modifier) {
        PayLibBoxButton(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 16.dp,
                    ambientColor = colorResource(R.color.footerButtonShadow),
                    spotColor = colorResource(R.color.footerButtonShadow),
                ),
            text = buttonName,
            size = WelriTecBoxButtonSize.EXTRA_LARGE,
        ) {
            if (isEditing) {
                LcsLogger.sendSimpleNClickEvent(
                    if (velsaTroGlobalScreenActions.isAllowanceMode())
                        "Mpayapp.allowance/message.editconfirm"
                    else
                        "Mpayapp.dutch/message.editconfirm"
                )
                localFocusManager.clearFocus()
            } else {
                LcsLogger.sendSimpleNClickEvent(
                    if (velsaTroGlobalScreenActions.isAllowanceMode())
                        "Mpayapp.allowance/message.confirm"
                    else
                        "Mpayapp.dutch/message.confirm"
                )
                velsaTroSelectMessageActions.requestVelsaTro()
            }
        }
    }
}

/**
 * Draws one card. A card counts as selected when its id equals the current message id, which gives
 * it a 2 dp border and W700 text. Other cards get no border and W600 text.
 */
@Composable
private fun VelsaTroMessageCardItem(
    currentMessage: VelsaTroMessage,
    messageCard: VelsaTroMessageCard,
    onClick: () -> Unit,
) {
    // `conditional` applies the border lambda only for the selected card and otherwise returns the
    // modifier unchanged. The border comes before the background and padding, so it wraps the
    // whole rounded card.
    Row(modifier = Modifier
        .conditional(
            currentMessage.id == messageCard.id,
            {
                border(
                    2.dp,
                    colorResource(R.color.messageCardSelectedBorder),
                    RoundedCornerShape(6.dp)
                )
            },
            { this }
        )
        .background(colorResource(R.color.messageCardBackground), shape = RoundedCornerShape(6.dp))
        .padding(horizontal = 16.dp, vertical = 13.dp)
        .noRipple { onClick() }
    ) {
        // An 18 dp thumbnail loaded from the card's URL, followed by a 5 dp gap before the label.
        AsyncImage(
            model = messageCard.thumbnailUrl,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = messageCard.label,
            style = cardTextStyle(
                colorResource(R.color.textPrimary),
                if (currentMessage.id == messageCard.id) FontWeight.W700 else FontWeight.W600
            )
        )
    }
}

/**
 * Used as 24 dp between the card row and the divider.
 */
const val SectionSpacing = 24

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun VelsaTroSelectMessageScreenPreview() {
    // Renders the screen with the default message, the built-in cards and default actions.
    VelsaTroSelectMessageScreen(
        currentMessage = VelsaTroMessage.DEFAULT,
        messageCardList = VelsaTroMessageCard.cards,
        velsaTroGlobalScreenActions = VelsaTroGlobalScreenActions.default(),
        velsaTroSelectMessageActions = VelsaTroSelectMessageActions.defaults,
    )
}
