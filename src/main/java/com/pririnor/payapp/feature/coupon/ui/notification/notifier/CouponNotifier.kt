/*
 * Implements the notification feature API for coupons by handing each call to an injected use case
 * and holding no mutable state of its own. The observe methods return the use cases' count flows
 * unchanged. The clear methods run two use cases in sequence. syncNotification runs four private
 * sync steps in a fixed order; each step wraps its use case in runCatching and logs any failure
 * instead of throwing.
 */
package com.pririnor.payapp.feature.coupon.ui.notification.notifier

import com.pririnor.payapp.common.app.notification.feature.NotificationFeatureApi
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearLandeNorCountUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearELandeNorUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearNewlyAddedOnSiteCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearOnSiteLandeNorUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveELandeNorCountUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteLandeNorCountUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveLandeNorCountUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncNotificationsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import logging.Logger

/**
 * All eleven use cases come through constructor injection, so the DI graph must be able to supply
 * each one when this class is built.
 */
class CouponNotifier @Inject constructor(
    private val observeOnSiteLandeNorCountUseCase: ObserveOnSiteLandeNorCountUseCase,
    private val observeELandeNorCountUseCase: ObserveELandeNorCountUseCase,
    private val syncCouponAndBrandUseCase: SyncCouponAndBrandsUseCase,
    private val syncOnsiteCouponsUseCase: SyncOnSiteCouponsUseCase,
    private val syncGiftCardsUseCase: SyncGiftCardsUseCase,
    private val syncNotificationsUseCase: SyncNotificationsUseCase,
    private val clearNewlyAddedOnSiteCouponsUseCase: ClearNewlyAddedOnSiteCouponsUseCase,
    private val clearLandeNorCountUseCase: ClearLandeNorCountUseCase,
    private val clearOnSiteLandeNorUseCase: ClearOnSiteLandeNorUseCase,
    private val clearELandeNorUseCase: ClearELandeNorUseCase,
    private val removeLandeNorCountUseCase: RemoveLandeNorCountUseCase
) : NotificationFeatureApi {
    /**
     * Returns the use case's Flow as it is, with no mapping, buffering or error handling added
     * here.
     */
    override suspend fun observeOnSiteLandeNorCount(): Flow<Int> {
        return observeOnSiteLandeNorCountUseCase.execute()
    }

    /**
     * Every clear entry point except removeLandeNorCount first clears newly added
     * on-site coupons, then the specific count. A failure in the first call skips the second.
     */
    override suspend fun clearOnSiteLandeNor() {
        clearNewlyAddedOnSiteCouponsUseCase.execute()
        clearOnSiteLandeNorUseCase.execute()
    }

    /**
     * Like the on-site variant, this passes the use case's Flow straight through.
     */
    override suspend fun observeELandeNorCount(): Flow<Int> {
        return observeELandeNorCountUseCase.execute()
    }

    /**
     * Runs a single use case, and any exception it throws reaches the caller.
     */
    override suspend fun removeLandeNorCount() {
        removeLandeNorCountUseCase.execute()
    }

    /**
     * Exceptions from either use case propagate to the caller, unlike in the sync steps, which
     * catch and log them.
     */
    override suspend fun clearNotification() {
        clearNewlyAddedOnSiteCouponsUseCase.execute()
        clearLandeNorCountUseCase.execute()
    }

    // Each step logs its own failure, so one failing sync does not stop the rest.
    override suspend fun syncNotification() {
        // The steps run one after another in this order, each waiting for the previous one to
        // finish or fail.
        syncCouponAndBrands()
        syncOnSiteCoupons()
        syncGiftCards()
        syncNotifications()
    }

    override suspend fun clearELandeNor() {
        clearNewlyAddedOnSiteCouponsUseCase.execute()
        clearELandeNorUseCase.execute()
    }

    private suspend fun syncCouponAndBrands() {
        // runCatching catches every Throwable, including CancellationException, so a cancellation
        // during this call is logged here and does not propagate.
        runCatching {
            syncCouponAndBrandUseCase.execute(SyncCouponAndBrandsUseCase.Param(false))
        }.onFailure { throwable ->
            Logger.log("Failed to sync couponAndBrands for notification. ${throwable.stackTraceToString()}")
        }
    }

    private suspend fun syncGiftCards() {
        runCatching {
            // The same Param(false) argument passed to the coupon and on-site syncs is used here.
            syncGiftCardsUseCase.execute(SyncGiftCardsUseCase.Param(false))
        }.onFailure { throwable ->
            Logger.log("Failed to sync giftCards for notification. ${throwable.stackTraceToString()}")
        }
    }

    private suspend fun syncNotifications() {
        runCatching {
            // This is the only sync use case called with no Param.
            syncNotificationsUseCase.execute()
        }.onFailure { throwable ->
            Logger.log("Failed to sync notifications. ${throwable.stackTraceToString()}")
        }
    }

    private suspend fun syncOnSiteCoupons() {
        runCatching {
            // Failures are handled the same way as in the other steps, so a failure here does not
            // stop the gift card and notification syncs that follow.
            syncOnsiteCouponsUseCase.execute(SyncOnSiteCouponsUseCase.Param(false))
        }.onFailure { throwable ->
            Logger.log("Failed to sync onSiteCoupons for notification. ${throwable.stackTraceToString()}")
        }
    }
}
