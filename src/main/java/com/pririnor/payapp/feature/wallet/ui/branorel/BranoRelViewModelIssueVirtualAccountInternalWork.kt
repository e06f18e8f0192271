/*
 * Starts issuing a wallet virtual account from a verification state. It emits the UI updates
 * first, then runs the use case and returns its account.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.feature.wallet.core.domain.usecase.IssueWalletVirtualAccountInfoUseCase
import velsatro.BankAccount2
import velsatro.VelsaTroState

internal suspend fun BranoRelViewModel.issueVirtualAccountInternalWork(
    fdsVerification: VelsaTroState,
): BankAccount2 {
    // Emitted before the use case runs, so observers see Creating while the request is in flight.
    _virtualAccountCreationEvent
        .emitDataWithSyncState(
            data = BankAccount2.Creating,
            syncState = SyncState.Idle,
        )
    _branoRelContentState.emit(BranoRelState.BalanceState)

    // The session key and fds uuid are taken directly from the verification state.
    return issueWalletVirtualAccountInfo
        .execute(
            IssueWalletVirtualAccountInfoUseCase.Param(
                sessionKey = fdsVerification.sessionKey,
                fdsUuid = fdsVerification.fdsUuid,
            ),
        )
}
