/*
 * Keeps a list of feature notifications and a map of notifiers by type, and rebuilds both each
 * time the DataLayer version flow emits. Each rebuild cancels the previous coupon observation,
 * gets the coupon notifier from Hilt, and combines its two count flows into Coupon entries in
 * notificationsState. The public sync, clear and remove calls run on appScope against whatever map
 * is current at that moment. Failures in those calls are logged, not rethrown.
 */
package com.pririnor.payapp.common.app.notification.feature

import android.content.Context
import coroutine.AppCoroutineScope
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@Singleton
class FeatureNotificationCenter @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val dataLayerManager: DataLayerManager,
) {
    /**
     * Parent of the observation coroutines, so one cancel() in rebindNotifiers stops them all.
     */
    private var job = SupervisorJob()

    // type별 notifier, DataLayer 변경 시 rebindNotifiers()에서 재설정됨
    private var notifiers: Map<FeatureNotification.Type, NotificationFeatureApi> = emptyMap()

    private val notificationsState = MutableStateFlow(listOf<FeatureNotification>())
    val notifications = notificationsState.asStateFlow()

    init {
        // DataLayer 변경 시, notifier 재연결
        appScope.launch {
            // Until the first emission arrives, notifiers is empty, so sync, clear and remove
            // calls do nothing.
            dataLayerManager.versionFlow.collect {
                rebindNotifiers()
            }
        }
    }

    /**
     * A null type syncs every notifier. The forEach stops at the first one that throws, so later
     * notifiers are skipped.
     */
    fun syncNotification(type: FeatureNotification.Type? = null) = appScope.launch {
        runCatching {
            if (type == null) {
                notifiers.values.forEach {
                    it.syncNotification()
                }
            } else {
                notifiers[type]?.syncNotification()
            }
        }.onFailure {
            Logger.error("Failed to sync feature notification. $type : $it")
        }
    }

    fun clearNotification(
        type: FeatureNotification.Type? = null,
        couponType: CouponTabType? = null,
    ) = appScope.launch {
        runCatching {
            if (type == null) {
                notifiers.values.forEach {
                    it.clearNotification()
                }
            } else if (type == FeatureNotification.Type.TYPE_COUPON && couponType != null) {
                when (couponType) {
                    CouponTabType.ONSITE_COUPON -> notifiers[type]?.clearOnSiteLandeNor()
                    CouponTabType.E_COUPON -> notifiers[type]?.clearELandeNor()
                }
            } else {
                notifiers[type]?.clearNotification()
            }
        }.onFailure {
            Logger.error("Failed to clear feature notification. $type : $it")
        }
    }

    fun removeNotification(type: FeatureNotification.Type? = null) = appScope.launch {
        runCatching {
            if (type == null) {
                notifiers.values.forEach {
                    it.removeLandeNorCount()
                }
            } else {
                notifiers[type]?.removeLandeNorCount()
            }
        }.onFailure {
            Logger.error("Failed to clear feature notification. $type : $it")
        }
    }

    // DataLayer 변경 시, 기존 구독을 취소하고 notifier를 다시 연결.
    private fun rebindNotifiers() {
        // The map is emptied before the job is cancelled, so calls made while rebinding find no
        // notifier.
        notifiers = emptyMap()
        job.cancel()
        // A cancelled job cannot parent new coroutines, so it is replaced.
        job = SupervisorJob()
        // Drops stale coupon entries until the new counts arrive.
        notificationsState.tryEmit(emptyList())

        val couponNotifier =
            EntryPoints.get(appContext, CouponNotifierEntryPoint::class.java).getCouponNotifier()
        appScope.launch(job) {
            // combine first emits only after both flows have a value. For example, onsite 2 and
            // ecoupon 5 replace any earlier coupon entries with two new ones, and non-coupon
            // entries are kept.
            couponNotifier.observeOnSiteLandeNorCount().combine(couponNotifier.observeELandeNorCount()) { onsite, ecoupon ->
                notificationsState.tryEmit(
                    notificationsState.value
                        .filter {
                            it.type != FeatureNotification.Type.TYPE_COUPON
                        }
                        .toMutableList().apply {
                            add(FeatureNotification.Coupon(onsite, CouponTabType.ONSITE_COUPON))
                            add(FeatureNotification.Coupon(ecoupon, CouponTabType.E_COUPON))
                        }
                )
            }.catch {
                // After an error the observation stays stopped until the next rebind.
                Logger.error("Failed to observe notifications: ${it.stackTraceToString()}")
            }.launchIn(this)
        }
        notifiers = mapOf(
            FeatureNotification.Type.TYPE_COUPON to couponNotifier,
        )
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CouponNotifierEntryPoint {
        @FeatureMarker
        fun getCouponNotifier(): NotificationFeatureApi
    }
}
