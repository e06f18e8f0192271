/*
 * Saves the given membership seq as the last expanded one, ignoring null and zero.
 */
package com.pririnor.payapp.feature.membership.core.ui

/**
 * 마지막으로 펼쳐진 멤버십 seq를 설정합니다.
 */
suspend fun MembershipViewModel.setLastExpandedMembershipSeq(membershipSeq: Long?) {
    if (membershipSeq == null || membershipSeq == 0L) return
    getSetLastExpandedUseCase().setLastExpandedMembership(membershipSeq)
}
