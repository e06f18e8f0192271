package com.pririnor.payapp.feature.membership.core.data.local

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import membership.MembershipAndPartnerModel
import membership.MembershipBasicModel
import membership.MembershipComplexModel
import membership.MembershipModel
import membership.PartnerModel

/**
 * Memberships (read per user, user_key = idNo) and partners (shared) of the membership database.
 */
@Dao
interface MembershipDao {
    /** Runs block in one write transaction, with this DAO as receiver. */
    suspend fun runInTransaction(block: suspend MembershipDao.() -> Unit)

    suspend fun insertMemberships(memberships: List<MembershipModel>)
    suspend fun deleteMemberships(memberships: List<MembershipModel>)

    /** Rewrites the basic (card and order) columns of each membership row, matched by membership_seq. */
    suspend fun updateMemberships(memberships: List<MembershipBasicModel>)

    /** Rewrites the point, grade, order and refresh columns of each membership row, matched by membership_seq. */
    suspend fun updatePoints(memberships: List<MembershipComplexModel>)
    suspend fun insertPartners(partners: List<PartnerModel>)
    suspend fun deletePartners(partners: List<PartnerModel>)

    suspend fun getMemberships(userKey: String): List<MembershipModel>
    suspend fun getMembershipsBySeqs(userKey: String, seqs: List<Long>): List<MembershipModel>
    suspend fun getMembership(userKey: String, partnerId: String): MembershipModel?
    suspend fun deleteMembershipBySeq(userKey: String, membershipSeq: Long): Int
    suspend fun countMemberships(userKey: String): Int

    fun observeMembershipAndPartners(userKey: String): Flow<List<MembershipAndPartnerModel>>
    suspend fun getMembershipAndPartners(userKey: String): List<MembershipAndPartnerModel>
    suspend fun getMembershipAndPartner(userKey: String, partnerId: String): MembershipAndPartnerModel?

    fun observePartners(): Flow<List<PartnerModel>>
    suspend fun getPartners(): List<PartnerModel>

    /** Deletes every membership and partner row, of all users. */
    suspend fun deleteAll()
}
