/*
 * Declares one suspend interface for membership and partner data. getMembershipAndPartners and
 * getPartners have no default, so every implementation supplies them. Every other member throws
 * UnsupportedOperationException unless an implementation overrides it. Those members are grouped
 * as Remote and Local. The Local group applies DiffResult values for memberships and partners, and
 * exposes Flows of the stored models.
 */
package com.pririnor.payapp.feature.membership.core.data

import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow
import membership.MembershipAndPartnerModel
import membership.MembershipModel
import membership.PartnerModel
import membership3.MembershipDetail
import membership3.Partner

/**
 * Bound twice (remote and local, as in the coupon data sources). A member that only one side
 * serves throws UnsupportedOperationException on the other.
 */
interface MembershipDataSource {
    /**
     * getMembershipAndPartners and getPartners are the only members without a default body, so
     * they are the only calls that any bound implementation is guaranteed to answer.
     */
    suspend fun getMembershipAndPartners(): List<MembershipAndPartnerModel>
    suspend fun getPartners(): List<PartnerModel>

    // Remote
    suspend fun getMembershipAndPartnersWithPoint(): List<MembershipAndPartnerModel> = throw UnsupportedOperationException()
    /**
     * This overload and the no-argument form share a name, so each must be overridden on its own.
     * Overriding one leaves the other throwing.
     */
    suspend fun getMembershipAndPartnersWithPoint(seqs: List<Long>): List<MembershipAndPartnerModel> = throw UnsupportedOperationException()
    suspend fun deleteMembership(partner: Partner): Unit = throw UnsupportedOperationException()
    suspend fun getMembershipPoint(partner: Partner): String = throw UnsupportedOperationException()
    suspend fun getMembershipDetail(partnerCode: String, partnerTypeCode: String): MembershipDetail = throw UnsupportedOperationException()
    suspend fun getMembershipPointConvertTermAgreed(cpPartnerCode: String): Boolean = throw UnsupportedOperationException()

    // Local
    suspend fun applyMembershipAndPartnersDiffWithUpdate(
        membershipsDiff: DiffResult<MembershipModel>,
        partnersDiff: DiffResult<PartnerModel>,
    ): Unit = throw UnsupportedOperationException()
    /**
     * This variant takes the same two diffs as the two other paired variants. Only the method name
     * tells an implementation which way to write them.
     */
    suspend fun applyMembershipAndPartnersDiffWithPointUpdate(
        membershipsDiff: DiffResult<MembershipModel>,
        partnersDiff: DiffResult<PartnerModel>,
    ): Unit = throw UnsupportedOperationException()
    suspend fun applyMembershipAndPartnersDiff(
        membershipsDiff: DiffResult<MembershipModel>,
        partnersDiff: DiffResult<PartnerModel>,
    ): Unit = throw UnsupportedOperationException()
    suspend fun applyMembershipsDiffWithPointUpdate(diff: DiffResult<MembershipModel>): Unit = throw UnsupportedOperationException()
    suspend fun applyMembershipsDiff(diff: DiffResult<MembershipModel>): Unit = throw UnsupportedOperationException()
    suspend fun applyPartnersDiff(diff: DiffResult<PartnerModel>): Unit = throw UnsupportedOperationException()
    suspend fun getMemberships(): List<MembershipModel> = throw UnsupportedOperationException()
    /**
     * Unlike the Partner overload, this one is keyed by membership seq and returns a Boolean.
     * Calling the overload the bound side does not serve throws UnsupportedOperationException.
     */
    suspend fun deleteMembership(membershipSeq: Long): Boolean = throw UnsupportedOperationException()
    /**
     * The result is null when nothing matches. orThrow turns that null into
     * NoSuchElementException.
     */
    suspend fun getMembership(partner: Partner): MembershipModel? = throw UnsupportedOperationException()
    suspend fun getMemberships(seqs: List<Long>): List<MembershipModel> = throw UnsupportedOperationException()
    /**
     * This member is suspend yet returns a Flow. A caller must already be in a coroutine to obtain
     * the stream, before it ever collects it.
     */
    suspend fun observeMembershipAndPartners(): Flow<List<MembershipAndPartnerModel>> = throw UnsupportedOperationException()
    suspend fun getMembershipAndPartner(partnerId: String): MembershipAndPartnerModel? = throw UnsupportedOperationException()
    /**
     * This overload and the partnerId overload are separate members with separate defaults, and
     * both return null when no entry exists.
     */
    suspend fun getMembershipAndPartner(partner: Partner): MembershipAndPartnerModel? = throw UnsupportedOperationException()
    suspend fun observePartners(): Flow<List<PartnerModel>> = throw UnsupportedOperationException()
    suspend fun getMembershipCount(): Int = throw UnsupportedOperationException()
    suspend fun deleteAllMembershipsAndPartners(): Unit = throw UnsupportedOperationException()
}
