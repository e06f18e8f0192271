/*
 * Keeps a local membership and partner cache in step with a remote source and serves reads from
 * it. Most reads and every sync first call ensureAuthenticated; reads go to the local source and
 * map models to domain types, while syncs fetch remote data inside a performance trace. Each sync
 * builds a DiffCalculator diff between cached and remote lists and hands it to one local apply
 * call. The last expanded membership seq is stored separately in private SharedPreferences.
 */
package com.pririnor.payapp.feature.membership.core.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import auth.AuthAware
import com.pririnor.payapp.common.performance.PerformanceMeter
import com.pririnor.payapp.common.support.DiffCalculator
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipDormancyException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipNotFoundException
import app.component.ComponentDefinition
import dispatcher.di.DefaultDispatcher
import dispatcher.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import feature.membership.mapper.MembershipDetailMapper as MembershipAndPartnerMapper
import feature.membership.mapper.WidgetCardMapper as PartnerMapper
import membership.MembershipModel
import membership2.MembershipOrderComparator
import membership2.MembershipRepository
import membership3.MembershipAndPartner
import membership3.MembershipDetail
import membership3.Partner
import dagger.hilt.android.qualifiers.ApplicationContext
import auth.session2.AuthState

@ComponentDefinition
class MembershipRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    override val authState: AuthState,
    override val authSession: AuthSession,
    @DefaultDispatcher private val remoteDataSource: MembershipDataSource,
    @IoDispatcher private val localDataSource: MembershipDataSource,
    private val membershipAndPartnerComparator: MembershipOrderComparator,
    private val performanceMeter: PerformanceMeter,
) : MembershipRepository, AuthAware {
    /**
     * Opened lazily on first access, so the Context lookup happens only when the expanded-seq
     * methods run.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Delegates straight to the AuthAware default, which uses the injected authState and
     * authSession.
     */
    override suspend fun ensureAuthenticated() {
        super.ensureAuthenticated()
    }

    override suspend fun getMembershipDetail(partnerCode: String, partnerTypeCode: String): MembershipDetail {
        ensureAuthenticated()
        return remoteDataSource.getMembershipDetail(partnerCode, partnerTypeCode)
    }

    /**
     * Any partner for which PartnerMapper returns null is dropped, so the result can hold fewer
     * items than the cache.
     */
    override suspend fun getPartners(): List<Partner> {
        ensureAuthenticated()
        return localDataSource
            .getPartners()
            .mapNotNull { PartnerMapper.map(it) }
    }

    /**
     * The lookup is unwrapped with orThrow before mapping, so callers get a mapped value or an
     * exception, never null.
     */
    override suspend fun getMembershipAndPartner(partner: Partner): MembershipAndPartner {
        ensureAuthenticated()
        return MembershipAndPartnerMapper.map(localDataSource.getMembershipAndPartner(partner).orThrow())
    }

    override suspend fun clearLocalData() {
        localDataSource.deleteAllMembershipsAndPartners()
    }

    /**
     * The order comes from membershipAndPartnerComparator, applied after mapping, not from the
     * local source.
     */
    override suspend fun getMembershipAndPartners(): List<MembershipAndPartner> {
        ensureAuthenticated()
        return localDataSource
            .getMembershipAndPartners()
            .map { MembershipAndPartnerMapper.map(it) }
            .sortedWith(membershipAndPartnerComparator)
    }

    override suspend fun getMembershipAndPartner(partnerId: String): MembershipAndPartner {
        ensureAuthenticated()
        return MembershipAndPartnerMapper.map(localDataSource.getMembershipAndPartner(partnerId).orThrow())
    }

    /**
     * onStart runs the auth check each time collection begins, before the local flow is
     * subscribed; distinctUntilChanged compares raw source lists, so a repeated emission skips
     * mapping.
     */
    override suspend fun observePartners(): Flow<List<Partner>> = localDataSource
        .observePartners()
        .onStart { ensureAuthenticated() }
        .distinctUntilChanged()
        .map { partners -> partners.mapNotNull { PartnerMapper.map(it) } }

    /**
     * Same pipeline as observePartners, with a re-sort by the comparator on every emission that
     * passes the distinct check.
     */
    override suspend fun observeMembershipAndPartners(): Flow<List<MembershipAndPartner>> = localDataSource
        .observeMembershipAndPartners()
        .onStart { ensureAuthenticated() }
        .distinctUntilChanged()
        .map { list -> list.map { MembershipAndPartnerMapper.map(it) } }
        .map { it.sortedWith(membershipAndPartnerComparator) }

    /**
     * The remote delete runs first; if it throws, the local row stays.
     */
    override suspend fun deleteMembership(partner: Partner) {
        remoteDataSource.deleteMembership(partner)
        // The local membership is looked up by partner only to get its membershipSeq, which the
        // local delete needs.
        val membershipModel = localDataSource.getMembership(partner).orThrow()
        localDataSource.deleteMembership(membershipModel.membershipSeq)
    }

    override suspend fun getMembershipCount(): Int {
        ensureAuthenticated()
        return localDataSource.getMembershipCount()
    }

    override suspend fun getMembershipPointConvertTermAgreed(cpPartnerCode: String): Boolean {
        ensureAuthenticated()
        return remoteDataSource.getMembershipPointConvertTermAgreed(cpPartnerCode)
    }

    /**
     * The cache is read before the remote call, and the diff between the two lists is applied in
     * one local call.
     */
    override suspend fun syncPartners() {
        ensureAuthenticated()
        val cachedPartners = localDataSource.getPartners()

        // stop() sits in finally, so a failed remote call still closes the trace and the exception
        // propagates before any local write.
        val remotePartners =
            performanceMeter.newTrace("membership:sync_partners").run {
                start()
                try {
                    remoteDataSource.getPartners()
                } finally {
                    stop()
                }
            }

        val partnerDiff = DiffCalculator.diff(cachedPartners, remotePartners)
        localDataSource.applyPartnersDiff(partnerDiff)
    }

    override suspend fun syncMembershipPoint(partner: Partner) {
        ensureAuthenticated()

        val cachedItem = localDataSource.getMembership(partner).orThrow()
        // runCatching holds a remote failure so the exception type can be checked before anything
        // is written.
        val newMembershipPoint = runCatching {
            remoteDataSource.getMembershipPoint(partner)
        }

        val exception = newMembershipPoint.exceptionOrNull()
        // A not-found result marks the cached item WITHDRAWAL and a dormancy result marks it
        // DORMANT, both with a fresh refreshDate, written as a diff against the cached item.
        if (exception is MembershipNotFoundException ||
            exception is MembershipDormancyException
        ) {
            val newItem = cachedItem.copy(
                status = if (exception is MembershipDormancyException) {
                    MembershipStatus.DORMANT
                } else {
                    MembershipStatus.WITHDRAWAL
                },
                refreshDate = System.currentTimeMillis(),
            )
            val newDiff = DiffCalculator.diffFromItem(cachedItem, newItem)
            localDataSource.applyMembershipsDiffWithPointUpdate(newDiff)
        }

        // getOrThrow rethrows a held failure, so the point update below runs only when the remote
        // call succeeded.
        val newItem = cachedItem.copy(
            point = newMembershipPoint.getOrThrow(),
            refreshDate = System.currentTimeMillis(),
        )
        val newDiff = DiffCalculator.diffFromItem(cachedItem, newItem)
        localDataSource.applyMembershipsDiffWithPointUpdate(newDiff)
    }

    override suspend fun saveLastExpandedMembershipSeq(membershipSeq: Long) {
        preferences.edit(commit = true) {
            putLong(LAST_EXPANDED_MEMBERSHIP_SEQ_KEY, membershipSeq).commit()
        }
    }

    /**
     * Caches are read before the remote fetch; cached memberships are also indexed by seq for the
     * per-item merge.
     */
    override suspend fun syncAllMembershipAndPartners() {
        ensureAuthenticated()
        val cachedPartners = localDataSource.getPartners()
        val cachedMemberships = localDataSource.getMemberships()
        val cachedMembershipBySeq = cachedMemberships.toMembershipMap()

        val remoteMembershipAndPartners =
            performanceMeter.newTrace("membership:sync_all_membership_and_partners").run {
                start()
                try {
                    remoteDataSource.getMembershipAndPartners()
                } finally {
                    stop()
                }
            }
        // Entries with a null partner add no partner, but their membership is still kept.
        val remotePartners = remoteMembershipAndPartners.mapNotNull { it.partner }
        val remoteMemberships = remoteMembershipAndPartners.map { remoteMembershipAndPartner ->
            val remoteMembership = remoteMembershipAndPartner.membership
            // A remote membership whose seq has no cached match is kept as fetched.
            val cachedMembership = cachedMembershipBySeq[remoteMembership.membershipSeq]
            // A seq of -1 is never merged with the cached membership
            if (remoteMembership.membershipSeq != -1L && cachedMembership != null) {
                remoteMembership.mergeWithCache(cachedMembership)
            } else {
                remoteMembership
            }
        }

        // Both diffs go to the local source in one call, membership diff first, partner diff
        // second.
        val partnerDiff = DiffCalculator.diff(cachedPartners, remotePartners, false, false, true)
        val membershipDiff = DiffCalculator.diff(cachedMemberships, remoteMemberships)
        localDataSource.applyMembershipAndPartnersDiffWithUpdate(membershipDiff, partnerDiff)
    }

    /**
     * Returns 0 when no seq has been saved yet.
     */
    override suspend fun getLastExpandedMembershipSeq(): Long = preferences.getLong(LAST_EXPANDED_MEMBERSHIP_SEQ_KEY, 0L)

    /**
     * Unlike syncAllMembershipAndPartners, no merge with the cache happens: remote values replace
     * cached ones, and only refreshDate is overwritten.
     */
    override suspend fun syncAllMembershipWithPoint() {
        ensureAuthenticated()
        // Taken once before the fetch, so every membership in this sync gets the same refreshDate
        // even if the remote call is slow.
        val refreshDate = System.currentTimeMillis()

        val remoteMembershipAndPartners =
            performanceMeter.newTrace("membership:sync_all_membership_with_point").run {
                start()
                try {
                    remoteDataSource.getMembershipAndPartnersWithPoint()
                } finally {
                    stop()
                }
            }
        val remotePartners = remoteMembershipAndPartners.mapNotNull { it.partner }
        val remoteMemberships = remoteMembershipAndPartners.map { remoteMembershipAndPartner ->
            remoteMembershipAndPartner.membership.copy(refreshDate = refreshDate)
        }

        // The caches are read after the remote fetch here, the opposite order to
        // syncAllMembershipAndPartners.
        val cachedPartners = localDataSource.getPartners()
        val cachedMemberships = localDataSource.getMemberships()

        val partnerDiff = DiffCalculator.diff(cachedPartners, remotePartners, false, false, true)
        val membershipDiff = DiffCalculator.diff(cachedMemberships, remoteMemberships)
        localDataSource.applyMembershipAndPartnersDiffWithPointUpdate(membershipDiff, partnerDiff)
    }

    /**
     * Only memberships with the given seqs are fetched and compared, so the membership diff covers
     * just those seqs.
     */
    override suspend fun syncTargetMembershipWithPoint(seqs: List<Long>) {
        ensureAuthenticated()
        val refreshDate = System.currentTimeMillis()

        val remoteMembershipAndPartners =
            performanceMeter.newTrace("membership:sync_target_membership_with_point").run {
                start()
                try {
                    remoteDataSource.getMembershipAndPartnersWithPoint(seqs)
                } finally {
                    stop()
                }
            }
        val remotePartners = remoteMembershipAndPartners.mapNotNull { it.partner }
        val remoteMemberships = remoteMembershipAndPartners.map { remoteMembershipAndPartner ->
            remoteMembershipAndPartner.membership.copy(refreshDate = refreshDate)
        }

        val cachedPartners = localDataSource.getPartners()
        // Cached memberships are limited to seqs to match the remote subset, while partners are
        // still compared against the full partner cache.
        val cachedMemberships = localDataSource.getMemberships(seqs)

        val partnerDiff = DiffCalculator.diff(cachedPartners, remotePartners, false, false, true)
        val membershipDiff = DiffCalculator.diff(cachedMemberships, remoteMemberships)
        localDataSource.applyMembershipAndPartnersDiffWithPointUpdate(membershipDiff, partnerDiff)
    }

    /**
     * Remote non-null point, cardGrade and cardGradeName win, null ones fall back to the cache,
     * and refreshDate and status always come from the cache. Example: remote point null with
     * cached point 500 gives 500, while remote status is replaced by the cached status.
     */
    fun MembershipModel.mergeWithCache(cachedMembership: MembershipModel): MembershipModel =
        copy(
            point = point ?: cachedMembership.point,
            cardGrade = cardGrade ?: cachedMembership.cardGrade,
            cardGradeName = cardGradeName ?: cachedMembership.cardGradeName,
            refreshDate = cachedMembership.refreshDate,
            status = cachedMembership.status,
        )

    /**
     * associateBy keeps the last model for a repeated seq, so with two cached items at seq 7 only
     * the later one can be merged.
     */
    fun List<MembershipModel>.toMembershipMap(): Map<Long, MembershipModel> = associateBy(MembershipModel::membershipSeq)

    companion object {
        const val PREF_NAME = "membership_preferences"
        const val LAST_EXPANDED_MEMBERSHIP_SEQ_KEY = "key_last_expanded_membership_seq"
    }
}
