/*
 * Shows this month's pocket money card: income, expense and, for a prepaid card in use, card
 * spending. PocketMoneyScreen collects four flows from PocketMoneyViewModel, folds the income and
 * NFC sync states into one local SyncState, and picks skeleton, progress, retry, error or success
 * content from it. On resume it refetches only while the view model's refresh flag is set, then
 * clears the flag. An amount of -1 means no value and is drawn as a placeholder string in a muted
 * color. Every click sends an analytics event first and then asks the view model to open a
 * statement or campaign page.
 */
package com.pririnor.payapp.feature.wallet.ui.pocketmoney

import app.analytics2.Analytics
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.button.BoxButton
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleHeader
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleSkeleton
import com.pririnor.payapp.feature.wallet.ui.common.WalletThumbnailImage
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import velsatro.PocketMoneyIncomeAndExpense
import velsatro.WalletPrepaidCardInfo
import velsatro.isInUse
import java.text.NumberFormat
import java.util.Locale

/**
 * Renders the full screen with its default hiltViewModel(), so the preview goes through the same
 * state handling as the app.
 */
@Preview
@Composable
fun PocketMoneyScreenPreview() {
    PocketMoneyScreen()
}

/**
 * The default hiltViewModel() resolves against the nearest ViewModelStoreOwner, so it gets the
 * same instance as PocketMoneyScreen when both share that owner; the yearMonth and open calls
 * below then act on the screen's own model.
 */
@Composable
fun PocketMoneySuccessScreen(
    incomeAndExpense: PocketMoneyIncomeAndExpense,
    nfcExpense: Long,
    prepaidCardInfo: WalletPrepaidCardInfo,
    model: PocketMoneyViewModel = hiltViewModel(),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                colorResource(id = R.color.pocketMoneyBackground), RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 18.dp, vertical = 20.dp)
    ) {
        PocketMoneyHeader()
        Spacer(modifier = Modifier.height(20.dp))
        //나머지 금액 아이템 [입금, 출금, 카드사용]
        PocketMoneyHistoryItem(
            title = R.string.incomeTitle,
            value = formatWithCommas(incomeAndExpense.savedMoney),
            icon = R.drawable.income_icon,
            showButton = false,
            isNoValue = incomeAndExpense.savedMoney == -1L,
            onClick = {
                //입금페이지 이동
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/asset.income")
                model.openNfcTeenStatement(model.yearMonth, false)
            }
        )
        Spacer(modifier = Modifier.height(20.dp))

        PocketMoneyHistoryItem(
            title = R.string.expenseTitle,
            value = formatWithCommas(incomeAndExpense.spentMoney),
            icon = R.drawable.expense_icon,
            showButton = false,
            isNoValue = incomeAndExpense.spentMoney == -1L,
            onClick = {
                //지출페이지 이동
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/asset.expend")
                model.openNfcTeenStatement(model.yearMonth, false)
            }
        )
        // The card usage row and its campaign button are added only when isInUse() is true for the
        // card lifecycle; otherwise the column ends after the expense row. Unlike the income and
        // expense rows, this row passes true as the second argument of openNfcTeenStatement.
        if (prepaidCardInfo.lifecycle.isInUse()) {
            Spacer(modifier = Modifier.height(16.dp))
            PocketMoneyHistoryItem(
                title = R.string.cardUsageTitle,
                value = formatWithCommas(nfcExpense),
                icon = R.drawable.card_icon,
                showButton = true,
                isNoValue = nfcExpense == -1L,
                onButtonClick = {
                    //즐겨찾기 버튼이동
                    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/asset.favor")
                    model.openPocketMoneyCampaign()
                },
                onClick = {
                    //카드사용내역 이동
                    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/asset.card")
                    model.openNfcTeenStatement(model.yearMonth, true)
                }
            )
        }
    }
}

@Composable
fun formatWithCommas(value: Long): String {
    return if (value == -1L) {
        stringResource(id = R.string.noAmount)
    } else {
        NumberFormat.getInstance(Locale.KOREA).format(value)
    }
}

/**
 * Tapping the header opens the same statement as the income and expense rows, with false as the
 * second argument.
 */
@Composable
fun PocketMoneyHeader(model: PocketMoneyViewModel = hiltViewModel()) {
    WalletModuleHeader(
        titleId = R.string.pocketMoneyTitle,
        onClickHeader = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/asset.title")
            model.openNfcTeenStatement(model.yearMonth, false)
        }
    )
}

/**
 * isNoValue only picks the amount color; the text itself comes from the caller, usually through
 * formatWithCommas. onButtonClick is used only when showButton is true.
 */
@Composable
fun PocketMoneyHistoryItem(
    @StringRes title: Int,
    value: String,
    @DrawableRes icon: Int,
    showButton: Boolean,
    isNoValue: Boolean,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            //리플 효과 없는 클릭
            .composed {
                // composed gives the Modifier chain a composition to run remember in, so the
                // MutableInteractionSource outlives recompositions instead of being created anew
                // each time.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onClick()
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WalletThumbnailImage(
            resId = icon,
            description = stringResource(id = title)
        )
        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // One color is used for both the amount and the currency unit, so the two always
            // match.
            val textViewColor = colorResource(
                id = if (isNoValue) {
                    R.color.amountNoValue
                } else {
                    R.color.amountDefault
                }
            )
            Row {
                // weight(1f, false) lets the amount take the free width without filling it, so the
                // unit sits right after the number, and a long amount is ellipsized while the unit
                // stays visible.
                Text(
                    text = value,
                    modifier = Modifier.weight(1f, false),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = payTextStyle16(
                        color = textViewColor,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    )
                )
                Text(
                    text = stringResource(id = R.string.currencyUnit),
                    textAlign = TextAlign.End,
                    style = payTextStyle16(
                        color = textViewColor,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    )
                )
            }

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = stringResource(id = title),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = payTextStyle13(
                    color = colorResource(id = R.color.itemTitle),
                    fontWeight = FontWeight.Normal
                )
            )
        }

        // The spacer and button are added only together, so rows without a button keep the text
        // column flush with the row's end.
        if (showButton) {
            Spacer(modifier = Modifier.width(16.dp))
            BoxButton(
                modifier = Modifier.padding(horizontal = 12.dp),
                size = WelriTecBoxButtonSize.SMALL,
                style = WelriTecButtonStyle.TERTIARY,
                text = stringResource(R.string.campaignButtonText),
                onClick = { onButtonClick() }
            )
        }
    }
}

@Composable
fun PocketMoneyScreen(
    pocketMoneyViewModel: PocketMoneyViewModel = hiltViewModel(),
) {
    val requestRefreshing by pocketMoneyViewModel.requestRefreshingFlow.collectAsStateWithLifecycle()
    val pocketMoneyIncomeAndExpense by pocketMoneyViewModel.incomeAndExpenseStateFlow.collectAsStateWithLifecycle()
    val nfcTeenExpense by pocketMoneyViewModel.nfcTeenExpenseStateFlow.collectAsStateWithLifecycle()
    val prepaidCardInfo by pocketMoneyViewModel.prepaidCardInfoStateFlow.collectAsStateWithLifecycle()
    // Starts as InProgress, so until the effect below first runs, the screen shows the skeleton or
    // progress content, never stale success content.
    var pocketMoneyUiState by remember {
        mutableStateOf<SyncState>(SyncState.InProgress)
    }

    //화면 재진입 했을 때 데이터 갱신 메소드
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Both loads span firstDayOfThisMonth to today. Clearing the flag afterwards stops later
        // resumes from refetching unless the flag is set again.
        if (requestRefreshing) {
            pocketMoneyViewModel.getIncomeAndExpenseOfThisMonth(
                pocketMoneyViewModel.firstDayOfThisMonth,
                pocketMoneyViewModel.today,
            )
            pocketMoneyViewModel.getWalletPrepaidCardInfo(
                pocketMoneyViewModel.firstDayOfThisMonth,
                pocketMoneyViewModel.today,
            )
            pocketMoneyViewModel.clearRequestRefreshing()
        }
    }
    //데이터 갱신 OK 구독 설정
    LaunchedEffect(Unit) {
        pocketMoneyViewModel.subscribeRefreshEvent()
    }

    // Re-runs whenever any of the three values changes, though prepaidCardInfo's own state is not
    // checked. The order sets priority: any InProgress wins; Error needs both sources in Error and
    // keeps income's throwable; next, any InRetrying wins. Everything else becomes Idle, so with
    // income in Error and NFC Idle the success content is shown.
    LaunchedEffect(pocketMoneyIncomeAndExpense, nfcTeenExpense, prepaidCardInfo) {
        val incomeSyncState = pocketMoneyIncomeAndExpense.syncState
        val nfcSyncState = nfcTeenExpense.syncState
        if (incomeSyncState == SyncState.InProgress || nfcSyncState == SyncState.InProgress) {
            pocketMoneyUiState = SyncState.InProgress
        } else if (incomeSyncState is SyncState.Error && nfcSyncState is SyncState.Error) {
            pocketMoneyUiState = SyncState.Error(incomeSyncState.throwable)
        } else if (incomeSyncState is SyncState.InRetrying || nfcSyncState is SyncState.InRetrying) {
            // When both sources are retrying, income's lastThrowable is kept and NFC's is dropped.
            val exception = if (incomeSyncState is SyncState.InRetrying) {
                incomeSyncState.lastThrowable
            } else if (nfcSyncState is SyncState.InRetrying) {
                nfcSyncState.lastThrowable
            } else {
                null
            }
            pocketMoneyUiState = SyncState.InRetrying(exception)
        } else {
            pocketMoneyUiState = SyncState.Idle
        }
    }

    when (val state = pocketMoneyUiState) {
        SyncState.Idle -> {
            // Idle reads data from both results even if one of them finished with an error, as the
            // effect above allows.
            val incomeAndExpenseIdle = pocketMoneyIncomeAndExpense.data
            val nfcTeenExpenseIdle = nfcTeenExpense.data.expenseAmount
            val prepaidCardInfoIdle = prepaidCardInfo
            PocketMoneySuccessScreen(
                incomeAndExpenseIdle,
                nfcTeenExpenseIdle,
                prepaidCardInfoIdle
            )
        }

        SyncState.InProgress -> {
            // Uses the skeleton while either result's data still reports isInit; once both have
            // loaded at least once, a later reload shows the in-progress screen instead.
            if (pocketMoneyIncomeAndExpense.data.isInit || nfcTeenExpense.data.isInit) {
                WalletModuleSkeleton()
            } else {
                PocketMoneyInProgressScreen()
            }
        }

        is SyncState.InRetrying -> {
            PocketMoneyRetryingScreen()
        }

        is SyncState.Error -> {
            // Retrying passes true and fromRetrying = true, which the resume path leaves out. It
            // does not touch the refresh flag, so a pending resume refresh still runs.
            PocketMoneyErrorScreen(
                throwable = state.throwable,
                onClick = {
                    pocketMoneyViewModel.getIncomeAndExpenseOfThisMonth(
                        pocketMoneyViewModel.firstDayOfThisMonth,
                        pocketMoneyViewModel.today,
                        true,
                    )
                    pocketMoneyViewModel.getWalletPrepaidCardInfo(
                        from = pocketMoneyViewModel.firstDayOfThisMonth,
                        to = pocketMoneyViewModel.today,
                        fromRetrying = true
                    )
                }
            )
        }
    }
}
