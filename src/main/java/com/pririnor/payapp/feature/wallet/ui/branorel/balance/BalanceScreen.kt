/*
 * Renders the wallet balance card and the bottom sheets it opens, driven by state flows from
 * BranoRelViewModel. The screen collects balance, account, speech, settings and card-style flows,
 * passes them to BalanceCard, and turns card clicks into analytics events plus either view model
 * calls or local flags that show one of three sheets. Each sheet clears its own flag on dismiss. A
 * forced refresh runs on resume, and the view model is told whenever the account or balance
 * changes.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment
import com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel
import com.pririnor.payapp.feature.wallet.ui.branorel.balance.card.BalanceCard
import com.pririnor.payapp.feature.wallet.ui.branorel.balance.detail.BalanceDetailBottomSheet
import app.wallet.model.BalanceSettingsBottomSheet as BalanceSettingsSheet
import ixsaren.SelectPayMoneyChargingBottomSheet
import velsatro.BankAccount2 as BankAccount

import host.AuthHost

import app.analytics2.Analytics

@Composable
internal fun BalanceScreen(
    viewModel: BranoRelViewModel,
) {
    val balance by viewModel.balanceState().collectAsStateWithLifecycle()
    val connectedAccount by viewModel.connectedAccountState.collectAsStateWithLifecycle()
    val speech by viewModel.payPetSpeechState().collectAsStateWithLifecycle()
    val payItems by viewModel.settingItemsState().collectAsStateWithLifecycle()
    val card by viewModel.cardStyleSource().style.collectAsStateWithLifecycle()
    // The cast yields null when the activity is not an AuthHost, so fragmentManager is null too
    // and is passed on as is.
    val host = LocalActivity.current as? AuthHost
    val fragmentManager = host?.supportFragmentManager

    // Plain remember, not rememberSaveable, so these sheet flags go back to false if the activity
    // is recreated.
    var showDetailSheet by remember { mutableStateOf(false) }
    var showChargingSheet by remember { mutableStateOf(false) }
    var showBalanceListSheet by remember { mutableStateOf(false) }
    // Keying the resume effect on this value restarts it whenever the account state key changes
    // while resumed, so a refresh can also happen without a pause and resume.
    val balanceRefreshKey = connectedAccount.currentData.stateKey()
    // Refresh on resume unless the account is still being created or loaded.
    LifecycleResumeEffect(balanceRefreshKey) {
        // The account is read fresh here rather than taken from the key, so the Creating and
        // Loading check sees the latest state.
        val current = connectedAccount.currentData
        if (current !is BankAccount.Creating && current !is BankAccount.Loading) {
            viewModel.refresh(forceFetch = true)
        }

        // The API requires a pause or dispose block, and nothing needs undoing here.
        onPauseOrDispose {}
    }

    // Runs on first composition and again each time either value changes, so the view model always
    // holds the latest account and balance pair.
    LaunchedEffect(
        connectedAccount.currentData,
        balance.currentData,
    ) {
        viewModel.updateAccountBalance(connectedAccount.currentData, balance.currentData)
    }

    BalanceCard(
        balance = balance,
        status = connectedAccount,
        speech = speech,
        style = card,
        onSettingClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.setting")
            showBalanceListSheet = true
        },
        onAmountClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.amount")
            showDetailSheet = true
        },
        onRetryLoad = viewModel::retryLoad,
        onMakeAccountClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.makeaccount")
            viewModel.makeAccount()
        },
        onAgainAccountClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.againaccount")
            viewModel.makeAccountAgain()
        },
        onRechargeClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.recharge")
            showChargingSheet = true
        },
        onAllowanceClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.allowance")
            if (viewModel.checkAllowed(connectedAccount.currentData)) {
                // checkAllowed gates both entry points; this path opens the fragment in allowance
                // mode.
                VelsaTroFragment.launch(
                    fragmentManager = fragmentManager,
                    isAllowanceMode = true,
                )
            }
        },
        onVelsaTroClick = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.dutch")
            if (viewModel.checkAllowed(connectedAccount.currentData)) {
                // Same fragment as the allowance path, differing only in isAllowanceMode being
                // false.
                VelsaTroFragment.launch(
                    fragmentManager = fragmentManager,
                    isAllowanceMode = false,
                )
            }
        },
        onBalanceTap = viewModel::balanceTap,
    )

    if (showBalanceListSheet) {
        BalanceSettingsSheet(
            settingsList = payItems,
            onDismiss = {
                showBalanceListSheet = false
            },
        )
    }

    if (showDetailSheet) {
        // When balance.data is null, WalletBalance.Empty stands in, and dataVersion and syncState
        // are kept, so the sheet always gets non-null data with the original sync info.
        BalanceDetailBottomSheet(
            balance = com.pririnor.payapp.common.support.UiDataState(balance.data ?: velsatro.WalletBalance.Empty, balance.dataVersion, balance.syncState),
            connectedAccount = connectedAccount,
            onRefreshClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/pointmoneydetail.refresh")
                viewModel.refresh(forceFetch = false)
            },
            onPointAmountClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/pointmoneydetail.point")
                viewModel.openUrl(it)
            },
            onMoneyAmountClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/pointmoneydetail.money")
                viewModel.openUrl(it)
            },
            onDismiss = {
                showDetailSheet = false
            },
        )
    }

    if (showChargingSheet) {
        // The charging sheet takes only a dismiss callback, so the screen just hides it.
        SelectPayMoneyChargingBottomSheet(
            onDismiss = {
                showChargingSheet = false
            },
        )
    }
}
