package membership2

import kotlinx.coroutines.flow.Flow
import membership3.MembershipAndPartner
import membership3.MembershipDetail
import membership3.Partner

/**
 * All calls suspend, so they must be called from a coroutine or another suspend function.
 */
interface MembershipRepository {

    // Partner
    suspend fun getPartners(): List<Partner>
    /**
     * Flow variants keep emitting as the data changes, unlike the one-shot getters.
     */
    suspend fun observePartners(): Flow<List<Partner>>
    suspend fun updatePartner(partner: Partner)
    suspend fun deletePartner(partner: Partner)

    // Membership Management & Fetch
    suspend fun getMemberships(): List<MembershipAndPartner>
    /**
     * The result is nullable, so callers must handle a missing membership.
     */
    suspend fun getMembershipByPartnerId(partnerId: String): MembershipAndPartner?
    suspend fun observeMemberships(): Flow<List<MembershipAndPartner>>
    suspend fun refreshAll()
    suspend fun syncMemberships()

    // Membership Delete
    suspend fun deleteMembership(membershipSeq: Long)

    // Meta Info
    suspend fun getLastRefreshTime(): Long
    suspend fun getMembershipCount(): Int
    suspend fun hasCpPoint(cpPartnerCode: String): Boolean

    suspend fun checkMembership(partnerCode: String, partnerTypeCode: String): MembershipDetail

    suspend fun getMembershipForPartner(partner: Partner): MembershipAndPartner?

    suspend fun removeMemberships(seqs: List<Long>)

    suspend fun clearMemberships()
    suspend fun clearAll()
}
