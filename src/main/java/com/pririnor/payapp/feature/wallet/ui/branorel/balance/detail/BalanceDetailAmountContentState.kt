package com.pririnor.payapp.feature.wallet.ui.branorel.balance.detail

import androidx.compose.runtime.Composable
import annotations.ColorInt2
import com.pririnor.payapp.feature.wallet.ui.R
import vectorres.StringResources

/**
 * canClick is true only for Normal and AccountUnregistered, and ConditionalClick drops clicks in
 * every other state. Only Normal shows the balance, with its amount string as the message. The
 * other states show the error icon and a string resource instead. ApiFail keeps the normal text
 * and arrow colors, while the other error states use the error color. messageProvider is
 * composable, so resources are looked up during composition.
 */
sealed class BalanceDetailAmountContentState(
    val showErrorIcon: Boolean,
    val showBalance: Boolean,
    val messageProvider: @Composable () -> String,
    @param:ColorInt2 val textColorResId: Int,
    @param:ColorInt2 val arrowColorResId: Int,
    val canClick: Boolean,
) {
    /**
     * 연결 계좌 상태 - 정상
     */
    data class Normal(
        val amount: String,
    ) : BalanceDetailAmountContentState(
        showErrorIcon = false,
        showBalance = true,
        messageProvider = { amount },
        textColorResId = R.color.balance_detail_text,
        arrowColorResId = R.color.balance_detail_arrow,
        canClick = true
    )

    /**
     * 연결 계좌 상태 - 연결된 계좌 없음
     */
    object AccountUnregistered : BalanceDetailAmountContentState(
        showErrorIcon = true,
        showBalance = false,
        messageProvider = { R.string.stringResource(R.string.balance_detail_account_unregistered) },
        textColorResId = R.color.balance_detail_error,
        arrowColorResId = R.color.balance_detail_error,
        canClick = true
    )

    /**
     * 연결 계좌 상태 - 계좌 거래 상태 불량
     */
    object AccountBanned : BalanceDetailAmountContentState(
        showErrorIcon = true,
        showBalance = false,
        messageProvider = { R.string.stringResource(R.string.balance_detail_account_banned) },
        textColorResId = R.color.balance_detail_error,
        arrowColorResId = R.color.balance_detail_error,
        canClick = false
    )

    /**
     * 연결 계좌 상태 - API 오류
     */
    object ApiFail : BalanceDetailAmountContentState(
        showErrorIcon = true,
        showBalance = false,
        messageProvider = { R.string.stringResource(R.string.balance_detail_api_fail) },
        textColorResId = R.color.balance_detail_text,
        arrowColorResId = R.color.balance_detail_arrow,
        canClick = false
    )

    /**
     * 연결 계좌 상태 - 기관 점검
     */
    object BankMaintenance : BalanceDetailAmountContentState(
        showErrorIcon = true,
        showBalance = false,
        messageProvider = { R.string.stringResource(R.string.balance_detail_bank_maintenance) },
        textColorResId = R.color.balance_detail_error,
        arrowColorResId = R.color.balance_detail_error,
        canClick = false
    )

    /**
     * 연결 계좌 상태 - 계좌 접근 실패
     */
    object AccountAccessFail : BalanceDetailAmountContentState(
        showErrorIcon = true,
        showBalance = false,
        messageProvider = { R.string.stringResource(R.string.balance_detail_account_access_fail) },
        textColorResId = R.color.balance_detail_error,
        arrowColorResId = R.color.balance_detail_error,
        canClick = false
    )
}
