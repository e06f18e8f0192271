/*
 * Maps domain memberships to UI models, shows them, and then starts a point refresh from the first
 * stale membership.
 */
package com.pririnor.payapp.feature.membership.core.ui

import mapper.MembershipAndPartnerMapper
import membership3.MembershipAndPartner

/**
 * 멤버십 및 파트너 정보를 수집해서 UI를 업데이트합니다.
 */
suspend fun MembershipViewModel.observeMembershipAndPartners(membershipAndPartners: List<MembershipAndPartner>) {
    val uiModels = membershipAndPartners.map { MembershipAndPartnerMapper.map(it) }
    callUpdateMembershipUiData(uiModels)
    // indexOfFirst gives -1 when nothing is stale, so no refresh runs.
    val firstStaleMembershipIndex = uiModels.indexOfFirst { isMembershipStale(it) }
    if (firstStaleMembershipIndex >= 0) {
        refreshTargetMembershipWithPointFrom(firstStaleMembershipIndex)
    }
}
