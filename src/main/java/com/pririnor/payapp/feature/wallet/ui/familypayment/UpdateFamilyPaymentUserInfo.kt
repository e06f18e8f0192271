/*
 * Loads the family payment user info into the view model's uiState: a loading state picked by
 * progressType is emitted first, then the use case runs. On success the end URL goes to
 * handleEndUrl before the data is emitted as Idle, and any exception from the emits or the use
 * case is emitted as an error.
 */
package com.pririnor.payapp.feature.wallet.ui.familypayment

import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.common.support.emitRetrying
import com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModel.ProgressType
import velsatro.FamilyPaymentUserInfo

/**
 * 가족받기 사용자의 새로운 상태를 갱신한다.
 *
 * 진행 방식에 따라 UI 상태를 먼저 갱신한 뒤 사용자 정보를 불러오고, 성공하면 end url 처리 후 데이터를 내보낸다.
 */
internal suspend fun FamilyPaymentViewModel.updateFamilyPaymentUserInfo(progressType: ProgressType) {
    runCatching {
        when (progressType) {
            ProgressType.RETRY -> uiState.emitRetrying()
            // REFRESH_ALL emits DEFAULT data while in progress, replacing whatever data was shown
            // before the reload.
            ProgressType.REFRESH_ALL -> uiState.emitDataWithSyncState(
                FamilyPaymentUserInfo.DEFAULT,
                syncState = SyncState.InProgress,
            )

            ProgressType.NORMAL -> uiState.emitInProgress()
        }
        getFamilyPaymentUserInfoUseCase.execute()
    }.onSuccess { userInfo ->
        handleEndUrl(userInfo.readEndUrl())
        uiState.emitDataWithSyncState(userInfo, syncState = SyncState.Idle)
    }.onFailure {
        uiState.emitError(it)
    }
}
