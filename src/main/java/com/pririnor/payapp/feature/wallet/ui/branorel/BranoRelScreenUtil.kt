/*
 * Helps the BranoRel wallet screen copy an account number to the clipboard as plain text and pick
 * localized text for an account and for a balance alert. The text helpers are composables because
 * they resolve string resources.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import com.pririnor.payapp.feature.wallet.ui.R

/**
 * Label attached to the clip; it describes the clip and is not the copied text.
 */
const val CLIPBOARD_LABEL = "accountNo"

/**
 * Suspends because Clipboard.setClipEntry is a suspend call, so callers need a coroutine scope.
 */
suspend fun copyAccountNumber(
  clipboard: androidx.compose.ui.platform.Clipboard,
  accountNo: String
) {
  val clipData =
    android.content.ClipData.newPlainText(
      CLIPBOARD_LABEL,
      accountNo
    )
  clipboard.setClipEntry(androidx.compose.ui.platform.ClipEntry(clipData))
}

/**
 * Both account kinds use the same name-and-number format; any other BankAccount2 subtype yields an
 * empty string.
 */
@androidx.compose.runtime.Composable
fun getAccountDisplayText(account: velsatro.BankAccount2): String =
  when (account) {
    is velsatro.BankAccount2.VirtualAccount -> {
      androidx.compose.ui.res.stringResource(R.string.accountDisplayFormat, account.bankName, account.bankNumber)
    }
    is velsatro.BankAccount2.PayMoneyAccount -> {
      androidx.compose.ui.res.stringResource(R.string.accountDisplayFormat, account.bankName, account.bankNumber)
    }
    else -> ""
  }

@androidx.compose.runtime.Composable
fun getPayMoneyAlertText(balance: velsatro.WalletBalance): String =
  when {
    // Member-status checks come before the backend check, so an account that is banned during bank
    // maintenance shows the banned alert rather than the maintenance one.
    balance.payMoneyMemberStatus ==
      com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
        .ACCOUNT_ACCESS_FAIL -> {
      androidx.compose.ui.res.stringResource(
        R.string.payMoneyAccessFailAlert
      )
    }
    balance.payMoneyMemberStatus ==
      com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
        .ACCOUNT_IS_BANNED -> {
      androidx.compose.ui.res.stringResource(
        R.string.payMoneyBannedAlert
      )
    }
    balance.payMoneyMemberStatus ==
      com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
        .ACCOUNT_IS_NOT_AGREED_OR_REGISTERED -> {
      androidx.compose.ui.res.stringResource(
        R.string.payMoneyNotRegisteredAlert
      )
    }
    balance.payMoneyBackendStatus ==
      com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
        .BANK_MAINTENANCE -> {
      androidx.compose.ui.res.stringResource(
        R.string.bankMaintenanceAlert
      )
    }
    else -> ""
  }
