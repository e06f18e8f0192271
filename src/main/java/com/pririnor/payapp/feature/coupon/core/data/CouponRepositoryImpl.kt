/*
 * Serves e-coupons, on-site coupons, gift cards and place coupons by pairing a remote and a local
 * data source for each, plus local stores for notifications and pending tasks. Reads come from the
 * local stores. They are filtered by the nested validators, mapped to domain entities and sorted
 * with the injected comparators. Sync-style methods fetch a remote list, diff it against the local
 * list with DiffCalculator and apply that diff locally. Most public methods first suspend in
 * awaitSyncPreconditions; flows do this in onStart. Notifications carry a category number 0 to 3,
 * which is shared by the notification builders at the end, the count flows and the mark-read
 * methods.
 */
package com.pririnor.payapp.feature.coupon.core.data

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloader
import com.pririnor.payapp.common.performance.PerformanceMeter
import com.pririnor.payapp.common.support.DiffCalculator
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.pay.data.CommonPayDataSource
import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.coupon.core.data.local.CouponBrandSyncTime
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponGiftInfo
import com.pririnor.payapp.feature.coupon.core.domain.entity.LandeNorType
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardNotificationType
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyMerchantResult
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteLandeNorType
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceLandeNorType
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponListItem
import com.pririnor.payapp.feature.coupon.core.domain.entity.SuggestedBrand
import app.component.ComponentDefinition
import coupon.mapper.BrandMapper
import coupon.mapper.CouponBundleMapper
import coupon.mapper.CouponPairMapper
import coupon.mapper.CouponExtraMapper
import coupon.mapper.CouponMapper
import coupon.mapper.CouponPendingTaskMapper
import coupon.mapper.GiftCardMapper
import coupon.mapper.NearbyCouponMapper
import coupon.mapper.CouponPolicyMapper
import couponmapper.OnSiteCouponModelMapper
import couponmapper.PlaceCouponModelMapper
import couponmapper.PopularBenefitMapper
import couponmapper.SuggestedBrandMapper
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponModel
import app.coupon.model.LandeNorModel
import app.coupon.model.CouponPendingTask
import app.coupon.model.GiftCard as GiftCardModel
import app.coupon.model.OnSiteCouponModel
import app.coupon.CouponAndBrandComparator
import app.coupon.CouponRepository
import app.coupon.GiftCardComparator
import app.coupon.OnSiteCouponComparator
import app.coupon.UsableCouponComparator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.agreement.Agreement
import dispatcher.di.DefaultDispatcher
import dispatcher.di.IoDispatcher
import auth.AuthAware
import app.coupon.mapper2.LocationTermsMapper

@ComponentDefinition
class CouponRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    @DefaultDispatcher private val remoteDataSource: CouponDataSource,
    @IoDispatcher private val localDataSource: CouponDataSource,
    @DefaultDispatcher private val remoteOnSiteDataSource: OnSiteCouponDataSource,
    @IoDispatcher private val localOnSiteDataSource: OnSiteCouponDataSource,
    @DefaultDispatcher private val remoteGiftCardDataSource: GiftCardDataSource,
    @IoDispatcher private val localGiftCardDataSource: GiftCardDataSource,
    @DefaultDispatcher private val remotePlaceCouponDataSource: PlaceCouponDataSource,
    @IoDispatcher private val localPlaceCouponDataSource: PlaceCouponDataSource,
    @IoDispatcher private val notificationLocalDataSource: LandeNorDataSource,
    @IoDispatcher private val pendingTaskLocalDataSource: CouponTaskDataSource,
    @DefaultDispatcher private val remotePopularBenefitDataSource: PopularBenefitDataSource,
    @DefaultDispatcher private val remoteNearbyCouponDataSource: NearbyCouponDataSource,
    @DefaultDispatcher private val remoteLocationTermsDataSource: LocationTermsDataSource,
    @IoDispatcher private val commonPayLocalDataSource: CommonPayDataSource,
    @DefaultDispatcher private val commonPayRemoteDataSource: CommonPayDataSource,
    private val couponBrandSyncConductor: CouponBrandSyncTime,
    private val couponAndBrandComparator: CouponAndBrandComparator,
    private val onSiteCouponComparator: OnSiteCouponComparator,
    private val giftCardComparator: GiftCardComparator,
    private val placeCouponComparator: UsableCouponComparator,
    private val performanceMeter: PerformanceMeter,
    private val overseasConfigurationsDownloader: OverseasConfigurationsDownloader,
) : CouponRepository, AuthAware {
    // Delegates to ensureAuthenticated from AuthAware. getAgreementTerms, deleteAllCoupons,
    // resetCouponState, clearPendingTasks and addPendingTask never call it. Flows call it in
    // onStart, so the wait happens when collection begins rather than when the flow is built.
    private suspend fun awaitSyncPreconditions() = ensureAuthenticated()
    // The checks run in a fixed order that decides the outcome. A received coupon without barcodes
    // is rejected before anything else. The two waiting receiving statuses pass regardless of
    // expiry. After that, only NOT_USED (judged by expiry) and recently USED coupons can pass.
    object CouponValidator {
        fun isValid(coupon: CouponModel): Boolean {
            val couponStatus = CouponStatus.fromValue(coupon.status)
            val receivingStatus = CouponReceivingStatus.fromValue(coupon.receivingStatus)

            // Because this check comes first, a received coupon with an empty barcode list is
            // hidden even if its status is NOT_USED with a distant expiry date.
            if (receivingStatus == CouponReceivingStatus.RECEIVED && coupon.barcodeNos.isEmpty()) {
                return false
            }

            if (receivingStatus == CouponReceivingStatus.WAIT_FOR_RECEIVING) {
                return true
            }
            if (receivingStatus == CouponReceivingStatus.WAIT_FOR_APPROVAL) {
                return true
            }
            if (couponStatus == CouponStatus.NOT_USED) {
                // The result of daysUntil must be above -2. A value of 0 or -1 keeps the coupon
                // listed, and -2 or lower drops it, so a coupon stays listed a little past its
                // expiry date.
                return DateUtil.daysUntil(coupon.expiryDate) > -2
            }
            // A usedDateTime of 0 always drops the coupon. Otherwise it passes only while
            // daysSince is below 1: a value of 0 keeps it and a value of 1 drops it.
            if (couponStatus == CouponStatus.USED &&
                coupon.usedDateTime != 0L &&
                DateUtil.daysSince(coupon.usedDateTime) < 1
            ) {
                return true
            }
            // Reached by every other combination, including status values that fromValue maps to
            // neither NOT_USED nor USED.
            return false
        }

        // Only the coupon half of the pair is checked; the brand has no effect on whether the pair
        // is kept.
        fun isValidCouponAndBrand(couponAndBrand: CouponAndBrandModel): Boolean {
            return isValid(couponAndBrand.coupon)
        }
    }

    // Only the WAIT_FOR_APPROVAL and ACCEPTED status codes pass. Every other code is removed in
    // observeGiftCards and getGiftCards.
    object GiftCardValidator {
        fun isValid(giftCard: GiftCardModel): Boolean {
            if (giftCard.status == GiftCardStatus.WAIT_FOR_APPROVAL.code ||
                giftCard.status == GiftCardStatus.ACCEPTED.code
            ) {
                return true
            }
            return false
        }
    }

    object OnSiteCouponModelValidator {
        /**
         * An unknown status code, missing properties or a blank product name each reject the
         * coupon before its status is examined.
         */
        fun isValid(coupon: OnSiteCouponModel): Boolean {
            val status = OnSiteCouponStatus.fromCode(coupon.couponStatus) ?: return false
            val properties = coupon.properties ?: return false
            if (properties.productName.isNullOrBlank()) return false
            // The when is used as an expression without else, so it must list every
            // OnSiteCouponStatus constant; adding a constant there will not compile until it is
            // given a branch here.
            return when (status) {
                OnSiteCouponStatus.ISSUE,
                OnSiteCouponStatus.POSSESSION,
                -> {
                    // Issued or held coupons are judged by the end of the validity period, with
                    // the same -2 cutoff as e-coupons. A missing end date counts as valid.
                    coupon.validityPeriodEndDateTime
                        ?.let { DateUtil.daysUntil(it) > -2 }
                        ?: true
                }
                // Used coupons are measured from the end of the validity period, not from a use
                // time. They pass while daysSince is below 1, and a missing end date keeps them.
                OnSiteCouponStatus.USE -> {
                    coupon.validityPeriodEndDateTime
                        ?.let { DateUtil.daysSince(it) < 1 }
                        ?: true
                }
                // These statuses never pass, whatever their dates.
                OnSiteCouponStatus.CANCEL,
                OnSiteCouponStatus.RECALL,
                OnSiteCouponStatus.DESTRUCTION,
                -> false
            }
        }
    }

    // The mappers read userId from requireAuthenticated, so they are built lazily on first use. In
    // the public methods that first use comes after awaitSyncPreconditions. The userId captured
    // then is kept for the life of this instance.
    private val couponMapperLazy = lazy {
        CouponMapper(authState.requireAuthenticated().userId)
    }
    private val couponPendingTaskMapperLazy = lazy {
        CouponPendingTaskMapper(authState.requireAuthenticated().userId)
    }
    // Reading couponBundleMapper forces both lazies above, so it carries the same userId capture.
    private val couponEntityMapperLazy = lazy {
        CouponBundleMapper(couponMapper, couponPendingTaskMapper, BrandMapper)
    }
    // Needs no user, so it is a plain lazy delegate with no separate Lazy field.
    private val couponFdsStatusMapper by lazy { CouponPairMapper() }

    // These delegated properties read through the Lazy objects above, so the first read fixes the
    // instance.
    private val couponMapper by couponMapperLazy
    private val couponPendingTaskMapper by couponPendingTaskMapperLazy
    private val couponBundleMapper by couponEntityMapperLazy

    // Filtering runs before distinctUntilChanged, so a change in rows that the filter drops does
    // not re-emit. Mapping and sorting happen only for distinct lists. Validity depends on the
    // current date but is recomputed only when the local source emits.
    override suspend fun observeCoupons(): Flow<List<CouponAndBrand>> {
        return localDataSource.observeCouponAndBrands()
            .onStart { awaitSyncPreconditions() }
            .map { couponAndBrands ->
                couponAndBrands.filter { CouponValidator.isValidCouponAndBrand(it) }
            }
            .distinctUntilChanged()
            .map { couponAndBrands -> couponAndBrands.map(couponBundleMapper::map) }
            .map { couponAndBrands -> couponAndBrands.sortedWith(couponAndBrandComparator) }
    }

    // BrandMapper.map may return null; such brands are dropped instead of failing the whole list.
    override suspend fun observeCouponBrands(): Flow<List<Brand>> {
        return localDataSource.observeBrands()
            .onStart { awaitSyncPreconditions() }
            .distinctUntilChanged()
            .map { brands ->
                brands.mapNotNull { brand ->
                    BrandMapper.map(brand)
                }
            }
    }

    // Returns the local store's count with no CouponValidator filtering, so it can differ from the
    // size of getCoupons.
    override suspend fun getCouponCount(): Int {
        awaitSyncPreconditions()
        return localDataSource.getCouponCount()
    }

    override suspend fun getCouponBrands(): List<Brand> {
        awaitSyncPreconditions()
        return localDataSource.getBrands().mapNotNull { brand ->
            BrandMapper.map(brand)
        }
    }

    // distinctUntilChanged runs before filterNotNull, so repeated nulls collapse. While the order
    // is absent, nothing is emitted at all rather than a null.
    override suspend fun observeCouponByOrder(productOrderNo: String): Flow<CouponAndBrand> {
        return localDataSource.observeCouponAndBrand(productOrderNo)
            .onStart { awaitSyncPreconditions() }
            .distinctUntilChanged()
            .filterNotNull()
            .map(couponBundleMapper::map)
    }

    // Only the remote acceptCoupon call is made; the local coupon is left as it was.
    override suspend fun submitFdsUuid(productOrderNo: String, fdsUuid: String) {
        awaitSyncPreconditions()
        remoteDataSource.acceptCoupon(productOrderNo, fdsUuid)
    }

    // Same pipeline as observeCoupons: filter, distinct, map, then sort with giftCardComparator.
    override suspend fun observeGiftCards(): Flow<List<GiftCard>> {
        return localGiftCardDataSource.observeGiftCards()
            .onStart { awaitSyncPreconditions() }
            .map { allGiftCards -> allGiftCards.filter { GiftCardValidator.isValid(it) } }
            .distinctUntilChanged()
            .map { giftCards -> giftCards.map(GiftCardMapper::map) }
            .map { giftCards -> giftCards.sortedWith(giftCardComparator) }
    }

    // Reads the local common pay store without the auth wait. associate keeps the last entry when
    // two countries share a country code.
    override suspend fun getAgreementTerms(): Map<String, List<String>> {
        return commonPayLocalDataSource.getOverseasConfigurations().countries.associate {
            it.countryCode to it.supportingPartners
        }
    }

    // Nothing is fetched here; the method only marks categories as read.
    override suspend fun refreshCoupons() {
        awaitSyncPreconditions()
        // These numbers match categories 0 (coupons) and 2 (gift cards) written by the
        // notification builders and summed in observeELandeNorCount.
        notificationLocalDataSource.setAsRead(0x0000_0000)
        notificationLocalDataSource.setAsRead(0x0000_0002)
    }

    // Compares remote gift cards against local ones and applies the diff to the local gift card
    // store. Any removal comes from that diff; there is no separate delete call. There is no auth
    // wait.
    override suspend fun deleteAllCoupons() {
        val remoteGiftCards = remoteGiftCardDataSource.getGiftCards()
        val localGiftCards = localGiftCardDataSource.getGiftCards()
        val couponsDiff = DiffCalculator.diff(localGiftCards, remoteGiftCards)
        localGiftCardDataSource.syncGiftCards(couponsDiff)
    }

    // Same mapping as getAgreementTerms, but the data comes from the downloader and the auth wait
    // runs first.
    override suspend fun getPolicyMap(): Map<String, List<String>> {
        awaitSyncPreconditions()
        return overseasConfigurationsDownloader.getOverseasConfigurations().countries.associate {
            it.countryCode to it.supportingPartners
        }
    }

    // Syncs brands at most when isSyncDue allows. markSynced runs only after syncBrands returns,
    // so a failed fetch or write leaves the sync due for the next call.
    override suspend fun syncCoupons() {
        awaitSyncPreconditions()
        if (!couponBrandSyncConductor.isSyncDue()) {
            return
        }
        val localBrands = localDataSource.getBrands()
        // The trace is stopped on both the failure and success paths, so each start is matched by
        // exactly one stop before the exception propagates or the diff begins.
        val trace = performanceMeter.newTrace("coupon:sync_brands")
        trace.start()
        val remoteBrands = try {
            remoteDataSource.getBrands()
        } catch (e: Throwable) {
            trace.stop()
            throw e
        }
        trace.stop()
        // Local is always passed first and remote second, matching every other DiffCalculator call
        // in this class.
        val brandsDiff = DiffCalculator.diff(localBrands, remoteBrands)
        localDataSource.syncBrands(brandsDiff)
        couponBrandSyncConductor.markSynced()
    }

    // Adds place coupon (category 3) and on-site (category 1) notification counts. combine emits
    // nothing until both sources have emitted once, then re-emits on a change in either. For
    // example, 2 and 3 give 5.
    override suspend fun observeCouponCount(): Flow<Int> {
        val placeCouponCount = notificationLocalDataSource.observeCountByType(3)
        val onSiteCouponCount = notificationLocalDataSource.observeCountByType(1)
        return combine(placeCouponCount, onSiteCouponCount) { placeCount, onSiteCount ->
            placeCount + onSiteCount
        }.onStart { awaitSyncPreconditions() }
    }

    // Matches place coupons by couponSeq converted to a string. Remote coupons missing locally get
    // newlyAdded set before the diff, so the flag is written along with them. Coupons already
    // stored keep whatever flag the remote copy carries. There is no auth wait.
    override suspend fun resetCouponState() {
        val localCoupons = localPlaceCouponDataSource.getPlaceCoupons()
        val localCouponNos = localCoupons.map { it.couponSeq.toString() }.toSet()
        // Coupons not stored locally yet are flagged as newly added
        val remoteCoupons = remotePlaceCouponDataSource.getPlaceCoupons().map { coupon ->
            if (!localCouponNos.contains(coupon.couponSeq.toString())) {
                coupon.copy(newlyAdded = true)
            } else {
                coupon
            }
        }
        val couponsDiff = DiffCalculator.diff(localCoupons, remoteCoupons)
        localPlaceCouponDataSource.applyPlaceCouponsDiff(couponsDiff)
    }

    // Same flow as resetCouponState for on-site coupons, matched by couponNo. There is no auth
    // wait.
    override suspend fun clearPendingTasks() {
        val localCoupons = localOnSiteDataSource.getOnSiteCoupons()
        val localCouponNos = localCoupons.map { it.couponNo }.toSet()
        // Coupons not stored locally yet are flagged as newly added
        val remoteCoupons = remoteOnSiteDataSource.getOnSiteCoupons().map { coupon ->
            if (!localCouponNos.contains(coupon.couponNo)) {
                coupon.copy(newlyAdded = true)
            } else {
                coupon
            }
        }
        val couponsDiff = DiffCalculator.diff(localCoupons, remoteCoupons)
        localOnSiteDataSource.applyOnSiteCouponsDiff(couponsDiff)
    }

    // Takes the first task of the requested type and never looks at later tasks of that type. If a
    // status is given and that first task's status differs, it throws the message that includes
    // the status. If no task of the type exists, it throws the shorter message. A null status
    // accepts any status.
    override suspend fun getPendingTask(
        productOrderNo: String,
        type: CouponPendingTaskType,
        status: CouponPendingTaskStatus?,
    ): CouponPendingTask {
        return pendingTaskLocalDataSource.getTasks(productOrderNo)
            .firstOrNull { it.type == type.id }
            ?.run {
                if (status == null || this.status == status.id) {
                    return@run this
                }
                throw IllegalArgumentException(
                    "Can not find pending task : productOrderNo : $productOrderNo, type : $type, status : $status",
                )
            } ?: throw IllegalArgumentException(
            "Can not find pending task : productOrderNo : $productOrderNo, type : $type",
        )
    }

    // Builds notifications from all four local stores and saves them; nothing remote is called.
    // requireAuthenticated is read after the wait, and each builder reads the saved notifications
    // again for its own category.
    override suspend fun syncGiftCards() {
        awaitSyncPreconditions()
        val authenticated = authState.requireAuthenticated()
        val newNotifications = ArrayList<LandeNorModel>().apply {
            addAll(getNewCouponNotifications(authenticated))
            addAll(getOnSiteCouponNotifications(authenticated))
            addAll(getNewGiftCardNotifications(authenticated))
            addAll(getPlaceCouponNotifications(authenticated))
        }
        notificationLocalDataSource.saveNotifications(newNotifications)
    }

    // Runs the brand sync first, and a failure there stops the method before any coupon is
    // fetched. If brands are not due, the coupon sync still runs. Remote coupons that fail
    // CouponValidator are left out of the remote side of the diff.
    override suspend fun clearLocalCache() {
        awaitSyncPreconditions()
        syncCoupons()
        val trace = performanceMeter.newTrace("coupon:sync_coupons")
        trace.start()
        val remoteCoupons = try {
            remoteDataSource.getCoupons().filter { CouponValidator.isValid(it) }
        } catch (e: Throwable) {
            trace.stop()
            throw e
        }
        trace.stop()
        val localCoupons = localDataSource.getCoupons()
        val couponsDiff = DiffCalculator.diff(localCoupons, remoteCoupons)
        localDataSource.syncCoupons(couponsDiff)
    }

    override suspend fun cancelPendingTask(productOrderNo: String) {
        awaitSyncPreconditions()
        // Does nothing when the coupon is not stored locally or already has barcodes, so the
        // remote order lookup happens only for coupons without barcodes.
        val localCoupon = localDataSource.getCouponByOrder(productOrderNo) ?: return
        if (localCoupon.barcodeNos.isNotEmpty()) {
            return
        }
        val orderInfo = remoteDataSource.getOrderInfo(localCoupon.senderId, productOrderNo)
        // Only the status, barcode and expiry fields come from the order info; every other field
        // keeps its local value.
        val updatedCoupon = localCoupon.copy(
            status = orderInfo.status,
            receivingStatus = orderInfo.receivingStatus,
            adultAuthStatus = orderInfo.adultAuthStatus,
            barcodeNos = orderInfo.barcodeNos,
            expiryDate = orderInfo.expiryDate,
            validityPeriodExtensionAvailable = orderInfo.validityPeriodExtensionAvailable,
        )
        localDataSource.saveCoupon(updatedCoupon)
    }

    override suspend fun disconnectServer() {
        awaitSyncPreconditions()
        // These numbers match categories 1 (on-site) and 3 (place coupons) summed in
        // observeOnSiteLandeNorCount.
        notificationLocalDataSource.setAsRead(0x0000_0001)
        notificationLocalDataSource.setAsRead(0x0000_0003)
    }

    // Passes the notification store's count flow through, adding only the auth wait on start.
    override suspend fun observePendingCount(): Flow<Int> {
        return notificationLocalDataSource.observeCounts()
            .onStart { awaitSyncPreconditions() }
    }

    // A null remote result leaves local data untouched; otherwise the pair is saved locally as
    // received.
    override suspend fun completePendingTask(productOrderNo: String) {
        awaitSyncPreconditions()
        val couponAndBrand = remoteDataSource.getCouponAndBrand(productOrderNo) ?: return
        localDataSource.saveCouponAndBrand(couponAndBrand)
    }

    // One-shot counterpart of observeOnSiteCoupons: validator, mapper, comparator, with no
    // distinct step.
    override suspend fun getOnSiteCoupons(): List<OnSiteCoupon> {
        awaitSyncPreconditions()
        return localOnSiteDataSource
            .getOnSiteCoupons()
            .filter { OnSiteCouponModelValidator.isValid(it) }
            .map { OnSiteCouponModelMapper.map(it) }
            .sortedWith(onSiteCouponComparator)
    }

    // Adds coupon (category 0) and gift card (category 2) notification counts. As with
    // observeCouponCount, nothing is emitted until both flows have emitted.
    override suspend fun observeUnusedCount(): Flow<Int> {
        val couponCount = notificationLocalDataSource.observeCountByType(0)
        val giftCardCount = notificationLocalDataSource.observeCountByType(2)
        return combine(couponCount, giftCardCount) { eCouponCount, giftCount ->
            eCouponCount + giftCount
        }.onStart { awaitSyncPreconditions() }
    }

    // Marks the coupon as used remotely first; if that call throws, the local store is not
    // changed.
    override suspend fun deleteCoupon(couponNo: String) {
        awaitSyncPreconditions()
        remoteOnSiteDataSource.setOnSiteCouponAsUsed(couponNo)
        localOnSiteDataSource.setOnSiteCouponAsUsed(couponNo)
    }

    // Same filtering and ordering as observeGiftCards, read once.
    override suspend fun getGiftCards(): List<GiftCard> {
        awaitSyncPreconditions()
        return localGiftCardDataSource.getGiftCards()
            .filter { GiftCardValidator.isValid(it) }
            .map(GiftCardMapper::map)
            .sortedWith(giftCardComparator)
    }

    // Only the merchant list goes through CouponPolicyMapper; the address and the two alert fields
    // are copied as they are.
    override suspend fun findNearbyStores(
        latitude: Double?,
        longitude: Double?,
        brandName: String,
        limit: Int,
    ): NearbyMerchantResult {
        awaitSyncPreconditions()
        val result =
            remoteDataSource.searchNearbyMerchants(latitude, longitude, brandName, limit)
        return NearbyMerchantResult(
            result.baseAddress,
            CouponPolicyMapper.mapAll(result.merchantList),
            result.brandUsageAlert,
            result.brandUsageAlertExposure,
        )
    }

    // Place coupons have no validator, so every locally stored one is mapped and returned.
    override suspend fun getUsableCoupons(): List<PlaceCoupon> {
        awaitSyncPreconditions()
        return localPlaceCouponDataSource.getPlaceCoupons()
            .map(PlaceCouponModelMapper::map)
            .sortedWith(placeCouponComparator)
    }

    // Maps the data field of the remote response; nothing is cached locally.
    override suspend fun getPartnerBrands(partner: String, countryCode: String): List<CouponListItem> {
        awaitSyncPreconditions()
        return remotePopularBenefitDataSource
            .getPopularBenefits(partner, countryCode)
            .run { PopularBenefitMapper.mapAll(data) }
    }

    // Calls refuseGiftCard on the remote source and then on the local source; a remote failure
    // skips the local call.
    override suspend fun acceptGiftCard(giftSeq: Long) {
        awaitSyncPreconditions()
        remoteGiftCardDataSource.refuseGiftCard(giftSeq)
        localGiftCardDataSource.refuseGiftCard(giftSeq)
    }

    // Remote only; the result is mapped in full with no filtering.
    override suspend fun getCouponSummaries(): List<SuggestedBrand> {
        awaitSyncPreconditions()
        return remoteDataSource.getSuggestedBrands()
            .run { SuggestedBrandMapper.mapAll(this) }
    }

    // Returns the remote agreeLocationTerms result directly.
    override suspend fun hasCouponsToReceive(): Boolean {
        awaitSyncPreconditions()
        return remoteLocationTermsDataSource.agreeLocationTerms()
    }

    // Reads the agreement remotely and converts it with LocationTermsMapper.
    override suspend fun getCouponConfig(): Agreement {
        awaitSyncPreconditions()
        return LocationTermsMapper.map(remoteLocationTermsDataSource.getLocationTermsAgreement())
    }

    // Sends the remote checkFds result through the lazily built pair mapper.
    override suspend fun getCouponInfo(productOrderNo: String): CouponFdsStatus {
        awaitSyncPreconditions()
        return couponFdsStatusMapper.map(remoteDataSource.checkFds(productOrderNo))
    }

    // Coordinates are passed to the remote source as nullable strings without any checks here.
    override suspend fun findNearbyBrands(
        latitude: String?,
        longitude: String?,
        partner: String,
        country: String,
        limit: Int,
    ): NearbyCouponGroupList {
        awaitSyncPreconditions()
        return NearbyCouponMapper.map(
            remoteNearbyCouponDataSource.getNearbyCoupons(latitude, longitude, partner, country, limit),
        )
    }

    // Saves the task directly, with no auth wait.
    override suspend fun addPendingTask(task: CouponPendingTask) {
        pendingTaskLocalDataSource.saveTask(task)
    }

    // Reads only the local store; an absent order gives null with no remote fallback.
    override suspend fun getCouponByOrder(productOrderNo: String): CouponAndBrand? {
        awaitSyncPreconditions()
        val couponAndBrand = localDataSource.getCouponAndBrand(productOrderNo)
        return couponAndBrand?.let(couponBundleMapper::map)
    }

    // Deletes every stored notification of all categories.
    override suspend fun clearCoupons() {
        awaitSyncPreconditions()
        notificationLocalDataSource.deleteAllNotifications()
    }

    // Marks notifications of all categories as read, where refreshCoupons and disconnectServer
    // cover two categories each.
    override suspend fun clearAllData() {
        awaitSyncPreconditions()
        notificationLocalDataSource.setAllAsRead()
    }

    // Filters before distinctUntilChanged, so changes to coupons that fail the validator do not
    // re-emit.
    override suspend fun observeOnSiteCoupons(): Flow<List<OnSiteCoupon>> =
        localOnSiteDataSource
            .observeOnSiteCoupons()
            .onStart { awaitSyncPreconditions() }
            .map { coupons -> coupons.filter { OnSiteCouponModelValidator.isValid(it) } }
            .distinctUntilChanged()
            .map { coupons ->
                coupons.map(OnSiteCouponModelMapper::map)
            }
            .map { coupons -> coupons.sortedWith(onSiteCouponComparator) }

    // Maps whatever the local store returns for giftSeq; no validator is applied.
    override suspend fun getGiftCard(giftSeq: Long): GiftCard {
        awaitSyncPreconditions()
        val giftCard = localGiftCardDataSource.getGiftCard(giftSeq)
        return GiftCardMapper.map(giftCard)
    }

    // Applies the same validator and ordering as getOnSiteCoupons, but only to the coupons the
    // local store reports as newly added.
    override suspend fun fetchOnSiteCoupons(): List<OnSiteCoupon> {
        awaitSyncPreconditions()
        return localOnSiteDataSource
            .getNewlyAddedOnSiteCoupons()
            .filter { OnSiteCouponModelValidator.isValid(it) }
            .map(OnSiteCouponModelMapper::map)
            .sortedWith(onSiteCouponComparator)
    }

    // No validator is applied here, unlike the other observe methods, so every stored place coupon
    // is emitted.
    override suspend fun observeUsableCoupons(): Flow<List<PlaceCoupon>> =
        localPlaceCouponDataSource.observePlaceCoupons()
            .onStart { awaitSyncPreconditions() }
            .distinctUntilChanged()
            .map { coupons ->
                coupons.map(PlaceCouponModelMapper::map)
            }
            .map { coupons -> coupons.sortedWith(placeCouponComparator) }

    // The local cache is checked first. A remote hit is saved locally before mapping, so the next
    // call for the same key is served locally. A remote null throws IllegalArgumentException.
    override suspend fun getCouponPlayerInfo(productOrderNo: String, playerKey: String): CouponGiftInfo {
        awaitSyncPreconditions()
        val localGiftInfo = localDataSource.getGiftInfo(productOrderNo, playerKey)
        if (localGiftInfo != null) {
            return CouponExtraMapper.map(localGiftInfo)
        }
        val giftInfo = remoteDataSource.getGiftInfo(productOrderNo, playerKey)
            ?.also { localDataSource.saveGiftInfo(it) }
            ?: throw IllegalArgumentException("Can not find gift info for productOrderNo $productOrderNo")
        return CouponExtraMapper.map(giftInfo)
    }

    // Only the remote refuseCoupon call is made; local data is left for the next sync.
    override suspend fun cancelOrderCoupon(productOrderNo: String) {
        awaitSyncPreconditions()
        remoteDataSource.refuseCoupon(productOrderNo)
    }

    // Maps the local model with no validation.
    override suspend fun getOnSiteCoupon(couponNo: String): OnSiteCoupon {
        awaitSyncPreconditions()
        return localOnSiteDataSource.getOnSiteCoupon(couponNo)
            .let { onSiteCouponModel -> OnSiteCouponModelMapper.map(onSiteCouponModel) }
    }

    // Accepts on the remote source first, then mirrors the result locally with the same session
    // key.
    override suspend fun receiveGiftCard(giftSeq: Long, sessionKey: String?) {
        awaitSyncPreconditions()
        remoteGiftCardDataSource.acceptGiftCard(giftSeq, sessionKey)
        localGiftCardDataSource.acceptGiftCard(giftSeq, sessionKey)
    }

    // One-shot counterpart of observeCoupons, with the same filter, mapper and comparator.
    override suspend fun getCoupons(): List<CouponAndBrand> {
        awaitSyncPreconditions()
        return localDataSource.getCouponAndBrands()
            .filter { CouponValidator.isValidCouponAndBrand(it) }
            .map(couponBundleMapper::map)
            .sortedWith(couponAndBrandComparator)
    }

    // Performs only the auth wait.
    override suspend fun resetLocalState() {
        awaitSyncPreconditions()
    }

    // Creates one notification for each type that is not saved yet and can currently notify
    private suspend fun getNewCouponNotifications(authenticated: AuthState.Authenticated): List<LandeNorModel> {
        // For each local coupon, each LandeNorType that is not already saved for its
        // productOrderNo and whose canNotify passes becomes an unread category-0 model. The check
        // uses != true, so a coupon with no saved entries counts as having none. For example, if
        // type A is saved and types A and B can notify, only B is created.
        val localCoupons = localDataSource.getCoupons()
        val savedTypes = notificationLocalDataSource.getNotifications()
            .filter { it.couponType == 0 }
            .groupBy({ it.couponId }, { LandeNorType.fromId(it.type) })
        return localCoupons.map { coupon ->
            LandeNorType.values()
                .filter { type -> savedTypes[coupon.productOrderNo]?.contains(type) != true }
                .filter { type -> type.canNotify(coupon) }
                .map { type ->
                    LandeNorModel(0, coupon.productOrderNo, type.id, false, authenticated.userId)
                }
        }.flatten()
    }

    private suspend fun getOnSiteCouponNotifications(authenticated: AuthState.Authenticated): List<LandeNorModel> {
        // Same scheme as category 0, keyed by couponNo and using OnSiteLandeNorType.
        val localOnsiteCoupons = localOnSiteDataSource.getOnSiteCoupons()
        val savedTypes = notificationLocalDataSource.getNotifications()
            .filter { it.couponType == 1 }
            .groupBy({ it.couponId }, { OnSiteLandeNorType.fromId(it.type) })
        return localOnsiteCoupons.map { coupon ->
            OnSiteLandeNorType.values()
                .filter { type -> savedTypes[coupon.couponNo]?.contains(type) != true }
                .filter { type -> type.canNotify(coupon) }
                .map { type ->
                    LandeNorModel(1, coupon.couponNo, type.id, false, authenticated.userId)
                }
        }.flatten()
    }

    private suspend fun getNewGiftCardNotifications(authenticated: AuthState.Authenticated): List<LandeNorModel> {
        // Category 2 keys are giftSeq converted to a string, both in the saved lookup and in the
        // created model, so the two must stay in the same format.
        val localGiftCards = localGiftCardDataSource.getGiftCards()
        val savedTypes = notificationLocalDataSource.getNotifications()
            .filter { it.couponType == 2 }
            .groupBy({ it.couponId }, { GiftCardNotificationType.fromId(it.type) })
        return localGiftCards.map { giftCard ->
            GiftCardNotificationType.values()
                .filter { type -> savedTypes[giftCard.giftSeq.toString()]?.contains(type) != true }
                .filter { type -> type.canNotify(giftCard) }
                .map { type ->
                    LandeNorModel(2, giftCard.giftSeq.toString(), type.id, false, authenticated.userId)
                }
        }.flatten()
    }

    private suspend fun getPlaceCouponNotifications(authenticated: AuthState.Authenticated): List<LandeNorModel> {
        // Category 3 uses couponSeq as a string key, the same key form resetCouponState uses to
        // match place coupons.
        val localPlaceCoupons = localPlaceCouponDataSource.getPlaceCoupons()
        val savedTypes = notificationLocalDataSource.getNotifications()
            .filter { it.couponType == 3 }
            .groupBy({ it.couponId }, { PlaceLandeNorType.fromId(it.type) })
        return localPlaceCoupons.map { coupon ->
            PlaceLandeNorType.values()
                .filter { type -> savedTypes[coupon.couponSeq.toString()]?.contains(type) != true }
                .filter { type -> type.canNotify(coupon) }
                .map { type ->
                    LandeNorModel(3, coupon.couponSeq.toString(), type.id, false, authenticated.userId)
                }
        }.flatten()
    }
}
