/*
 * Draws the youth wallet's balance card from two UiDataState inputs and an optional speech line,
 * and keeps no state of its own: every tap goes straight back to the caller through the callbacks.
 * The balance state chooses between the amount text and a retry button. The account state chooses
 * what the account row shows. The style's colour set chooses the card's background through
 * cardColor. The rows are laid out top to bottom in a fixed order, 8dp apart: speech bubble, title
 * row, amount or retry, account row, then the three action buttons.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.branorel.getAccountDisplayText
import com.pririnor.payapp.feature.wallet.ui.branorel.balance.speech.PayPetSpeechBubble
import velsatro.WalletBalance
import velsatro.BankAccount2

/**
 * The youth wallet's balance card: the pay-point and pay-money total, the connected account, the
 * pay pet's line, and the card's buttons (charge, allowance, split bill, settings). While no
 * account is connected it offers to make one; a balance that could not be read offers a retry.
 */
@Composable
fun BalanceCard(
    balance: UiDataState<WalletBalance?>,
    status: UiDataState<BankAccount2>,
    speech: String?,
    style: BalanceCardStyle,
    onSettingClick: () -> Unit,
    onAmountClick: () -> Unit,
    onRetryLoad: () -> Unit,
    onMakeAccountClick: () -> Unit,
    onAgainAccountClick: () -> Unit,
    onRechargeClick: () -> Unit,
    onAllowanceClick: () -> Unit,
    onVelsaTroClick: () -> Unit,
    onBalanceTap: () -> Unit,
) {
    // The account's row is picked by its runtime type further down; a type other than the three
    // listed leaves that row empty.
    val account = status.currentData
    val detail = balance.currentData
    // Padding comes both before and after the background, so the 16dp horizontal margin stays
    // outside the rounded coloured card and the inner 16dp lies inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(cardColor(style.colorSet), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The bubble is always composed with visible = true, so it is hidden only by leaving it
        // out when speech is null.
        if (speech != null) {
            PayPetSpeechBubble(visible = true, text = speech)
        }
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.youth_balance_title), color = Color.White)
            Text(stringResource(R.string.youth_balance_settings), color = Color.White, modifier = Modifier.clickable(onClick = onSettingClick))
        }
        // With no balance data the card shows only the retry button, not a zero amount. When
        // isBalanceDisplayable is false the hidden text still takes taps. A tap calls onBalanceTap
        // before onAmountClick.
        if (detail != null) {
            Text(
                text = if (detail.isBalanceDisplayable) stringResource(R.string.youth_balance_amount, detail.totalAmountDisplay) else stringResource(R.string.youth_balance_hidden),
                color = Color.White,
                fontSize = 24.sp,
                modifier = Modifier.clickable { onBalanceTap(); onAmountClick() },
            )
        } else {
            TextButton(onClick = onRetryLoad) { Text(stringResource(R.string.youth_balance_retry), color = Color.White) }
        }
        when (account) {
            is BankAccount2.NotConnected ->
                TextButton(onClick = onMakeAccountClick) { Text(stringResource(R.string.youth_balance_make_account), color = Color.White) }
            is BankAccount2.VirtualAccount, is BankAccount2.PayMoneyAccount -> {
                // Virtual and pay-money accounts share the same display text.
                Text(getAccountDisplayText(account), color = Color.White)
                // Only a pay-money account that is not enabled also offers to make the account
                // again; a virtual account never does.
                if (account is BankAccount2.PayMoneyAccount && !account.isEnabled) {
                    TextButton(onClick = onAgainAccountClick) { Text(stringResource(R.string.youth_balance_make_account_again), color = Color.White) }
                }
            }
            else -> Unit
        }
        // The settings action is the clickable text in the title row; this row holds the other
        // three actions, in the order charge, allowance, split bill.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onRechargeClick) { Text(stringResource(R.string.youth_balance_recharge), color = Color.White) }
            TextButton(onClick = onAllowanceClick) { Text(stringResource(R.string.youth_balance_allowance), color = Color.White) }
            TextButton(onClick = onVelsaTroClick) { Text(stringResource(R.string.youth_balance_split), color = Color.White) }
        }
    }
}

/** One plain colour a set. */
private fun cardColor(colorSet: DecorationWalletColorSet): Color = when (colorSet) {
    // The when has no else branch, so each colour set added later needs its own fixed colour here
    // before this compiles.
    DecorationWalletColorSet.A -> Color(0xFF03C75A)
    DecorationWalletColorSet.B -> Color(0xFF3D7CF5)
    DecorationWalletColorSet.C -> Color(0xFFFF7A45)
    DecorationWalletColorSet.D -> Color(0xFF8E5CF7)
    DecorationWalletColorSet.E -> Color(0xFF333333)
}
