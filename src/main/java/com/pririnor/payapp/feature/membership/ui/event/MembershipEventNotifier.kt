/*
 * Watches the signed-in user's membership-and-partner list and posts WearEvent.Membership.Updated
 * on the handheld-wear event bus when it changes. activate starts a long-lived collector in the
 * app scope that follows the auth state: an authenticated state restarts the observation job and
 * an unauthenticated one cancels it. The single activeJob field lets each restart cancel the
 * previous observation before launching the next.
 */
package com.pririnor.payapp.feature.membership.ui.event

import android.content.Context
import auth.session2.AuthState
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.exception.UnauthenticatedException
import com.pririnor.payapp.feature.membership.core.domain.usecase.ObserveMembershipAndPartnersUseCase
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import membership3.MembershipAndPartner

/**
 * Membership 데이터 변경을 감지하여 "WearEvent.Membership.Updated" 이벤트를 발생
 */
@Singleton
class MembershipEventNotifier @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val eventBus: HandheldWearEventBus,
) {

    /**
     * Lets this singleton look up the use case and DataLayerManager at call time through
     * EntryPoints.get instead of constructor injection.
     */
    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface MembershipEntryPoint {
        val observeMembershipAndPartnersUseCase: ObserveMembershipAndPartnersUseCase
        val dataLayerManager: datalayer.DataLayerManager
    }

    /**
     * combine emits nothing until both the auth state and the version flow have produced a value,
     * then re-emits the latest auth state on every version change, so an Authenticated state can
     * restart observation several times.
     */
    fun activate() = appScope.launch {
        authSession.authStateFlow()
            // Each new data-layer version (a sign-in's rebuilt user component) restarts the observation on it.
            .combine(dagger.hilt.EntryPoints.get(appContext, MembershipEntryPoint::class.java).dataLayerManager.versionFlow) { state, _ -> state }
            .collect { state ->
                when (state) {
                    is AuthState.Authenticated -> observeMembershipEvent()
                    is AuthState.Unauthenticated -> cancelJob()
                }
            }
    }

    private var activeJob: Job? = null

    private fun cancelJob() {
        activeJob?.cancel()
        activeJob = null
    }

    private suspend fun loadMembershipAndPartnersFlow(): Flow<List<MembershipAndPartner>> = dagger.hilt.EntryPoints.get(appContext, MembershipEntryPoint::class.java)
        .observeMembershipAndPartnersUseCase
        .execute()

    /**
     * Because drop(1) applies to each new flow, the first list after every restart is skipped;
     * debounce then collapses bursts, so changes at 0, 500 and 1500 ms yield one event near 3500
     * ms.
     */
    private fun observeMembershipEvent() {
        cancelJob()
        activeJob = appScope.launch {
            loadMembershipAndPartnersFlow()
                .drop(1) // skip initial emission
                .debounce(debounceMillis)
                .catch { e ->
                    if (e is UnauthenticatedException) {
                        // catch completes the flow after logging, so observation stops until the
                        // next Authenticated restart.
                        logging.Logger.logger.debug("Ignoring failure from MembershipAndPartners observation (${e}).")
                    } else {
                        logging.Logger.logger.error("Failed to observe MembershipAndPartners : ${e.stackTraceToString()}")
                    }
                }
                .collect { list ->
                    eventBus.produceEvent(appScope, app.wear.auth.WearEvent.Membership.Updated, )
                }
        }
    }

    companion object {
        private const val debounceMillis: Long = 2000 // 2s
    }
}
