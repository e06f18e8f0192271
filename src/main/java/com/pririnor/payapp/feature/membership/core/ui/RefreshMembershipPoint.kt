/*
 * Refreshes the points of one membership entry. Entries that are already refreshing, not normal,
 * or lacking a seq are skipped. Otherwise the seq is recorded as syncing, the point sync runs, and
 * its result is mapped. Dormancy, not-found and request-limit errors pass through as they are;
 * every other error is wrapped in MembershipPointUpdatingException. All failures are logged and
 * emitted to the list flow.
 */
package com.pririnor.payapp.feature.membership.core.ui

import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipDormancyException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipNotFoundException
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCase
import com.pririnor.payapp.feature.membership.core.ui.exception.MembershipPointUpdatingException
import logging.Logger
import mapper.MembershipAndPartnerMapper
import feature.membership.model.MembershipAndPartnerUiModel

internal suspend fun MembershipViewModel.refreshMembershipPoint(membershipAndPartner: MembershipAndPartnerUiModel) {
    if (membershipAndPartner.isRefreshing) return
    if (!membershipAndPartner.isNormal) return

    // Entries without a seq return before any seq tracking, so no seq is added or removed for
    // them.
    val seq = membershipAndPartner.membershipModel.seq ?: return

    val result = kotlin.runCatching {
        // Added inside runCatching, before the sync. After the call the seq is always either
        // handed to scheduleFailTicker or removed.
        addSyncSeq(seq)

        // A missing partnerInfo makes checkNotNull throw an IllegalStateException, which
        // recoverCatching below wraps as a MembershipPointUpdatingException.
        MembershipAndPartnerMapper.map(
            syncMembershipPointUseCase.execute(
                SyncMembershipPointUseCase.Param(
                    partner = checkNotNull(membershipAndPartner.partnerInfo) {
                        "Unsupported partner for membership(partnerCode = ${membershipAndPartner.membershipModel.partnerCode}"
                    },
                ),
            ),
        )
    }.recoverCatching {
        // Rethrowing inside recoverCatching keeps the result a failure, so onFailure sees the
        // original or the wrapped exception.
        when (it) {
            is MembershipDormancyException,
            is MembershipNotFoundException,
            is HttpRequestLimitException,
            -> throw it

            else -> throw MembershipPointUpdatingException(it)
        }
    }
        .onFailure { error ->
            Logger.error("Failed to refreshMembershipPoint : ${error.stackTraceToString()}")
            membershipListFlow.emitError(error)
        }

    // Only wrapped errors schedule the fail ticker, for example the IllegalStateException from the
    // partner check. Success and the three passed-through exceptions remove the seq instead.
    if (result.exceptionOrNull() is MembershipPointUpdatingException) {
        scheduleFailTicker(seq)
    } else {
        // 실패해도 더이상 refresh 하지 않는다.
        removeSyncSeq(seq)
    }
}
