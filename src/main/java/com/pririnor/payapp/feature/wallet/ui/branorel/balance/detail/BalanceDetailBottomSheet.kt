/*
 * Shows a bottom sheet with the wallet's total balance, a points card and a money card, and
 * optionally the number of the linked bank account. BalanceDetailBottomSheet wraps
 * BalanceDetailContent in the shared BottomSheet. The content stacks a title, a total row with a
 * refresh button, and the two cards. Each card turns WalletBalance into a
 * BalanceDetailAmountContentState through toPointState or toBalanceState, and AmountContent reads
 * that state's flags to pick the icon, unit, arrow and tap behaviour. One check, syncState is
 * InProgress, drives the total-row skeleton, the dimmed cards and the refresh button's spinning
 * flag. Click callbacks receive URL strings taken from WalletBalance.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.detail

import android.content.ClipData
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import analytics.ClickLogger
import com.pririnor.payapp.common.compose.BalanceDetailRoundSkeleton
import com.pririnor.payapp.common.compose.BottomSheet
import com.pririnor.payapp.common.compose.BottomSheetSkeleton
import com.pririnor.payapp.common.compose.CloseButton
import com.pririnor.payapp.common.compose.amountTextStyle
import com.pririnor.payapp.common.compose.labelTextStyle
import com.pririnor.payapp.common.compose.largeTextStyle
import com.pririnor.payapp.common.compose.linkTextStyle
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.branorel.getAccountDisplayText
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import velsatro.BankAccount2 as BankAccount
import velsatro.WalletBalance
import kotlinx.coroutines.launch
import refresh.BalanceDetailRefreshIconButton

/**
 * All data is hoisted: the caller owns balance and account state and reacts to the callbacks, and
 * this composable keeps no state of its own. Dismissing the sheet and tapping the close button
 * both end in onDismiss.
 */
@Composable
fun BalanceDetailBottomSheet(
    balance: UiDataState<WalletBalance>,
    connectedAccount: UiDataState<BankAccount>,
    onRefreshClick: () -> Unit,
    onPointAmountClick: (String) -> Unit,
    onMoneyAmountClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheet(
        content = {
            BalanceDetailContent(
                balance = balance,
                connectedAccount = connectedAccount,
                onRefreshClick = onRefreshClick,
                onPointAmountClick = onPointAmountClick,
                onMoneyAmountClick = onMoneyAmountClick,
                onDismiss = onDismiss,
            )
        },
        onDismiss = { onDismiss() },
    )
}

/**
 * Previews call this directly, so it renders without the BottomSheet wrapper. The spacing here
 * (40dp top padding, then gaps of 6, 20 and 14dp) matches BalanceDetailSkeleton, so swapping the
 * skeleton for real content keeps blocks in the same place.
 */
@Composable
private fun BalanceDetailContent(
    balance: UiDataState<WalletBalance>,
    connectedAccount: UiDataState<BankAccount>,
    onRefreshClick: () -> Unit,
    onPointAmountClick: (String) -> Unit,
    onMoneyAmountClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Box {
        // The close event is logged before onDismiss runs, so the log call happens even if
        // dismissal removes this content.
        CloseButton(
            onClick = {
                ClickLogger.sendClick("Mpayapp.youthmain/pointmoneydetail.close")
                onDismiss()
            },
        )
        Column(
            modifier =
                Modifier.padding(
                    top = 40.dp,
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 30.dp,
                ),
        ) {
            // Title text is a fixed string resource; it does not depend on balance data.
            TitleContent()
            Spacer(modifier = Modifier.height(6.dp))
            // The total row gets only balance and the refresh callback; account data plays no part
            // in it.
            TotalBalanceContent(
                balance = balance,
                onRefreshClick = onRefreshClick,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The inner Column groups the two cards with a 14dp gap, the same gap the skeleton
            // places between its two card blocks.
            Column {
                PointAmountContent(balance, onClick = onPointAmountClick)
                Spacer(modifier = Modifier.height(14.dp))
                MoneyAmountContent(balance, connectedAccount, onClick = onMoneyAmountClick)
            }
        }
    }
}

@Composable
private fun TitleContent() {
    Text(
        text = stringResource(id = R.string.balance_detail_title),
        style =
            labelTextStyle(
                colorResource(id = R.color.balance_detail_title_text),
                FontWeight.W500,
            ),
    )
}

/**
 * The Row's fixed 34dp height matches the skeleton's total-row block, so switching between
 * skeleton, error and amount does not change the row height.
 */
@Composable
private fun TotalBalanceContent(
    balance: UiDataState<WalletBalance>,
    onRefreshClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(34.dp),
    ) {
        // Order matters: the InProgress check comes first, so during a refresh the skeleton shows
        // even when the data says the wallet is unavailable. The unavailable branch shows an icon
        // and an error string instead of a number. Only the last branch reads totalAmountDisplay.
        // The refresh button after the if-chain appears in all three cases.
        if (balance.syncState is SyncState.InProgress) {
            BottomSheetSkeleton()
        } else if (balance.data.isWalletUnavailable) {
            Image(
                painter = painterResource(id = R.drawable.ic_balance_detail_error),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.balance_detail_total_error),
                style =
                    largeTextStyle(
                        colorResource(id = R.color.balance_detail_text),
                        FontWeight.W700,
                    ),
            )
        } else {
            // weight(1f, fill = false) lets the amount shrink and ellipsize on one line while the
            // unit Text keeps its full width. Because fill is false, a short amount takes only its
            // own width, so the unit sits right after it. On the 320dp preview a long amount is
            // cut with an ellipsis and the unit stays visible.
            Text(
                text = balance.data.totalAmountDisplay,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    largeTextStyle(
                        colorResource(id = R.color.balance_detail_text),
                        FontWeight.W700,
                    ),
            )
            Text(
                text = stringResource(id = R.string.balance_detail_amount_unit),
                style =
                    largeTextStyle(
                        colorResource(id = R.color.balance_detail_text),
                        FontWeight.W700,
                    ),
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // isRefreshing repeats the same InProgress test as the skeleton branch, so the button's
        // refreshing look and the skeleton always switch together.
        BalanceDetailRefreshIconButton(
            isRefreshing = balance.syncState is SyncState.InProgress,
            onClick = onRefreshClick,
        )
    }
}

/**
 * Maps the money side of WalletBalance to a card state. The three member-status checks run first,
 * so a banned member during bank maintenance gets AccountBanned, not BankMaintenance.
 * BANK_MAINTENANCE is then tested before the broader ApiFail check. ApiFail catches a temporarily
 * failing backend or any member status that isAvailable rejects. Only when nothing matches does
 * the card get Normal with payMoneyAmountDisplay.
 */
private fun toBalanceState(balance: WalletBalance): BalanceDetailAmountContentState {
    return if (balance.payMoneyMemberStatus
            == PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL
    ) {
        BalanceDetailAmountContentState.AccountAccessFail
    } else if (balance.payMoneyMemberStatus
            == PayMoneyMemberStatus.ACCOUNT_IS_BANNED
    ) {
        BalanceDetailAmountContentState.AccountBanned
    } else if (balance.payMoneyMemberStatus
            == PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED
    ) {
        BalanceDetailAmountContentState.AccountUnregistered
    } else if (balance.payMoneyBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE) {
        BalanceDetailAmountContentState.BankMaintenance
    } else if (balance.payMoneyBackendStatus.isTemporarilyPointApiFail() ||
        !PayMoneyMemberStatus.isAvailable(balance.payMoneyMemberStatus)
    ) {
        BalanceDetailAmountContentState.ApiFail
    } else {
        BalanceDetailAmountContentState.Normal(balance.payMoneyAmountDisplay)
    }
}

/**
 * The points card depends only on payRewardBackendStatus.isSuccess(); member status is not
 * consulted. Any non-success status, such as UNKNOWN in the 잔액_조회실패 preview, yields ApiFail.
 */
private fun toPointState(balance: WalletBalance): BalanceDetailAmountContentState {
    return if (balance.payRewardBackendStatus
            .isSuccess()
    ) {
        BalanceDetailAmountContentState.Normal(balance.payPointAmountDisplay)
    } else {
        BalanceDetailAmountContentState.ApiFail
    }
}

/**
 * Callers pass Modifier.weight(1f), so the outer Row takes the remaining card width and
 * Arrangement.End pushes the amount group to the right edge.
 */
@Composable
private fun AmountContent(
    modifier: Modifier = Modifier,
    state: BalanceDetailAmountContentState,
    isRefreshing: Boolean,
    onClick: () -> Unit,
) {
    // Dimmed while the balance is being refreshed.
    Row(
        modifier =
            modifier.alpha(
                if (isRefreshing) 0.3f else 1f,
            ),
        horizontalArrangement = Arrangement.End,
    ) {
        // wrapContentSize keeps the noRipple tap area to the visible icon, text and arrow, not the
        // whole weighted row. Taps are not blocked while refreshing; only alpha changes.
        Row(
            modifier =
                Modifier
                    .wrapContentSize()
                    .noRipple {
                        // Only states that show the arrow react to taps.
                        if (state.canClick) onClick()
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The error icon comes before the message, with a 4dp gap, only for states that set
            // showErrorIcon.
            if (state.showErrorIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_balance_detail_error),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Both branches render state.messageProvider() with the same style and one-line
            // ellipsis. Only the showBalance branch appends the amount unit, so the other states
            // show their message alone.
            if (state.showBalance) {
                Text(
                    text = state.messageProvider(),
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                        amountTextStyle(
                            colorResource(id = state.textColorResId),
                            FontWeight.W700,
                        ),
                )
                Text(
                    text = stringResource(id = R.string.balance_detail_amount_unit),
                    style =
                        amountTextStyle(
                            colorResource(id = state.textColorResId),
                            FontWeight.W700,
                        ),
                )
            } else {
                Text(
                    text = state.messageProvider(),
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                        amountTextStyle(
                            colorResource(id = state.textColorResId),
                            FontWeight.W700,
                        ),
                )
            }
            // The arrow is drawn under the same canClick flag the tap handler checks, so a visible
            // arrow and a working tap always go together. Its tint comes from the state's own
            // arrowColorResId.
            if (state.canClick) {
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_balance_detail_arrow),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(id = state.arrowColorResId)),
                )
            }
        }
    }
}

/**
 * Placeholder layout whose block sizes mirror the loaded sheet: a 22dp title, a 34dp total row and
 * two 80dp cards with 12dp corners. The close button does nothing. It is private, and in this file
 * only the skeleton preview calls it.
 */
@Composable
private fun BalanceDetailSkeleton() {
    Box {
        CloseButton(onClick = {})
        Column(
            Modifier.padding(
                top = 40.dp,
                start = 20.dp,
                end = 20.dp,
                bottom = 30.dp,
            ),
        ) {
            BalanceDetailRoundSkeleton(
                modifier = Modifier.width(76.dp).height(22.dp),
                cornerRadius = 6.dp,
            )
            Spacer(modifier = Modifier.height(6.dp))
            BalanceDetailRoundSkeleton(
                modifier = Modifier.width(172.dp).height(34.dp),
                cornerRadius = 6.dp,
            )
            Spacer(modifier = Modifier.height(20.dp))
            BalanceDetailRoundSkeleton(
                modifier = Modifier.fillMaxWidth().height(80.dp),
                cornerRadius = 12.dp,
            )
            Spacer(modifier = Modifier.height(14.dp))
            BalanceDetailRoundSkeleton(
                modifier = Modifier.fillMaxWidth().height(80.dp),
                cornerRadius = 12.dp,
            )
        }
    }
}

/**
 * The points card is a fixed 80dp tall. The tap lambda reads payPointHistoryUrl from the balance
 * captured at this composition.
 */
@Composable
private fun PointAmountContent(
    balance: UiDataState<WalletBalance>,
    onClick: (String) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(
                    colorResource(id = R.color.balance_detail_card_background),
                    RoundedCornerShape(12.dp),
                ).padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.balance_detail_point_label),
            style = labelTextStyle(colorResource(id = R.color.balance_detail_text), FontWeight.W700),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Points never show an account line, so AmountContent fills all width after the label.
        AmountContent(
            modifier = Modifier.weight(1f),
            state = toPointState(balance.data),
            isRefreshing = balance.syncState is SyncState.InProgress,
            onClick = { onClick(balance.data.payPointHistoryUrl) },
        )
    }
}

/**
 * The money card is 86dp tall, not 80dp, leaving room for the optional account line under the
 * label.
 */
@Composable
private fun MoneyAmountContent(
    balance: UiDataState<WalletBalance>,
    connectedAccount: UiDataState<BankAccount>,
    onClick: (String) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(86.dp)
                .background(
                    colorResource(id = R.color.balance_detail_card_background),
                    RoundedCornerShape(12.dp),
                ).padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.balance_detail_money_label),
                style = labelTextStyle(colorResource(id = R.color.balance_detail_text), FontWeight.W700),
            )
            // The account line shows for an active VirtualAccount, or for a PayMoneyAccount whose
            // member status passes isAvailable. With NotConnected, or an inactive virtual account
            // as in the 중단한_가상계좌_연결중 preview, only the label shows.
            if ((connectedAccount.data is BankAccount.VirtualAccount && connectedAccount.data.isActive) ||
                (
                    connectedAccount.data is BankAccount.PayMoneyAccount &&
                        PayMoneyMemberStatus.isAvailable(balance.data.payMoneyMemberStatus)
                )
            ) {
                // accountText is for display only; the copy action below reads accountNo, not this
                // text.
                val accountText = getAccountDisplayText(connectedAccount.data)
                // The clipboard and scope are read only inside this branch, so they exist only
                // while the account line is shown.
                val clipboard = LocalClipboard.current
                // setClipEntry is a suspend function, so the copy runs in this composition-bound
                // scope, which is cancelled when the line leaves composition.
                val scope = rememberCoroutineScope()
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = accountText,
                    modifier =
                        Modifier.noRipple {
                            // Copies the connected account number to the clipboard.
                            scope.launch {
                                // The clip gets a null label and the raw accountNo.
                                clipboard.setClipEntry(
                                    ClipData.newPlainText(null, connectedAccount.data.accountNo).toClipEntry(),
                                )
                            }
                        },
                    textDecoration = TextDecoration.Underline,
                    style = linkTextStyle(colorResource(id = R.color.balance_detail_account_text)),
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // AmountContent calls this lambda only when the state's canClick is true. The when then
        // picks the URL. It is built at composition, so it uses the balance from that composition.
        AmountContent(
            modifier = Modifier.weight(1f),
            state = toBalanceState(balance.data),
            isRefreshing = balance.syncState is SyncState.InProgress,
            onClick = {
                when (balance.data.payMoneyMemberStatus) {
                    // Unregistered members, the ones toBalanceState maps to AccountUnregistered,
                    // are sent to the registration URL.
                    PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED -> {
                        onClick(balance.data.payMoneyAccountRegisterUrl)
                    }

                    else -> {
                        // Every other member status opens the money history URL.
                        onClick(balance.data.payMoneyHistoryUrl)
                    }
                }
            },
        )
    }
}

/**
 * Renders the loading placeholder without any data.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun 잔액_바텀시트_스켈레톤() {
    BalanceDetailSkeleton()
}

/**
 * The same normal sample at 320dp and 500dp widths shows how the ellipsizing amounts and the
 * right-aligned cards behave when narrow and when wide.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true, widthDp = 320)
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true, widthDp = 500)
@Composable
private fun 잔액_바텀시트() {
    BalanceDetailContent(
        balance = UiDataState(WalletBalance.sample()),
        connectedAccount = UiDataState(BankAccount.sampleVirtualAccount()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * With syncState InProgress, the total row shows the skeleton, both cards drop to 0.3 alpha and
 * the refresh button gets isRefreshing true.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 잔액_리프레시중() {
    BalanceDetailContent(
        balance =
            UiDataState(
                data = WalletBalance.sample(),
                syncState = SyncState.InProgress,
            ),
        connectedAccount = UiDataState(BankAccount.sampleVirtualAccount()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * With NotConnected, neither account condition matches, so the money card shows only its label.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 연결된_계좌_없음() {
    BalanceDetailContent(
        balance = UiDataState(WalletBalance.sample()),
        connectedAccount = UiDataState(BankAccount.NotConnected),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * Only the money backend is set to maintenance, so the money card reaches BankMaintenance while
 * the points card still depends on its own reward status.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 페이머니_원천사_점검중() {
    BalanceDetailContent(
        balance =
            UiDataState(
                WalletBalance.sample().copy(
                    payMoneyBackendStatus = PayPointsBackendStatus.BANK_MAINTENANCE,
                ),
            ),
        connectedAccount = UiDataState(BankAccount.sample()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * The same virtual account with isActive false hides the account line while the balances stay
 * normal.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 중단한_가상계좌_연결중() {
    BalanceDetailContent(
        balance = UiDataState(WalletBalance.sample()),
        connectedAccount =
            UiDataState(
                BankAccount.sampleVirtualAccount().copy(isActive = false),
            ),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * ACCOUNT_ACCESS_FAIL is the first check in toBalanceState, so the money card shows
 * AccountAccessFail whatever the backend status.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 페이머니_2_0() {
    BalanceDetailContent(
        balance =
            UiDataState(
                WalletBalance.sample().copy(
                    payMoneyMemberStatus = PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL,
                ),
            ),
        connectedAccount = UiDataState(BankAccount.sample()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * This member status gives AccountUnregistered, and a tap, if that state allows it, routes to
 * payMoneyAccountRegisterUrl.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 페이머니_4_2() {
    BalanceDetailContent(
        balance =
            UiDataState(
                WalletBalance.sample().copy(
                    payMoneyMemberStatus =
                        PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED,
                ),
            ),
        connectedAccount = UiDataState(BankAccount.sample()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * API_FAIL matches none of the three explicit member checks, so it reaches the later checks in
 * toBalanceState.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 페이머니_멤버_조회실패() {
    BalanceDetailContent(
        balance =
            UiDataState(
                WalletBalance.sample().copy(
                    payMoneyMemberStatus = PayMoneyMemberStatus.API_FAIL,
                ),
            ),
        connectedAccount = UiDataState(BankAccount.sample()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}

/**
 * Both backend statuses are UNKNOWN, so each card falls to its failure path unless UNKNOWN passes
 * isSuccess or the temporary-failure test.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun 잔액_조회실패() {
    BalanceDetailContent(
        balance =
            UiDataState(
                WalletBalance.sample().copy(
                    payRewardBackendStatus = PayPointsBackendStatus.UNKNOWN,
                    payMoneyBackendStatus = PayPointsBackendStatus.UNKNOWN,
                ),
            ),
        connectedAccount = UiDataState(BankAccount.sample()),
        onRefreshClick = {},
        onPointAmountClick = {},
        onMoneyAmountClick = {},
        onDismiss = {},
    )
}
