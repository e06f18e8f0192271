package account

import velsatro.BankAccount2

/** Whether the youth wallet can issue a point-money account: Issuable while none is connected. */
sealed interface PointMoneyAccountState {
    data object Issuable : PointMoneyAccountState

    data class Connected(val account: BankAccount2) : PointMoneyAccountState
}
