/*
 * Declares the suspend data operations for partners and memberships. The get functions return one
 * snapshot, and the observe functions return a Flow of lists. The sync, delete and save functions
 * return nothing, so callers see their effect only through later get or observe calls.
 */
package membership2

import kotlinx.coroutines.flow.Flow
import membership3.MembershipAndPartner
import membership3.MembershipDetail
import membership3.Partner

interface MembershipRepository {

    // Partner
    suspend fun getPartners(): List<Partner>
    suspend fun observePartners(): Flow<List<Partner>>
    suspend fun syncPartners()

    // Membership Management & Fetch
    suspend fun getMembershipAndPartners(): List<MembershipAndPartner>
    /**
     * Both overloads return a non-null MembershipAndPartner, so an implementation must either
     * produce one or throw.
     */
    suspend fun getMembershipAndPartner(partnerId: String): MembershipAndPartner
    suspend fun getMembershipAndPartner(partner: Partner): MembershipAndPartner
    suspend fun observeMembershipAndPartners(): Flow<List<MembershipAndPartner>>
    suspend fun syncAllMembershipAndPartners()
    suspend fun syncAllMembershipWithPoint()
    suspend fun syncMembershipPoint(partner: Partner)
    suspend fun syncTargetMembershipWithPoint(seqs: List<Long>)

    // Membership Delete
    suspend fun deleteMembership(partner: Partner)
    suspend fun clearLocalData()

    // Meta Info
    suspend fun getLastExpandedMembershipSeq(): Long
    suspend fun saveLastExpandedMembershipSeq(membershipSeq: Long)
    suspend fun getMembershipCount(): Int
    suspend fun getMembershipPointConvertTermAgreed(cpPartnerCode: String): Boolean

    suspend fun getMembershipDetail(partnerCode: String, partnerTypeCode: String): MembershipDetail
}
