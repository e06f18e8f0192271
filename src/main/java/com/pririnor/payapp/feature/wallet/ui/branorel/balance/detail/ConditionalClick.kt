package com.pririnor.payapp.feature.wallet.ui.branorel.balance.detail

/**
 * [state]가 클릭 가능(Normal, AccountUnregistered) 상태일 때만 [onClick]을 호출합니다.
 * 오류 상태(ApiFail, BankMaintenance 등)에서는 무시됩니다.
 */
class ConditionalClick(
    private val state: BalanceDetailAmountContentState,
    private val onClick: () -> Unit,
) : () -> Unit {

    fun performClick() {
        // The state is fixed when this object is built, so a new instance is needed whenever the
        // state changes; otherwise clicks follow the old state.
        if (state.canClick) onClick()
    }

    override fun invoke() = performClick()
}
