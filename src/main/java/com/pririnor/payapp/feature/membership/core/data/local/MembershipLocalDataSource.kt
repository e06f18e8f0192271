/*
 * Keeps memberships and partners in a local database and reads them back. Each apply method writes
 * one or two DiffResults inside a single runInTransaction block, with memberships handled before
 * partners. The variants differ only in how changed memberships are written: reinserted whole,
 * updated with fields from MembershipInfoMapper, or updated with points from
 * MembershipSummaryMapper. Every method reaches the DAO through one cached instance, and
 * user-scoped calls read idNo from AuthState at call time rather than storing it.
 */
package com.pririnor.payapp.feature.membership.core.data.local

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.support.diff.DiffResult
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.membership.core.data.MembershipDataSource
import app.component.ComponentDefinition
import membership3.Partner
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import feature.membership.mapper.MembershipInfoMapper
import feature.membership.mapper.MembershipSummaryMapper
import membership.MembershipAndPartnerModel
import membership.MembershipModel
import membership.PartnerModel

/**
 * Local store for memberships and partners. Membership queries are scoped to the authenticated
 * user's idNo, while partner queries and deleteAll take no user id.
 */
@ComponentDefinition
class MembershipLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : MembershipDataSource {

    // The database is opened on first access and the DAO is reused afterwards.
    private val membershipDaoCache = ObjectCache {
        // The builder is asked to fall back to destructive migration, so a schema change with no
        // migration recreates the database and drops its stored rows.
        databaseProvider.getDatabase(DATABASE_NAME, MembershipDatabase::class.java) { fallbackToDestructiveMigration() }.membershipDao()
    }

    /**
     * All DAO access goes through this call, so the database is built on the first call and reused
     * on later ones.
     */
    private suspend fun membershipDao(): MembershipDao {
        return membershipDaoCache.get()
    }

    /**
     * Changed memberships go through updateMemberships with MembershipInfoMapper output instead of
     * being reinserted; added or changed partners are both inserted.
     */
    override suspend fun applyMembershipAndPartnersDiffWithUpdate(
        membershipsDiff: DiffResult<MembershipModel>,
        partnersDiff: DiffResult<PartnerModel>
    ) {
        membershipDao().runInTransaction {
            membershipsDiff
                .onAdded { insertMemberships(it) }
                .onChanged { updateMemberships(it.map(MembershipInfoMapper::map)) }
                .onRemoved { deleteMemberships(it) }
            partnersDiff
                .onAddedOrChanged { insertPartners(it) }
                .onRemoved { deletePartners(it) }
        }
    }

    /**
     * Matches the method above except that changed memberships only have their points updated, via
     * MembershipSummaryMapper.
     */
    override suspend fun applyMembershipAndPartnersDiffWithPointUpdate(
        membershipsDiff: DiffResult<MembershipModel>,
        partnersDiff: DiffResult<PartnerModel>
    ) {
        membershipDao().runInTransaction {
            membershipsDiff
                .onAdded { insertMemberships(it) }
                .onChanged { updatePoints(it.map(MembershipSummaryMapper::map)) }
                .onRemoved { deleteMemberships(it) }
            partnersDiff
                .onAddedOrChanged { insertPartners(it) }
                .onRemoved { deletePartners(it) }
        }
    }

    /**
     * Here changed memberships are inserted the same way as added ones, so the whole row is
     * rewritten rather than updated field by field.
     */
    override suspend fun applyMembershipAndPartnersDiff(
        membershipsDiff: DiffResult<MembershipModel>,
        partnersDiff: DiffResult<PartnerModel>
    ) {
        membershipDao().runInTransaction {
            membershipsDiff
                .onAddedOrChanged { insertMemberships(it) }
                .onRemoved { deleteMemberships(it) }
            partnersDiff
                .onAddedOrChanged { insertPartners(it) }
                .onRemoved { deletePartners(it) }
        }
    }

    /**
     * Membership-only form of the point-update variant; partners are left untouched.
     */
    override suspend fun applyMembershipsDiffWithPointUpdate(diff: DiffResult<MembershipModel>) {
        membershipDao().runInTransaction {
            diff.onAdded { insertMemberships(it) }
                .onChanged { updatePoints(it.map(MembershipSummaryMapper::map)) }
                .onRemoved { deleteMemberships(it) }
        }
    }

    override suspend fun applyMembershipsDiff(diff: DiffResult<MembershipModel>) {
        membershipDao().runInTransaction {
            diff.onAddedOrChanged { insertMemberships(it) }
                .onRemoved { deleteMemberships(it) }
        }
    }

    /**
     * Partners are global rows, so this method needs no user id.
     */
    override suspend fun applyPartnersDiff(diff: DiffResult<PartnerModel>) {
        membershipDao().runInTransaction {
            diff.onAddedOrChanged { insertPartners(it) }
                .onRemoved { deletePartners(it) }
        }
    }

    override suspend fun getMemberships(): List<MembershipModel> {
        // idNo is read on every call, so results always belong to whichever user is authenticated
        // at that moment.
        return membershipDao().getMemberships(authState.requireAuthenticated().idNo)
    }

    override suspend fun deleteMembership(membershipSeq: Long): Boolean {
        // True when the DAO reports at least one deleted row; an unknown seq, or a seq owned by
        // another idNo, deletes nothing and returns false.
        return membershipDao().deleteMembershipBySeq(authState.requireAuthenticated().idNo, membershipSeq) > 0
    }

    /**
     * Null when this user has no membership for the partner's id.
     */
    override suspend fun getMembership(partner: Partner): MembershipModel? {
        return membershipDao().getMembership(authState.requireAuthenticated().idNo, partner.id)
    }

    override suspend fun getMemberships(seqs: List<Long>): List<MembershipModel> {
        return membershipDao().getMembershipsBySeqs(authState.requireAuthenticated().idNo, seqs)
    }

    @ExperimentalCoroutinesApi
    override suspend fun observeMembershipAndPartners(): Flow<List<MembershipAndPartnerModel>> {
        // idNo is read only when the flow is collected, not when this method is called. The
        // upstream emits once, so flatMapLatest switches to a single DAO flow for that id, and a
        // later sign-in is not followed. flatMapLatest is why the opt-in annotation is needed.
        return flow { emit(authState.requireAuthenticated().idNo) }
            .flatMapLatest { membershipDao().observeMembershipAndPartners(it) }
    }

    override suspend fun getMembershipAndPartners(): List<MembershipAndPartnerModel> {
        return membershipDao().getMembershipAndPartners(authState.requireAuthenticated().idNo)
    }

    override suspend fun getMembershipAndPartner(partnerId: String): MembershipAndPartnerModel? {
        return membershipDao().getMembershipAndPartner(authState.requireAuthenticated().idNo, partnerId)
    }

    override suspend fun getMembershipAndPartner(partner: Partner): MembershipAndPartnerModel? {
        return membershipDao().getMembershipAndPartner(authState.requireAuthenticated().idNo, partner.id)
    }

    /**
     * Partner queries are not scoped by idNo, so every user sees the same partner rows.
     */
    override suspend fun observePartners(): Flow<List<PartnerModel>> {
        return membershipDao().observePartners()
    }

    override suspend fun getPartners(): List<PartnerModel> {
        return membershipDao().getPartners()
    }

    override suspend fun getMembershipCount(): Int {
        return membershipDao().countMemberships(authState.requireAuthenticated().idNo)
    }

    override suspend fun deleteAllMembershipsAndPartners() {
        // No idNo is passed, so this deletes the rows of every user.
        membershipDao().deleteAll()
    }

    companion object {
        /**
         * Name passed to getDatabase when the cache first opens the database.
         */
        const val DATABASE_NAME = "membership"
    }

}
