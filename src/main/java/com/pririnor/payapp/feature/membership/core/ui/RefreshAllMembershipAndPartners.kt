/*
 * Refreshes the membership list. It sets the list flow to data on a retry or to in-progress
 * otherwise, then decides whether a sync is needed. When one is needed it runs the full sync; on
 * success it marks the data refreshed, returns the flow to idle and posts
 * refreshTargetMembershipWithPointFrom(0) to the main thread. A failure is logged and emitted as
 * an error.
 */
package com.pririnor.payapp.feature.membership.core.ui

import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitIdle
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.common.support.postMain
import logging.Logger

internal suspend fun MembershipViewModel.refreshAllMembershipAndPartners(fromRetry: Boolean, force: Boolean) {
    if (fromRetry) {
        membershipListFlow.emitData()
    } else {
        membershipListFlow.emitInProgress()
    }

    // shouldRefresh is a one-shot flag: it is cleared here whichever condition triggered the
    // refresh, so a pending request is consumed once.
    val refreshRequired = shouldRefresh || force || observeMembershipAndPartnersUseCase.needsRefresh()
    shouldRefresh = false
    if (!refreshRequired) {
        Logger.debug("refreshAllMembershipAndPartners() : cancelled by condition.")
        membershipListFlow.emitIdle()
        return
    }

    runCatching { syncAllMembershipAndPartnersUseCase.execute() }
        .onSuccess {
            // Marked only on success, so a failed sync never counts as refreshed.
            observeMembershipAndPartnersUseCase.markRefreshed()
            membershipListFlow.emitIdle()
            postMain { refreshTargetMembershipWithPointFrom(0) }
        }
        .onFailure { error ->
            Logger.error("Failed to refreshAllMembershipAndPartners : ${error.stackTraceToString()}")
            membershipListFlow.emitError(error)
        }
}
