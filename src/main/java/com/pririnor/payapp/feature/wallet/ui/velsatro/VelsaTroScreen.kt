/*
 * Collects the view model's flows, reads the data out of each UiDataState, builds bundles of
 * action lambdas that call the view model or the two outer callbacks, and passes everything to the
 * stateless VelsaTroScreen overload. That overload draws an animated header above VelsaTroNavHost
 * inside system inset padding, with a tooltip layered over the top centre. Navigation runs one
 * way: the view model's navRouteState drives navController, which clears its back stack on every
 * route change. The preview feeds the stateless overload with sample data and default actions.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroTooltip
import velsatro.VelsaTroFriendAmount
import velsatro.VelsaTroMessage
import velsatro.VelsaTroMessageCard
import velsatro.VelsaTroRawAmount
import velsatro.VelsaTroRecentlyPayment
import velsatro.VelsaTroRecentlyPaymentState
import velsatro.VelsaTroRequestFinished
import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.SplitAmountScreenActions
import app.velsatro.VelsaTroInputScreenActions
import app.velsatro.VelsaTroRequestFinishedActions
import app.velsatro.VelsaTroSelectMessageActions
import app.velsatro.route.VelsaTroNavHost
import app.velsatro.route.VelsaTroRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Stateful entry point: the view model's flows are the only source of screen data, and the outer
 * callbacks are reached only through the action bundles built here.
 */
@Composable
fun VelsaTroScreen(
    viewModel: VelsaTroViewModel = hiltViewModel(),
    onOpenFriendSelection: () -> Unit,
    onCloseVelsaTro: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Kept in remember so the job handle survives recomposition and the pause/dispose block below
    // can cancel the most recent load.
    var payStateCollect by remember { mutableStateOf<Job?>(null) }

    val amountState by viewModel.amountState.collectAsStateWithLifecycle()
    val velsaTroState by viewModel.statusState.collectAsStateWithLifecycle()
    val navRouteState by viewModel.navRouteState.collectAsStateWithLifecycle()
    val friendAmountsState by viewModel.splitAmountListState.collectAsStateWithLifecycle()
    val messageCardsState by viewModel.messageCardErrorState.collectAsStateWithLifecycle()
    val messageState by viewModel.selectedMessageCardState.collectAsStateWithLifecycle()
    val requestFinishedState by viewModel.requestResultState.collectAsStateWithLifecycle()
    val backHeaderState by viewModel.headerModeState.collectAsStateWithLifecycle()
    val isHeaderVisible by viewModel.headerVisibleState.collectAsStateWithLifecycle()
    val toolTipState by viewModel.toolTipState.collectAsStateWithLifecycle()
    // The value read from requestKeyState is used as totalAmount; Long.MIN_VALUE in it starts the
    // recently-payment load below and makes the first request-finished action return false.
    val totalAmountState by viewModel.requestKeyState.collectAsStateWithLifecycle()

    // Each local updates whenever its flow emits, which recomposes this function and everything
    // below it.
    val amount = amountState.data
    val navState = navRouteState.data
    val friendAmounts = friendAmountsState.data
    val messageCards = messageCardsState.data
    val message = messageState.data
    val requestFinished = requestFinishedState.data
    val headerMode = backHeaderState.data
    val totalAmount = totalAmountState.data
    val isToolTipEnabled = toolTipState.data
    val navController = rememberNavController()

    // Runs on every resume and again whenever totalAmount changes. For example, with totalAmount
    // at Long.MIN_VALUE, sending the app to the background cancels the load and returning launches
    // a new one. With any other value no job is launched, and the safe call makes cancel do
    // nothing when no job was ever stored.
    LifecycleResumeEffect(totalAmount) {
        // Long.MIN_VALUE means there is no amount yet
        if (totalAmount == Long.MIN_VALUE) {
            // The launch uses the composition's scope, and the job is stored so the block passed
            // to onPauseOrDispose can cancel it; this call passes no isRetry, unlike the input
            // screen's retry action.
            payStateCollect = coroutineScope.launch {
                viewModel.updateRecentlyPaymentList()
            }
        }
        onPauseOrDispose { payStateCollect?.cancel() }
    }

    // Runs on every recomposition of this function, not once per screen entry.
    Logger.debug("VelsaTroScreen: ${navState.description}, $isToolTipEnabled, $viewModel")

    // Keyed on navState, so a navigation happens only when the route changes. popUpTo the graph id
    // with inclusive = true clears the whole stack, so navController only ever holds the current
    // route. The header's back button calls performBack in the view model rather than popping this
    // stack.
    LaunchedEffect(navState) {
        navController.navigate(navState.description) {
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
    }

    // True only on the RequestFinished route while the tooltip state is enabled; it becomes the
    // tooltip's visible flag, not a keyboard setting.
    val isKeyboardVisible = navState == VelsaTroRoute.RequestFinished && isToolTipEnabled

    // performBack receives both outer callbacks so the view model can choose between closing and
    // reopening friend selection. The last lambda reads isAllowanceMode each time it is called, so
    // callers never see a stale value.
    val velsaTroGlobalScreenActions = VelsaTroGlobalScreenActions(
        { onCloseVelsaTro() },
        { viewModel.performBack(onCloseVelsaTro, onOpenFriendSelection) },
        { viewModel.retryCall() },
        { viewModel.isAllowanceMode }
    )
    // The route is set to FriendList before handing off to friend selection, so back from there
    // returns to the amount input.
    val velsaTroInputScreenActions = VelsaTroInputScreenActions(
        {
            // The other input actions pass digit edits on as VelsaTroRawAmount, forward key
            // presses, retry the recent-payment list with isRetry = true, read totalAmount each
            // time they are called, and supply a fixed 2000000L as the last value.
            viewModel.clearSessionKey()
            viewModel.updateNavRoute(VelsaTroRoute.FriendList)
            onOpenFriendSelection()
        },
        { viewModel.updateAmountDigit(VelsaTroRawAmount(it.amountText)) },
        { key -> viewModel.pressAmount(key) },
        { viewModel.updateRecentlyPaymentList(isRetry = true) },
        { viewModel.totalAmount },
        { 2000000L }
    )
    // totalAmount, isSplitAmountBalanced and keyboardState are wrapped in lambdas, so the split
    // screen reads the view model's current values on each call instead of values captured at
    // composition.
    val splitAmountScreenActions = SplitAmountScreenActions(
        { friend, key -> viewModel.updateSplitAmount(friend, key) },
        { viewModel.recalculateSplitAmount() },
        { viewModel.clearSplitAmount(it) },
        { viewModel.sumSplitAmounts() },
        { viewModel.totalAmount },
        { viewModel.isSplitAmountBalanced },
        { viewModel.loadVelsaTroMessageCardList() },
        { viewModel.showSplitAmountIsDifferentDialog(it) },
        { viewModel.updateIsSplitAmountFocusing(it) },
        { viewModel.saveSplitAmountKeyboardState(it) },
        { viewModel.keyboardState }
    )
    // The last action calls requestVelsaTro, and the second action lets the message screen toggle
    // the header through the view model.
    val velsaTroSelectMessageActions = VelsaTroSelectMessageActions(
        { viewModel.selectMessage(it) },
        { viewModel.isVisibleHeader(it) },
        { viewModel.customizeMessage(it) },
        { viewModel.requestVelsaTro() }
    )

    // velsaTroState is the only state passed unwrapped here via .data. The request-finished
    // actions are built inline: the first reports whether totalAmount has been set, and the share
    // action starts the intent from generateShareIntent with the composition's context.
    VelsaTroScreen(
        navController = navController,
        isHeaderVisible = isHeaderVisible,
        isKeyboardVisible = isKeyboardVisible,
        backHeaderState = headerMode,
        amount = amount,
        velsaTroState = velsaTroState.data,
        friendAmounts = friendAmounts,
        messageCards = messageCards,
        message = message,
        requestFinished = requestFinished,
        velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
        velsaTroInputScreenActions = velsaTroInputScreenActions,
        splitAmountScreenActions = splitAmountScreenActions,
        velsaTroSelectMessageActions = velsaTroSelectMessageActions,
        velsaTroRequestFinishedActions = VelsaTroRequestFinishedActions(
            { totalAmount != Long.MIN_VALUE },
            { shareLinkUrl -> context.startActivity(viewModel.generateShareIntent(shareLinkUrl)) },
            { viewModel.showEndDialog() },
            { talkTalkLink -> viewModel.openTalkTalk(talkTalkLink) },
            { viewModel.playToolTip() },
            { viewModel.stopToolTip() }
        )
    )
}

/**
 * Fixed 56dp bar: BACK_BUTTON puts the back icon at the start and calls onClickBack, while
 * CLOSE_BUTTON puts the close icon at the end and calls onCloseVelsaTro.
 */
@Composable
fun VelsaTroHeader(
    headerMode: VelsaTroHeaderMode,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions
) {
    // Logged on each recomposition, including every header mode change.
    Logger.debug("updateHeaderMode: $headerMode")
    Box(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.headerBackground))
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        when (headerMode) {
            VelsaTroHeaderMode.BACK_BUTTON -> {
                Image(
                    painter = painterResource(R.drawable.back_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .noRipple { velsaTroGlobalScreenActions.onClickBack() }
                )
            }

            VelsaTroHeaderMode.CLOSE_BUTTON -> {
                Image(
                    painter = painterResource(R.drawable.close_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                        .noRipple { velsaTroGlobalScreenActions.onCloseVelsaTro() }
                )
            }
        }
    }
}

/**
 * All actions are defaults, so taps in the preview reach neither a view model nor the navigation
 * callbacks.
 */
@Preview
@Composable
fun VelsaTroScreenPreview() {
    VelsaTroScreen(
        navController = rememberNavController(),
        isHeaderVisible = true,
        isKeyboardVisible = false,
        backHeaderState = VelsaTroHeaderMode.BACK_BUTTON,
        amount = VelsaTroRawAmount(""),
        velsaTroState = VelsaTroRecentlyPaymentState.Success(VelsaTroRecentlyPayment.samples),
        friendAmounts = VelsaTroFriendAmount.friendAmounts,
        messageCards = VelsaTroMessageCard.cards,
        message = VelsaTroMessage.DEFAULT,
        requestFinished = VelsaTroRequestFinished.sample,
        velsaTroGlobalScreenActions = VelsaTroGlobalScreenActions.default(),
        velsaTroInputScreenActions = VelsaTroInputScreenActions.defaults,
        splitAmountScreenActions = SplitAmountScreenActions.default(),
        velsaTroSelectMessageActions = VelsaTroSelectMessageActions.defaults,
        velsaTroRequestFinishedActions = VelsaTroRequestFinishedActions.defaults
    )
}

/**
 * Takes only plain values and action bundles, with no view model, so the preview can render it.
 * Inside the Box, insets are applied for status bars, navigation bars, the IME and the display
 * cutout, so the content shrinks when the keyboard opens.
 */
@Composable
fun VelsaTroScreen(
    navController: NavHostController,
    isHeaderVisible: Boolean,
    isKeyboardVisible: Boolean,
    backHeaderState: VelsaTroHeaderMode,
    amount: VelsaTroRawAmount,
    velsaTroState: VelsaTroRecentlyPaymentState,
    friendAmounts: List<VelsaTroFriendAmount>,
    messageCards: List<VelsaTroMessageCard>,
    message: VelsaTroMessage,
    requestFinished: VelsaTroRequestFinished,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroInputScreenActions: VelsaTroInputScreenActions,
    splitAmountScreenActions: SplitAmountScreenActions,
    velsaTroSelectMessageActions: VelsaTroSelectMessageActions,
    velsaTroRequestFinishedActions: VelsaTroRequestFinishedActions
) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .windowInsetsPadding(WindowInsets.displayCutout)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Enter and exit each run fade and size animations together over 250ms, so the nav
            // host slides up or down as the header collapses or expands.
            AnimatedVisibility(
                visible = isHeaderVisible,
                enter = fadeIn(tween(250)) + expandVertically(tween(250)),
                exit = fadeOut(tween(250)) + shrinkVertically(tween(250))
            ) {
                VelsaTroHeader(
                    headerMode = backHeaderState,
                    velsaTroGlobalScreenActions = velsaTroGlobalScreenActions
                )
            }
            // Arguments are positional, so their order must match VelsaTroNavHost's parameter
            // list.
            VelsaTroNavHost(
                navController,
                amount,
                velsaTroState,
                friendAmounts,
                messageCards,
                message,
                requestFinished,
                velsaTroGlobalScreenActions,
                velsaTroInputScreenActions,
                splitAmountScreenActions,
                velsaTroSelectMessageActions,
                velsaTroRequestFinishedActions
            )
        }
        // Placed after the Column in the Box, so it is drawn over both the header and the nav
        // host. When its animation ends or is cancelled, it calls stopToolTip.
        VelsaTroTooltip(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = isKeyboardVisible,
            onAnimationEndOrCanceled = { velsaTroRequestFinishedActions.stopToolTip() }
        )
    }
}
