/*
 * Sends a coupon-updated event on the handheld-wear event bus whenever the signed-in user's
 * coupons change. initialize starts a collection on appScope that pairs the auth state with the
 * data layer's version flow. An authenticated emission restarts the coupon observation, and an
 * unauthenticated one stops it. observeCoupons cancels the job in activeJob before it launches a
 * new one.
 */
package com.pririnor.payapp.feature.coupon.ui.event

import android.content.Context
import auth.session2.AuthState
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.exception.UnauthenticatedException
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCase
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import datalayer.DataLayerManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Watches the signed-in user's coupons and sends "WearEvent.Coupon.Updated" to the watch when they change.
 */
@Singleton
class CouponEventNotifier @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val eventBus: HandheldWearEventBus,
) {

    /**
     * Fetched through EntryPoints.get on the application context rather than injected in the
     * constructor. observeCoupons fetches it inside its launch, so each restart looks it up again.
     */
    interface NotifierEntryPoint {
        val observeCouponAndBrandsUseCase: ObserveCouponAndBrandsUseCase
        val dataLayerManager: DataLayerManager
    }

    private var activeJob: Job? = null

    fun initialize() {
        appScope.launch {
            // The coupons are read through the data layer's user component, which a sign-in rebuilds: the observation
            // starts again on each new version, so it never stays on the component from before the sign-in.
            val versions = dagger.hilt.EntryPoints.get(appContext, NotifierEntryPoint::class.java).dataLayerManager.versionFlow
            // combine emits only after both flows have emitted once, then on each emission of
            // either. The version value is dropped, so a new version while still Authenticated
            // restarts the observation too.
            authSession.authStateFlow().combine(versions) { state, _ -> state }.collect { state ->
                when (state) {
                    is AuthState.Authenticated -> observeCoupons()
                    is AuthState.Unauthenticated -> cancelJob()
                }
            }
        }
    }

    private fun cancelJob() {
        activeJob?.cancel()
        activeJob = null
    }

    private fun observeCoupons() {
        // Cancelling first keeps the observation of an earlier version from running beside the new
        // one.
        cancelJob()
        activeJob = appScope.launch {
            dagger.hilt.EntryPoints.get(appContext, NotifierEntryPoint::class.java)
                .observeCouponAndBrandsUseCase
                .execute()
                .drop(1) // skip initial emission
                .debounce(DEBOUNCE_MILLIS)
                .catch { e ->
                    if (e is UnauthenticatedException) {
                        // An UnauthenticatedException is logged at debug level and any other
                        // failure at error level. Either way catch ends the flow, so events stop
                        // until the next auth or version emission restarts it.
                        logging.Logger.logger.debug("Ignoring failure from coupon observation (${e}).")
                    } else {
                        logging.Logger.logger.error("Failed to observe coupons : ${e.stackTraceToString()}")
                    }
                }
                .collect {
                    // Runs only after the skipped first emission and a 2000 ms quiet period. For
                    // example, three changes 500 ms apart give one event, 2000 ms after the last
                    // one.
                    eventBus.produceEvent(appScope, app.wear.auth.WearEvent.Coupon.Updated)
                }
        }
    }

    companion object {
        private const val DEBOUNCE_MILLIS: Long = 2000
    }
}
