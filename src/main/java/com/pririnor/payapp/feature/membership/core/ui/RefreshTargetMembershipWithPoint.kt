/*
 * Syncs one membership's points: it marks the seq as syncing, runs the sync use case, logs any
 * failure and emits it wrapped to the list state, and then clears the mark.
 */
package com.pririnor.payapp.feature.membership.core.ui

import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase
import com.pririnor.payapp.feature.membership.core.ui.exception.MembershipPointUpdatingException
import logging.Logger
import feature.membership.model.MembershipAndPartnerUiModel

/**
 * 타겟 멤버십을 포인트와 함께 동기화합니다.
 */
suspend fun MembershipViewModel.refreshTargetMembershipWithPoint(membershipAndPartner: MembershipAndPartnerUiModel) {
    val membershipSeq = membershipAndPartner.membershipModel.seq ?: return
    // runCatching is inline, so the early return below leaves the whole function before the seq is
    // ever added.
    runCatching {
        // 동기화 대상이 아니면 아무 것도 하지 않고 종료합니다.
        if (!isPointDataReady(membershipAndPartner)) return
        callAddSyncSeq(membershipSeq)
        getSyncTargetMembershipWithPointUseCase().execute(
            SyncTargetMembershipWithPointUseCase.SyncTargetPointRequest(
                listOf(membershipSeq),
            ),
        )
    }.onFailure {
        MembershipPointUpdatingException(it).let { e ->
            Logger.error("Failed to refreshTargetMembershipWithPoint : ${e.stackTraceToString()}")
            emitError(getMembershipListState(), e)
        }
    }
    // Runs after success and after a caught failure alike, so the syncing mark never stays behind.
    callRemoveSyncSeq(membershipSeq)
}
