/*
 * Answers yes-or-no questions about a membership: whether its status is dormant or withdrawn, and
 * whether its partner is now inside the partner's maintenance window. Both period checks share one
 * comparison, taking the partner from either the data model or the UI model.
 */
package com.pririnor.payapp.feature.membership.core.ui.support

import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import membership3.MembershipAndPartner
import membership3.Partner
import feature.membership.model.MembershipAndPartnerUiModel

object MembershipStatusChecker {
    fun isDormantOrWithdrawn(membershipAndPartner: MembershipAndPartnerUiModel): Boolean {
        return when (membershipAndPartner.membershipStatus) {
            MembershipStatus.DORMANT, MembershipStatus.WITHDRAWAL -> true
            else -> false
        }
    }

    fun isPartnerWithinPeriod(membershipAndPartner: MembershipAndPartner): Boolean {
        return isWithinValidPeriod(membershipAndPartner.partner)
    }

    private fun isWithinValidPeriod(membershipPartner: Partner?): Boolean {
        if (membershipPartner == null) return false

        val currentTime = System.currentTimeMillis()
        // The range includes both ends, so a time equal to the start or end counts as within.
        return currentTime in membershipPartner.maintenanceStartDate..membershipPartner.maintenanceEndDate
    }

    fun isMembershipWithinPeriod(membershipAndPartner: MembershipAndPartnerUiModel): Boolean {
        return isWithinValidPeriod(membershipAndPartner.partner)
    }
}
