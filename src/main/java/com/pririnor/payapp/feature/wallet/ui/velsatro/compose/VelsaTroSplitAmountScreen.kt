/*
 * Shows a screen for splitting a won amount among friends, with one amount row per friend whose
 * value is typed on an in-app keypad instead of the system keyboard. The screen keeps shared state
 * for which row the keypad targets, whether the keypad is open, a counter that replays row warning
 * animations and the pending scroll job. When a row gains focus, it becomes the target, the keypad
 * opens and the row is scrolled into view. Each key press is passed to the actions with that row's
 * friend. Keypad state is saved on pause and restored on resume, and the footer button either
 * closes editing or confirms the split.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import app.analytics2.Analytics
import androidx.activity.compose.BackHandler
import androidx.annotation.ColorRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui.button.BoxButton as PayLibBoxButton
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.compose.payTextStyle16 as amountTextStyle
import com.pririnor.payapp.common.compose.animateScrollToItemCenter
import com.pririnor.payapp.common.compose.captionTextStyle
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.extension.toPx as toPxInt
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletFriendProfileImage
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroSplitAmountKeyboardState
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import velsatro.VelsaTroFriend
import velsatro.VelsaTroFriendAmount
import velsatro.VelsaTroRawAmount
import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.SplitAmountScreenActions
import kotlinx.coroutines.CoroutineScope
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroKeyboardScreen as VelsaTroKeyboard
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import motion.standardEasing

@Composable
fun VelsaTroSplitAmountScreen(
    rawAmount: VelsaTroRawAmount,
    splitAmountList: List<VelsaTroFriendAmount>,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroSplitScreenActions: SplitAmountScreenActions,
) {
    // Formatted once per composition and used only in the title string.
    val rawAmountText = rawAmount.formatter().formatWon()
    // -1 means no row is targeted, so getOrNull in the keypad handler returns null and key presses
    // are ignored until a row gains focus.
    val currentIndex = remember { mutableIntStateOf(-1) }
    // Drives keypad visibility, list and footer spacing, the footer label and how Back behaves.
    val isSplitEditing = remember { mutableStateOf(false) }
    // Overwritten on every composition with whether any friend amount is empty or zero, and passed
    // to the footer to block confirmation.
    val isEnteringDone = remember { mutableStateOf(false) }
    // Holds the last scroll coroutine so that a new scroll request can cancel one that is still
    // pending.
    val scrollJob = remember { mutableStateOf<Job?>(null) }
    // Changes on every key press and reaches each row as animationTrigger, so rows replay their
    // warning animation.
    val requestCounter = remember { mutableIntStateOf(0) }
    val focusManager = LocalFocusManager.current
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Five dp in pixels, used as the bottom tolerance when checking whether a newly focused row is
    // already visible.
    val bottomPadding = 5.dp.toPxInt()

    // For example, a list where one friend has an amount of zero gives true, which disables the
    // confirm button.
    val invalidFriendsHost = splitAmountList.any { it.rawAmount.isEmptyOrZero() }
    isEnteringDone.value = invalidFriendsHost
    // Runs on every composition, so the actions always see the current editing flag.
    velsaTroSplitScreenActions.updateIsSplitAmountFocusing(isSplitEditing.value)

    // Back first leaves editing by clearing focus and hiding the keypad. Only a Back press outside
    // editing reaches the global back action.
    BackHandler(enabled = true) {
        if (isSplitEditing.value) {
            focusManager.clearFocus()
            isSplitEditing.value = false
        } else {
            velsaTroGlobalScreenActions.onClickBack()
        }
    }

    // Sends the screen's analytics event once the lifecycle reaches ON_CREATE.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        Analytics.sendLcsEvent(LcsCode.walletDutchSplit, "mywallet")
    }

    // Restores keypad visibility and the target row saved on pause. The row's LaunchedEffect then
    // focuses that row again if the keypad is visible.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        velsaTroSplitScreenActions.restoreKeyboardState().let {
            isSplitEditing.value = it.isKeyboardVisible
            currentIndex.intValue = it.currentKeyboardIdx
        }
    }

    // Saves the keypad state so that ON_RESUME can put the keypad back on the same row.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        velsaTroSplitScreenActions.saveKeyboardState(
            VelsaTroSplitAmountKeyboardState(
                isKeyboardVisible = isSplitEditing.value,
                currentKeyboardIdx = currentIndex.intValue,
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.backgroundPrimary))
            .padding(horizontal = 20.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            // Bottom padding of 76 dp or 66 dp matches the footer overlay, whose bottom strip is
            // 20 dp outside editing and 10 dp during editing.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = (if (!isSplitEditing.value) 76 else 66).dp)
                    .noRipple {
                        // Tapping an empty part of the list clears focus from the amount field.
                        focusManager.clearFocus()
                    },
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 40.dp),
            ) {
                // The header takes list index 0, so friend row n sits at list index n + 1, which
                // is why both scroll calls add 1.
                item(key = "header") {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(
                            R.string.velsaTroSplitAmountTitle,
                            rawAmountText,
                            splitAmountList.size,
                        ),
                        style = titleTextStyle(
                            colorResource(R.color.textPrimary),
                            FontWeight.SemiBold,
                            TextAlign.Start,
                        ),
                    )
                    Spacer(modifier = Modifier.height(31.dp))
                }

                // Rows are keyed by friendId, so remembered row state stays with its friend when
                // the list changes. LazyColumn requires these keys to be unique.
                itemsIndexed(
                    items = splitAmountList,
                    key = { _, item -> item.friend.friendId }
                ) { index, item ->
                    VelsaTroFriendItem(
                        index = index,
                        isKeyboardVisible = isSplitEditing.value,
                        animationTrigger = requestCounter.intValue,
                        currentKeyboardIdx = currentIndex.intValue,
                        velsaTroFriendAmount = item,
                        onFocusChanged = { targetIndex, isFocused ->
                            if (isFocused) {
                                // Only gaining focus is handled here. Losing focus changes neither
                                // the target nor the keypad.
                                currentIndex.intValue = targetIndex
                                isSplitEditing.value = true
                                scrollJob.value?.cancel()
                                // The 300 ms delay matches the keypad's 300 ms expand animation,
                                // so visibility is measured after the list has shrunk. For
                                // example, friend row 2 scrolls to list item 3.
                                scrollJob.value = scrollToItem(
                                    coroutineScope,
                                    lazyListState,
                                    targetIndex + 1,
                                    bottomPadding,
                                    300L,
                                )
                            }
                        },
                        onSplitAmountChanged = { friend ->
                            velsaTroSplitScreenActions.onSplitAmountCleared(friend)
                        },
                    )
                }
            }

            // This overlay is aligned to the bottom of the Box, so it sits over the end of the
            // list rather than below it.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // Fades the list out above the footer button
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    colorResource(R.color.backgroundPrimary),
                                )
                            ),
                            shape = RectangleShape,
                        )
                )
                // A solid strip between the gradient and the button, so no list content shows
                // through behind the button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .background(color = colorResource(R.color.backgroundPrimary))
                )
                // Receives isEnteringDone, which holds whether any friend amount is empty or zero.
                VelsaTroFriendFooterButton(
                    isEditingMode = isSplitEditing.value,
                    invalidFriendsHost = isEnteringDone.value,
                    velsaTroSplitScreenActions = velsaTroSplitScreenActions,
                    modifier = Modifier,
                )
                // The strip is 20 dp outside editing and 10 dp during editing, the same 10 dp
                // difference used in the list padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (!isSplitEditing.value) 20.dp else 10.dp)
                        .background(color = colorResource(R.color.backgroundPrimary))
                )
            }
        }

        // Placed below the weighted Box, so opening the keypad shortens the list area instead of
        // covering it.
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(color = colorResource(R.color.backgroundPrimary))
        ) {
            // Fades in 250 ms and expands or shrinks in 300 ms, both with standardEasing.
            AnimatedVisibility(
                visible = isSplitEditing.value,
                enter = fadeIn(animationSpec = tween(250, easing = standardEasing))
                    + expandVertically(animationSpec = tween(300, easing = standardEasing)),
                exit = fadeOut(animationSpec = tween(250, easing = standardEasing))
                    + shrinkVertically(animationSpec = tween(300, easing = standardEasing)),
            ) {
                // Keys go to the friend at currentIndex. If no valid row is targeted, the key is
                // dropped before the counter or the actions are touched.
                VelsaTroKeyboard(false) { key ->
                    val friendAmount = splitAmountList.getOrNull(currentIndex.intValue)
                        ?: return@VelsaTroKeyboard
                    // The modulo keeps the counter from overflowing. For example, MAX_VALUE - 1
                    // plus 1 gives MAX_VALUE, which wraps to 0, so the value still changes on that
                    // press.
                    requestCounter.intValue = (requestCounter.intValue + 1) % Int.MAX_VALUE
                    // The friend's amount is updated through the actions, and the new
                    // splitAmountList comes back through the screen's parameters.
                    velsaTroSplitScreenActions.onSplitAmountInputted(friendAmount.friend, key)
                    scrollJob.value?.cancel()
                    // No delay is needed here because the keypad is already open. The call keeps
                    // the edited row in view after its content changes.
                    scrollJob.value = scrollToItem(coroutineScope, lazyListState, currentIndex.intValue + 1)
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Preview with an amount of "100000", the sample friend list and the default action objects.
 */
@Preview
@Composable
fun VelsaTroSplitAmountScreenPreview() {
    VelsaTroSplitAmountScreen(
        rawAmount = VelsaTroRawAmount("100000"),
        splitAmountList = VelsaTroFriendAmount.friendAmounts,
        velsaTroGlobalScreenActions = VelsaTroGlobalScreenActions.default(),
        velsaTroSplitScreenActions = SplitAmountScreenActions.default(),
    )
}

/**
 * Shows the bottom button. During editing it acts as "done" and clears focus. Otherwise it
 * validates and confirms the split.
 */
@Composable
private fun VelsaTroFriendFooterButton(
    isEditingMode: Boolean,
    invalidFriendsHost: Boolean,
    velsaTroSplitScreenActions: SplitAmountScreenActions,
    modifier: Modifier,
) {
    // Both values are read during composition, so they reflect the actions' state as of the last
    // recomposition.
    val amountIsEmpty = velsaTroSplitScreenActions.getTotalSplitAmount() == 0L
    val isHostAmountIsEmpty = velsaTroSplitScreenActions.isItOnHost()
    val focusManager = LocalFocusManager.current

    // Mirrors isEditingMode into remembered state, so the click lambda reads the value from the
    // latest composition.
    val isEditing = remember { mutableStateOf(false) }
    isEditing.value = isEditingMode

    Box(
        modifier = Modifier
            .then(modifier)
            .background(color = colorResource(R.color.backgroundPrimary))
    ) {
        // In editing mode the button is always enabled, since it only closes the keyboard. To
        // confirm, the split sum must be non-zero, not all of it on the host, and no friend amount
        // zero.
        val isEnabled = isEditing.value || (!amountIsEmpty && !isHostAmountIsEmpty && !invalidFriendsHost)

        val text = stringResource(
            if (isEditing.value) {
                R.string.velsaTroSplitEditDone
            } else {
                R.string.velsaTroSplitConfirm
            }
        )

        PayLibBoxButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 16.dp,
                    ambientColor = colorResource(R.color.buttonShadow),
                    spotColor = colorResource(R.color.buttonShadow),
                ),
            size = WelriTecBoxButtonSize.EXTRA_LARGE,
            text = text,
            enabled = isEnabled,
            onClick = {
                if (isEditing.value) {
                    // Sends the edit-confirm click event, then clears focus from the amount field.
                    Analytics.sendSimpleNClickEvent("Mpayapp.dutch/split.editconfirm")
                    focusManager.clearFocus()
                } else {
                    // The total is fetched again at click time rather than reusing amountIsEmpty's
                    // read from composition.
                    Analytics.sendSimpleNClickEvent("Mpayapp.dutch/split.confirm")
                    val myAmount = velsaTroSplitScreenActions.getTotalSplitAmount()

                    // If the split total equals the input amount, the flow moves on to message
                    // selection. Otherwise a dialog shows the differing total.
                    if (myAmount == velsaTroSplitScreenActions.getInputAmount()) {
                        velsaTroSplitScreenActions.transitMessageSelection()
                    } else {
                        velsaTroSplitScreenActions.showSplitAmountIsDifferentDialog(myAmount)
                    }
                }
            }
        )
    }
}

// Scrolls to the target item unless it is already fully visible
private fun scrollToItem(
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    targetIndex: Int,
    endOffset: Int = 0,
    delayMillis: Long = 0L,
): Job = coroutineScope.launch {
    // Only a positive delay suspends. The default of 0 scrolls check right away.
    if (delayMillis > 0L) {
        delay(delayMillis)
    }
    // A row counts as visible only if its top is at or below the viewport start and its bottom is
    // within viewportEndOffset plus endOffset. For example, with an end of 1000, endOffset 14,
    // offset 900 and size 110, the bottom is 1010, which is at most 1014, so no scroll happens.
    val isVisibleTargetIndex = lazyListState.layoutInfo.visibleItemsInfo.any {
        it.index == targetIndex &&
            it.offset >= 0 &&
            it.offset + it.size <= lazyListState.layoutInfo.viewportEndOffset + endOffset
    }
    if (!isVisibleTargetIndex) {
        // Runs only when the check fails, so rows already on screen never jump.
        lazyListState.animateScrollToItemCenter(targetIndex)
    }
}

/**
 * Draws one friend row: profile image, amount field, optional clear icon, warning line and a
 * caption. Focus on the field is what selects this row as the keypad target.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
private fun VelsaTroFriendItem(
    index: Int,
    isKeyboardVisible: Boolean,
    animationTrigger: Int,
    currentKeyboardIdx: Int,
    velsaTroFriendAmount: VelsaTroFriendAmount,
    onFocusChanged: (Int, Boolean) -> Unit,
    onSplitAmountChanged: (VelsaTroFriend) -> Unit,
) {
    // A focus requester remembered per row, used by the effect, profile tap and clear icon.
    val focusRequester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }
    // Recomputed on every composition from the current amount, so it follows every edit.
    val isFieldEmpty = remember { mutableStateOf(false) }
    isFieldEmpty.value = velsaTroFriendAmount.rawAmount.isEmptyOrZero()

    // Keyed on both values, so focus is requested again when the keypad opens or the target moves
    // to this row, including after a resume restore.
    LaunchedEffect(isKeyboardVisible, currentKeyboardIdx) {
        if (isKeyboardVisible && index == currentKeyboardIdx) {
            focusRequester.requestFocus()
        }
    }

    Row {
        VelsaTroFriendProfile(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .noRipple {
                    // Tapping the profile focuses the field, which makes this row the keypad
                    // target through onFocusChanged.
                    focusRequester.requestFocus()
                },
            velsaTroFriendAmount = velsaTroFriendAmount,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Row {
                // Keeps the system keyboard from opening; input comes from the in-app keyboard
                InterceptPlatformTextInput(
                    interceptor = remember { PlatformTextInputInterceptor { _, _ -> awaitCancellation() } }
                ) {
                    // The displayed text is always derived from the friend's amount, not from user
                    // edits in the field.
                    val amountText = velsaTroFriendAmount.rawAmount.formatter().formatWon()
                    // Makes selection handles and highlight transparent and provides
                    // HiddenTextToolbar and NoopTextContextMenuProvider in place of the toolbar
                    // and context menu.
                    CompositionLocalProvider(
                        LocalTextSelectionColors provides TextSelectionColors(
                            handleColor = Color.Transparent,
                            backgroundColor = Color.Transparent,
                        ),
                        LocalTextToolbar provides HiddenTextToolbar,
                        LocalTextContextMenuToolbarProvider provides NoopTextContextMenuProvider,
                    ) {
                        // Rebuilt from the amount on each composition, with the cursor placed one
                        // character before the end of the text.
                        val value = TextFieldValue(
                            text = amountText,
                            selection = TextRange(amountText.length - 1),
                        )
                        val interactionSource = remember { MutableInteractionSource() }
                        // Its onValueChange ignores input, so the amount changes only through the
                        // keypad and the actions.
                        WarningAnimatableTextField(
                            isWarning = isFieldEmpty.value,
                            animationTrigger = animationTrigger,
                            value = value,
                            interactionSource = interactionSource,
                            keyboardOptions = KeyboardOptions.Default,
                            keyboardActions = KeyboardActions.Default,
                            visualTransformation = VisualTransformation.None,
                            cursorBrush = SolidColor(colorResource(R.color.cursor)),
                            textStyle = amountTextStyle(
                                colorResource(getItemTextColor(velsaTroFriendAmount)),
                                FontWeight.Bold,
                                TextAlign.Start,
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .pointerInput(Unit) {
                                    // The empty long-press handler consumes long presses on the
                                    // field.
                                    detectTapGestures(onLongPress = {})
                                }
                                .weight(1f)
                                .focusRequester(focusRequester)
                                .onFocusChanged { focusState ->
                                    onFocusChanged(index, focusState.isFocused)
                                    // Local focus drives the warning line's border color.
                                    isFocused.value = focusState.isFocused
                                },
                            onValueChange = {},
                        )
                    }
                }
                // The clear icon shows only on the targeted row, only while the keypad is visible
                // and only when the amount is non-zero.
                if (!velsaTroFriendAmount.rawAmount.isEmptyOrZero() && isKeyboardVisible && index == currentKeyboardIdx) {
                    Image(
                        painter = painterResource(R.drawable.ic_amount_clear),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically)
                            .noRipple {
                                focusRequester.requestFocus()
                                // Refocuses first, so the row stays the keypad target, then clears
                                // the amount through onSplitAmountCleared.
                                onSplitAmountChanged(velsaTroFriendAmount.friend)
                            },
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // For an empty or zero amount, the error color takes precedence over focus.
            val finalBaseString = colorResource(getItemBorderColor(velsaTroFriendAmount, isFocused.value))
            // Shares animationTrigger with the text field, so both replay together on a key press.
            warningLine(
                isVisibleStrike = isFieldEmpty.value,
                animationTrigger = animationTrigger,
                strikeColor = finalBaseString,
                strikeHeight = 2.dp,
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(6.dp))
            // An empty or zero amount replaces the friend's name with the zero-amount label.
            val description = if (velsaTroFriendAmount.rawAmount.isEmptyOrZero()) {
                stringResource(R.string.velsaTroZeroAmountLabel)
            } else {
                velsaTroFriendAmount.friend.name
            }

            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = captionTextStyle(
                    colorResource(getItemLabelColor(velsaTroFriendAmount)),
                    FontWeight.Normal,
                    TextAlign.Start,
                ),
            )
        }
    }
}

/**
 * Wraps the profile image so that callers can add alignment and tap handling through the modifier.
 */
@Composable
private fun VelsaTroFriendProfile(
    modifier: Modifier,
    velsaTroFriendAmount: VelsaTroFriendAmount,
) {
    Box(
        modifier = modifier,
    ) {
        WalletFriendProfileImage(
            profileImageUrl = velsaTroFriendAmount.friend.profileImageUrl,
            contentDescription = velsaTroFriendAmount.friend.name,
        )
    }
}

// region 문자열 색깔 입히기
@ColorRes
private fun getItemTextColor(velsaTroFriendAmount: VelsaTroFriendAmount): Int {
    // Checks run in order, so an empty or zero amount shows as an error even when isModified is
    // true.
    return when {
        velsaTroFriendAmount.rawAmount.isEmptyOrZero() -> R.color.textError
        velsaTroFriendAmount.isModified -> R.color.textModified
        else -> R.color.textPrimary
    }
}

/**
 * Checks in order: error for an empty or zero amount, then the focused color, then the default.
 */
private fun getItemBorderColor(velsaTroFriendAmount: VelsaTroFriendAmount, isFieldFocused: Boolean): Int {
    return when {
        velsaTroFriendAmount.rawAmount.isEmptyOrZero() -> R.color.textError
        isFieldFocused -> R.color.borderFocused
        else -> R.color.borderDefault
    }
}

@ColorRes
private fun getItemLabelColor(velsaTroFriendAmount: VelsaTroFriendAmount): Int {
    // Only two outcomes: the error color for an empty or zero amount, otherwise the secondary text
    // color.
    return when {
        velsaTroFriendAmount.rawAmount.isEmptyOrZero() -> R.color.textError
        else -> R.color.textSecondary
    }
}
// endregion
