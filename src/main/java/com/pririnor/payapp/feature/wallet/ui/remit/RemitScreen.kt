/*
 * Builds the remittance card of the wallet screen, which holds a received-remittance list and a
 * requested list whose states arrive from RemitViewModel. The stateful RemitScreen collects the
 * view model's flows and wraps view-model calls into a RemitAction. The stateless RemitScreen uses
 * the two list states to choose a whole-card error or reloading view, or the partial layout that
 * shows each list in its own section. User events pass back through RemitAction to small top-level
 * helpers, which send analytics events and call the view model. A border-animation flag in the
 * view model controls whether the gradient border plays; finishing the animation, retries and
 * resume refreshes all set it.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import host.AuthHost as BaseActivity
import app.analytics2.Analytics as NClick
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.common.compose.AnimatedGradientBorder
import com.pririnor.payapp.common.compose.ErrorContent
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.captionTextStyle
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.payapp.common.extension.conditional
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.extension.formatLong as toMoneyFormat
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletThumbnailImage
import velsatro.VelsaTroReceived
import velsatro.VelsaTroReceivedInfo
import velsatro.VelsaTroRequested
import velsatro.VelsaTroRequestedInfo
import logging.Logger

/**
 * Stateful entry point. The view model comes from Hilt, and its flows are collected with lifecycle
 * awareness, so collection stops while the screen is below STARTED.
 */
@Composable
fun RemitScreen(
    viewModel: RemitViewModel = hiltViewModel(),
) {
    val remitListState by viewModel.remitListState.collectAsStateWithLifecycle()
    val isBorderAnimationPlayed by viewModel.borderAnimationPlayed.collectAsStateWithLifecycle()
    // Kept as a State rather than delegated, because the resume callback must read the current
    // value when it runs, not a value captured during composition.
    val needsRefreshOnResumeState = viewModel.refreshRequested.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, but onResumeRefresh only acts when the view model has flagged that
    // a refresh is needed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onResumeRefresh(viewModel, needsRefreshOnResumeState)
    }

    // Keyed on Unit, so each subscription starts once when this composable enters composition and
    // is cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.subscribeUpdateEvents()
    }

    LaunchedEffect(Unit) {
        viewModel.subscribeRefreshEvent()
    }

    // Every RemitAction lambda forwards to a top-level helper that takes the view model, so the
    // stateless overload and the previews never touch RemitViewModel directly.
    RemitScreen(
        isBorderAnimationPlayed = isBorderAnimationPlayed,
        requestedListState = remitListState.data.requestedListUiState,
        receivedListState = remitListState.data.receivedListUiState,
        action =
            RemitAction(
                onRetryAll = { onRetryAll(viewModel) },
                onRetryRequestedList = { onRequestedListRefresh(viewModel) },
                onRetryReceivedList = { onReceivedListRefresh(viewModel) },
                openRemitReceivedList = { reloadCurrentUrl(viewModel) },
                openInAppBrowser = { url -> openUrl(viewModel, url) },
                updateBorderAnimationPlayed = { updateFlag(viewModel, it) },
            ),
    )
}

/**
 * Chooses between a whole-card state and the partial layout. If both states report the same label,
 * or the received list loaded empty, the requested state decides the card. Example: requested
 * NetworkError with received Success(empty) gives RemitScreenGlobalNetworkError. Example: both
 * Success(empty) reach the final else, and RemitScreenPartialState then returns without drawing
 * anything.
 */
@Composable
fun RemitScreen(
    isBorderAnimationPlayed: Boolean,
    requestedListState: RequestedListUiState,
    receivedListState: ReceivedListUiState,
    action: RemitAction,
) {
    if (
        requestedListState.label == receivedListState.label ||
        (receivedListState is ReceivedListUiState.Success && receivedListState.data.readReceivedList().isEmpty())
    ) {
        when (requestedListState) {
            // While the deciding list is in its first Loading state the card is not drawn at all;
            // the global reloading card is used only for Reloading.
            RequestedListUiState.Loading -> {
                // Nothing
            }

            RequestedListUiState.Reloading -> {
                // Every global variant still receives receivedListState, because the title row
                // uses it to decide whether to show the arrow and accept taps.
                RemitScreenGlobalReloading(receivedListState, action)
            }

            RequestedListUiState.ApiError -> {
                RemitScreenGlobalApiError(receivedListState, action)
            }

            RequestedListUiState.NetworkError -> {
                RemitScreenGlobalNetworkError(receivedListState, action)
            }

            else -> {
                // Reached for Success of the deciding list. A successful list with items still
                // needs the per-list sections.
                RemitScreenPartialState(
                    isBorderAnimationPlayed,
                    requestedListState,
                    receivedListState,
                    action,
                )
            }
        }
    } else if (requestedListState is RequestedListUiState.Success && requestedListState.data.readRequestedList().isEmpty()) {
        // Mirror of the branch above, used when the requested list loaded empty: the received
        // list's state now decides between the global and partial views.
        when (receivedListState) {
            ReceivedListUiState.Loading -> {
                // Nothing
            }

            ReceivedListUiState.Reloading -> {
                RemitScreenGlobalReloading(receivedListState, action)
            }

            ReceivedListUiState.ApiError -> {
                RemitScreenGlobalApiError(receivedListState, action)
            }

            ReceivedListUiState.NetworkError -> {
                RemitScreenGlobalNetworkError(receivedListState, action)
            }

            else -> {
                RemitScreenPartialState(
                    isBorderAnimationPlayed,
                    requestedListState,
                    receivedListState,
                    action,
                )
            }
        }
    } else {
        // Both lists have content or differ in state, so each list's state is shown in its own
        // section.
        RemitScreenPartialState(
            isBorderAnimationPlayed = isBorderAnimationPlayed,
            requestedListState = requestedListState,
            receivedListState = receivedListState,
            action = action,
        )
    }
}

/**
 * Preview with both lists successful and the border already played, so no gradient border overlay
 * is drawn.
 */
@Preview(showBackground = true)
@Composable
fun RemitScreenPreview() {
    RemitScreen(
        isBorderAnimationPlayed = true,
        requestedListState = RequestedListUiState.Success(VelsaTroRequested.SAMPLE),
        receivedListState = ReceivedListUiState.Success(VelsaTroReceived.SAMPLE),
        action = RemitAction.DEFAULT,
    )
}

/**
 * Inline error for one list inside the partial layout. It passes 0 as the subtitle label, where
 * the global variant passes a subtitle string resource.
 */
@Composable
fun VelsaTroPartialApiError(
    modifier: Modifier,
    onRetry: () -> Unit,
) {
    ErrorContent(
        modifier = modifier,
        lottieRaw = R.raw.filled_alert_error,
        titleTextRes = R.string.txt_remit_api_error_title,
        subTitleLabel = 0,
        buttonLabelId = R.string.txt_retry,
        onTryAgainClicked = onRetry,
    )
}

/**
 * Network-error counterpart of VelsaTroPartialApiError, used inside a single list section.
 */
@Composable
fun VelsaTroPartialNetworkError(
    modifier: Modifier,
    onRetry: () -> Unit,
) {
    ErrorContent(
        modifier = modifier,
        lottieRaw = R.raw.filled_connection_error,
        titleTextRes = R.string.txt_remit_network_error_title,
        subTitleLabel = 0,
        buttonLabelId = R.string.txt_retry,
        onTryAgainClicked = onRetry,
    )
}

/**
 * Title row shared by the global and partial cards. The arrow and the tap handler are present
 * unless the received list loaded empty, so during loading or an error the title stays tappable.
 */
@Composable
fun RemitScreenTitle(
    action: RemitAction,
    state: ReceivedListUiState,
) {
    val isReceivedListEmpty = state is ReceivedListUiState.Success && state.data.readReceivedList().isEmpty()
    val arrowVisible = !isReceivedListEmpty

    // conditional attaches the tap only when arrowVisible is true. The tap calls
    // openRemitReceivedList, which opens the view model's remit list URL.
    Row(
        modifier =
            Modifier
                .padding(start = 18.dp)
                .conditional(
                    condition = arrowVisible,
                    ifTrue = { noRipple { action.openRemitReceivedList() } },
                ),
    ) {
        Text(
            text = stringResource(R.string.txt_remit_message_remit_list),
            style = titleTextStyle(colorResource(R.color.text_primary), FontWeight.W700),
        )

        if (!isReceivedListEmpty) {
            Spacer(modifier = Modifier.width(4.dp))

            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(
                            width = 7.dp,
                            height = 12.dp,
                        ).align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorResource(R.color.text_primary)),
            )
        }
    }
}

/**
 * True only when both lists are Success and empty. Loading, Reloading and error states count as
 * not empty, so RemitScreenPartialState keeps drawing in those cases.
 */
fun isBothVelsaTroListsEmpty(
    velsaTroRequestedListState: RequestedListUiState,
    velsaTroReceivedListState: ReceivedListUiState,
): Boolean {
    val isRequestedListEmpty =
        velsaTroRequestedListState is RequestedListUiState.Success &&
            velsaTroRequestedListState.data.readRequestedList().isEmpty()

    val isReceivedListEmpty =
        velsaTroReceivedListState is ReceivedListUiState.Success &&
            velsaTroReceivedListState.data.readReceivedList().isEmpty()

    return isRequestedListEmpty && isReceivedListEmpty
}

/**
 * Lists the received items with 14dp gaps between them and no gap after the last item. An empty
 * list gives an empty padded column.
 */
@Composable
fun VelsaTroPartialReceivedSuccess(
    received: VelsaTroReceived,
    action: RemitAction,
) {
    val readOnlyReceivedList = received.readReceivedList()

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
    ) {
        readOnlyReceivedList.forEachIndexed { index, velsaTroReceivedInfo ->
            VelsaTroReceivedItem(velsaTroReceivedInfo, action)

            if (index != readOnlyReceivedList.lastIndex) {
                Spacer(
                    modifier = Modifier.height(14.dp),
                )
            }
        }
    }
}

/**
 * Decides whether the divider between the two sections is drawn. Each side must either have items
 * or not be Success at all. Example: received Success(empty) with requested Loading gives false,
 * because the received side is a successful empty list, so no divider is drawn.
 */
fun areVelsaTroListsVisible(
    isRequestedListSuccessAndVisible: Boolean,
    isReceivedListSuccessAndVisible: Boolean,
    velsaTroRequestedListState: RequestedListUiState,
    velsaTroReceivedListState: ReceivedListUiState,
): Boolean =
    (isRequestedListSuccessAndVisible || velsaTroRequestedListState !is RequestedListUiState.Success) &&
        (isReceivedListSuccessAndVisible || velsaTroReceivedListState !is ReceivedListUiState.Success)

/**
 * Given a fixed 170dp height so the section keeps a stable size while its list loads.
 */
@Composable
fun VelsaTroPartialReloading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.height(170.dp),
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
        ) {
            Text(
                text = stringResource(id = R.string.txt_remit_loading),
                style = titleTextStyle(colorResource(R.color.text_primary), FontWeight.W700),
            )

            Spacer(modifier = Modifier.height(16.dp))

            payAppLoadingLottieAnimation(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * Same layout rule as the received list: 14dp gaps between items, none after the last item.
 */
@Composable
fun VelsaTroPartialRequestedSuccess(
    requested: VelsaTroRequested,
) {
    val requestedInfos = requested.readRequestedList()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
    ) {
        requestedInfos.forEachIndexed { index, velsaTroRequestedInfo ->
            VelsaTroRequestedItem(velsaTroRequestedInfo)

            if (index != requestedInfos.lastIndex) {
                Spacer(
                    modifier = Modifier.height(14.dp),
                )
            }
        }
    }
}

/**
 * One received remittance: avatar with an optional badge, sender name and message on the left, and
 * a button on the right that opens the item's remit URL.
 */
@Composable
fun VelsaTroReceivedItem(
    info: VelsaTroReceivedInfo,
    action: RemitAction,
) {
    Row {
        // weight(1f) lets the sender block take all width left over after the button, so long
        // messages are ellipsized rather than pushing the button off screen.
        Row(
            modifier = Modifier.weight(1f),
        ) {
            Row {
                Box {
                    WalletThumbnailImage(info.readProfileImageUrl())

                    // The badge text is only tested for emptiness; its content is never shown, and
                    // a non-empty value just makes the badge icon appear.
                    if (info.readBadgeText().isNotEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.ic_profile_badge),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size(18.dp)
                                    .offset(x = 1.43.dp, y = 1.dp)
                                    .align(Alignment.BottomEnd),
                        )
                    }
                }

                Spacer(modifier = Modifier.width(12.dp))

                Column {
                    Box(modifier = Modifier.height(22.dp)) {
                        Text(
                            text = info.readSenderName(),
                            modifier = Modifier.align(Alignment.Center),
                            style =
                                bodyTextStyle(
                                    colorResource(R.color.text_primary),
                                    FontWeight.W700,
                                ),
                        )
                    }

                    Box(modifier = Modifier.height(20.dp)) {
                        Text(
                            text = info.readSenderMessage(),
                            modifier = Modifier.align(Alignment.Center),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style =
                                captionTextStyle(
                                    colorResource(R.color.text_secondary),
                                    FontWeight.W500,
                                ),
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        Box(
            modifier =
                Modifier
                    .background(
                        color = colorResource(R.color.remit_received_button_background),
                        shape = RoundedCornerShape(8.dp),
                    ).padding(horizontal = 12.dp, vertical = 8.dp)
                    .align(Alignment.CenterVertically),
        ) {
            // The tap handler sits on the inner 20dp box, inside the outer box's padding. It
            // passes this item's own URL to openInAppBrowser.
            Box(
                modifier =
                    Modifier
                        .height(20.dp)
                        .noRipple { action.openInAppBrowser(info.readRemitUrl()) },
            ) {
                Text(
                    text = stringResource(R.string.txt_remit_received_button),
                    modifier = Modifier.align(Alignment.Center),
                    style = captionTextStyle(colorResource(R.color.text_primary), FontWeight.W600),
                )
            }
        }
    }
}

/**
 * One requested item. Tapping the row opens its detail through the hosting activity's fragment
 * manager, and the row shows the amount, participant names and the text from readDDayString.
 */
@Composable
fun VelsaTroRequestedItem(
    info: VelsaTroRequestedInfo,
) {
    // Safe cast: if the activity is missing or is not an AuthHost, fragmentManager is null and
    // that null is passed on to showVelsaTroRequestedDetail.
    val activity = LocalActivity.current as? BaseActivity
    val fragmentManager = activity?.supportFragmentManager

    val participantList = info.readParticipants()
    val isManyParticipants = info.readManyParticipants()

    // When the many-participants flag is set, only the first two names are listed. The rest are
    // summarised by count further down.
    val readOnlyParticipantList =
        if (isManyParticipants) {
            participantList.take(2)
        } else {
            participantList
        }

    Row(
        modifier = Modifier.noRipple { showVelsaTroRequestedDetail(fragmentManager, info) },
    ) {
        // Thumbnail of the first participant that is not the current user
        WalletThumbnailImage(
            participantList.firstOrNull { !it.readIsMe() }?.readProfileImageUrl().orEmpty(),
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier.weight(1f),
        ) {
            Box(modifier = Modifier.height(22.dp)) {
                Text(
                    text = stringResource(R.string.txt_remit_requested_amount, info.readAmount().toMoneyFormat()),
                    modifier = Modifier.align(Alignment.Center),
                    style =
                        bodyTextStyle(
                            colorResource(R.color.text_primary),
                            FontWeight.W700,
                        ),
                )
            }

            Box(modifier = Modifier.height(20.dp)) {
                val participantNames = readOnlyParticipantList.joinToString(", ") { it.readDisplayName() }
                // The count covers the whole participant list minus the two shown names, whatever
                // the flag says. Example: 5 participants with the flag set gives the first two
                // names and a count of 3.
                val participantText =
                    if (isManyParticipants) {
                        stringResource(
                            R.string.txt_remit_participants_more,
                            participantNames,
                            (participantList.size - 2).toString(),
                        )
                    } else {
                        participantNames
                    }

                Text(
                    text = participantText,
                    modifier = Modifier.align(Alignment.Center),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                        captionTextStyle(
                            colorResource(R.color.text_secondary),
                            FontWeight.W500,
                        ),
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        Box(
            modifier =
                Modifier
                    .background(
                        color = colorResource(R.color.remit_requested_button_background),
                        shape = RoundedCornerShape(8.dp),
                    ).padding(horizontal = 12.dp, vertical = 8.dp)
                    .align(Alignment.CenterVertically),
        ) {
            Box(modifier = Modifier.height(20.dp)) {
                Text(
                    text = info.readDDayString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = captionTextStyle(colorResource(R.color.text_primary), FontWeight.W500),
                )
            }
        }
    }
}

/**
 * Fixed 340dp card used for whole-card error and reloading states. It shows the title and centres
 * the given content in the remaining height.
 */
@Composable
fun RemitScreenGlobalUi(
    receivedListState: ReceivedListUiState,
    action: RemitAction,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(340.dp)
                .background(
                    color = colorResource(R.color.card_background),
                    shape = RoundedCornerShape(12.dp),
                ),
    ) {
        Spacer(
            modifier = Modifier.height(20.dp),
        )
        RemitScreenTitle(
            action,
            receivedListState,
        )

        Row(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterHorizontally),
        ) {
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                content()
            }
        }
    }
}

/**
 * Partial layout: the received section, an optional divider, then the requested section. An
 * animated gradient border is drawn over the card while the border flag says it has not yet
 * played.
 */
@Composable
fun RemitScreenPartialState(
    isBorderAnimationPlayed: Boolean,
    requestedListState: RequestedListUiState,
    receivedListState: ReceivedListUiState,
    action: RemitAction,
) {
    val density = LocalDensity.current
    // Holds the measured card size in pixels. It starts at Size.Zero and is updated by
    // onSizeChanged after layout, so the border overlay is sized from the previous measurement.
    val sizeState = remember { mutableStateOf(Size.Zero) }

    val isRequestedListSuccessAndNotEmpty =
        requestedListState is RequestedListUiState.Success &&
            requestedListState.data.readRequestedList().isNotEmpty()
    val isReceivedListSuccessAndNotEmpty =
        receivedListState is ReceivedListUiState.Success &&
            receivedListState.data.readReceivedList().isNotEmpty()

    // Checked after the remember call above, so the early return does not change which remembered
    // slots are created before it.
    val isBothListsEmpty = isBothVelsaTroListsEmpty(requestedListState, receivedListState)

    if (isBothListsEmpty) {
        // 부분 로딩 & 다치페이 & 전체 에러 상태를 표시할 필요가 없으므로 본 컴포저블 함수를 스킵한다.
        return
    }

    // A Box lets the border overlay stack on top of the card column. wrapContentHeight makes the
    // measured size follow the content.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged { handleSizeChanged(sizeState, it) },
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(R.color.card_background),
                        shape = RoundedCornerShape(12.dp),
                    ).padding(vertical = 20.dp),
        ) {
            RemitScreenTitle(
                action,
                receivedListState,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Each received state maps to exactly one view. Retries for this section reload only
            // the received list.
            when (receivedListState) {
                ReceivedListUiState.ApiError -> {
                    VelsaTroPartialApiError(
                        modifier = Modifier.padding(horizontal = 2.dp),
                        onRetry = { onReceiveApiRetry(action) },
                    )
                }

                ReceivedListUiState.NetworkError -> {
                    VelsaTroPartialNetworkError(
                        modifier = Modifier.padding(horizontal = 2.dp),
                        onRetry = { onReceiveNetworkRetry(action) },
                    )
                }

                ReceivedListUiState.Loading, ReceivedListUiState.Reloading -> {
                    VelsaTroPartialReloading(modifier = Modifier.align(Alignment.CenterHorizontally))
                }

                is ReceivedListUiState.Success -> {
                    VelsaTroPartialReceivedSuccess(receivedListState.data, action)
                }
            }

            // The divider and its 20dp spacing appear only when neither side is a successful empty
            // list.
            if (
                areVelsaTroListsVisible(
                    isRequestedListSuccessAndNotEmpty,
                    isReceivedListSuccessAndNotEmpty,
                    requestedListState,
                    receivedListState,
                )
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                            .height(1.dp)
                            .background(colorResource(R.color.divider)),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Same mapping for the requested list, whose retries reload only that list through the
            // Dutch retry helpers.
            when (requestedListState) {
                RequestedListUiState.ApiError -> {
                    VelsaTroPartialApiError(
                        modifier = Modifier.padding(horizontal = 2.dp),
                        onRetry = { onDutchApiRetry(action) },
                    )
                }

                RequestedListUiState.NetworkError -> {
                    VelsaTroPartialNetworkError(
                        modifier = Modifier.padding(horizontal = 2.dp),
                        onRetry = { onDutchNetworkRetry(action) },
                    )
                }

                RequestedListUiState.Loading, RequestedListUiState.Reloading -> {
                    VelsaTroPartialReloading(modifier = Modifier.align(Alignment.CenterHorizontally))
                }

                is RequestedListUiState.Success -> {
                    VelsaTroPartialRequestedSuccess(requestedListState.data)
                }
            }
        }

        // The border plays only when it has not played yet and at least one list actually has
        // items. Errors or loading alone never trigger it.
        if (!isBorderAnimationPlayed && (isRequestedListSuccessAndNotEmpty || isReceivedListSuccessAndNotEmpty)) {
            val size = readSize(sizeState)
            // Two runs of 4000ms each. When it ends or is cancelled, onBorderAnimationFinish sets
            // the flag to true, which removes this overlay on the next recomposition.
            AnimatedGradientBorder(
                width = with(density) { size.width.toDp() },
                height = with(density) { size.height.toDp() },
                colorStopBases =
                    listOf(
                        0f to colorResource(R.color.border_gradient_edge),
                        0.3f to colorResource(R.color.border_gradient_inner_start),
                        0.5f to colorResource(R.color.border_gradient_center),
                        0.9f to colorResource(R.color.border_gradient_inner_end),
                        1f to colorResource(R.color.border_gradient_edge),
                    ),
                repeatCount = 2,
                durationMillis = 4000,
                onAnimationEndOrCanceled = { onBorderAnimationFinish(action) },
            )
        }
    }
}

/**
 * Whole-card API error. Retry sends an analytics event and reloads both lists through onRetryAll.
 */
@Composable
fun RemitScreenGlobalApiError(
    state: ReceivedListUiState,
    action: RemitAction,
) {
    RemitScreenGlobalUi(state, action) {
        ErrorContent(
            lottieRaw = R.raw.filled_alert_error,
            titleTextRes = R.string.txt_remit_api_error_title,
            subTitleLabel = R.string.txt_remit_message_api_error_sub_title,
            buttonLabelId = R.string.txt_retry,
            onTryAgainClicked = { onApiRetry(action) },
        )
    }
}

/**
 * Whole-card network error. It has the same retry path as the API error, with its own analytics
 * event.
 */
@Composable
fun RemitScreenGlobalNetworkError(
    state: ReceivedListUiState,
    action: RemitAction,
) {
    RemitScreenGlobalUi(state, action) {
        ErrorContent(
            lottieRaw = R.raw.filled_connection_error,
            titleTextRes = R.string.txt_remit_network_error_title,
            subTitleLabel = R.string.txt_remit_network_error_sub_title,
            buttonLabelId = R.string.txt_retry,
            onTryAgainClicked = { onNetworkRetry(action) },
        )
    }
}

/**
 * Whole-card reloading view: the partial reloading indicator inside the fixed-height global card.
 */
@Composable
fun RemitScreenGlobalReloading(
    state: ReceivedListUiState,
    action: RemitAction,
) {
    RemitScreenGlobalUi(state, action) {
        VelsaTroPartialReloading()
    }
}

/**
 * Reads the flag at call time, so the resume callback sees the latest collected value.
 */
fun readFlagState(state: State<Boolean>): Boolean = state.value

fun readSize(state: MutableState<Size>): Size = state.value

fun setSize(
    state: MutableState<Size>,
    size: Size,
) {
    state.value = size
}

/**
 * onSizeChanged reports whole pixels as IntSize. toSize converts them to a float Size before they
 * are stored for the border overlay.
 */
fun handleSizeChanged(
    state: MutableState<Size>,
    size: IntSize,
) {
    Logger.debug("RemitScreenPartialState - onSizeChanged: size = $size")
    setSize(state, size.toSize())
}

/**
 * Each retry helper sends its own fixed analytics event and then reloads only the affected list.
 */
fun onReceiveApiRetry(action: RemitAction) {
    NClick.sendSimpleNClickEvent("Mpayapp.youthmain/send.receiveapiretry")
    action.onRetryReceivedList()
}

fun onReceiveNetworkRetry(action: RemitAction) {
    NClick.sendSimpleNClickEvent("Mpayapp.youthmain/send.receivenetworkretry")
    action.onRetryReceivedList()
}

/**
 * The Dutch helpers serve the requested list and call onRetryRequestedList.
 */
fun onDutchApiRetry(action: RemitAction) {
    NClick.sendSimpleNClickEvent("Mpayapp.youthmain/send.dutchapiretry")
    action.onRetryRequestedList()
}

fun onDutchNetworkRetry(action: RemitAction) {
    NClick.sendSimpleNClickEvent("Mpayapp.youthmain/send.dutchnetworkretry")
    action.onRetryRequestedList()
}

/**
 * Marks the border as played so it is not drawn again until a resume refresh clears the flag.
 */
fun onBorderAnimationFinish(action: RemitAction) {
    action.updateBorderAnimationPlayed(true)
}

/**
 * Order matters. Clearing the border flag first lets the border replay after fresh data arrives.
 * Clearing the refresh request last means later resumes do nothing until a refresh is requested
 * again.
 */
fun onResumeRefresh(
    model: RemitViewModel,
    needsRefreshOnResumeState: State<Boolean>,
) {
    if (readFlagState(needsRefreshOnResumeState)) {
        model.updateBorderAnimationPlayed(false)
        model.updateAllRemitLists()
        model.clearRequestRefreshing()
    }
}

/**
 * Setting the border flag to true first keeps a user-started retry from replaying the border.
 * updateAllRemitLists gets true here, while the resume path calls it without an argument.
 */
fun onRetryAll(model: RemitViewModel) {
    model.updateBorderAnimationPlayed(true)
    model.updateAllRemitLists(true)
}

/**
 * Like onRetryAll, but only the requested list is reloaded, selected through
 * UpdatePartialListsKinds.
 */
fun onRequestedListRefresh(model: RemitViewModel) {
    model.updateBorderAnimationPlayed(true)
    model.updatePartialList(UpdatePartialListsKinds.REQUESTED)
}

fun onReceivedListRefresh(model: RemitViewModel) {
    model.updateBorderAnimationPlayed(true)
    model.updatePartialList(UpdatePartialListsKinds.RECEIVED)
}

/**
 * Opens the view model's remit list URL in the in-app browser; it is the target of the title tap.
 */
fun reloadCurrentUrl(model: RemitViewModel) {
    model.openInAppBrowser(model.getRemitListUrl())
}

fun openUrl(
    model: RemitViewModel,
    url: String,
) {
    model.openInAppBrowser(url)
}

/**
 * Forwards the value it is given to the view model. The animation-end path always passes true.
 */
fun updateFlag(
    model: RemitViewModel,
    flag: Boolean,
) {
    model.updateBorderAnimationPlayed(flag)
}

/**
 * Used by the global error card's retry. It sends an event and then reloads both lists.
 */
fun onApiRetry(action: RemitAction) {
    NClick.sendSimpleNClickEvent("Mpayapp.youthmain/send.apiretry")
    action.onRetryAll()
}

fun onNetworkRetry(action: RemitAction) {
    NClick.sendSimpleNClickEvent("Mpayapp.youthmain/send.networkretry")
    action.onRetryAll()
}
