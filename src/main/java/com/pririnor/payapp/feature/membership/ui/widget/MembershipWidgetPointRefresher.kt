/*
 * Decides whether a membership widget card needs reloading and, if it does, runs the caller's
 * reload. If the reload fails with anything other than coroutine cancellation, it falls back to
 * the old card. refreshPoint reloads point and grade cards once they are stale, and refreshDetail
 * reloads unknown-type cards on every call.
 */
package com.pririnor.payapp.feature.membership.ui.widget

import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType
import kotlin.coroutines.cancellation.CancellationException
import membership3.MembershipWidgetCard

object MembershipWidgetPointRefresher {

    /**
     * Returns the receiver unchanged when predicate is false; because the function is inline,
     * onRefresh may return from the enclosing function.
     */
    inline fun <T> T.tryRefreshIf(predicate: Boolean, onRefresh: () -> T): T = if (predicate) onRefresh() else this

    suspend fun refreshPoint(
        membershipWidgetCard: MembershipWidgetCard,
        onRefresh: suspend () -> MembershipWidgetCard,
    ): MembershipWidgetCard = when (membershipWidgetCard.membershipType) {
        MembershipType.POINT, MembershipType.GRADE -> {
            // For example, a card synced 90 minutes ago has a lastRefreshDate below currentTime
            // minus 3,600,000 ms, so it reloads.
            val currentTime = System.currentTimeMillis()
            // Refresh only when the card was last synced more than an hour ago
            if (membershipWidgetCard.lastRefreshDate < currentTime - (1000 * 60 * 60)) {
                // Any failure other than coroutine cancellation yields the stale card instead of
                // propagating.
                runCatching { onRefresh() }.onFailure { if (it is CancellationException) throw it }.getOrDefault(membershipWidgetCard)
            } else {
                membershipWidgetCard
            }
        }

        else -> membershipWidgetCard
    }

    suspend fun refreshDetail(
        membershipWidgetCard: MembershipWidgetCard,
        onRefresh: suspend () -> MembershipWidgetCard,
    ): MembershipWidgetCard = if (membershipWidgetCard.membershipType == MembershipType.UNKNOWN) runCatching { onRefresh() }.onFailure { if (it is CancellationException) throw it }.getOrDefault(
        membershipWidgetCard
    ) else membershipWidgetCard
}
