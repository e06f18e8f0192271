/*
 * Refreshes the current country through the mediator and, on a change, resets the default overseas
 * payment tab and then restores a previously saved one. saveCountryAndTab stores an overseas
 * country and tab. The next country change applies that tab only when the codes match, and then
 * clears the stored pair. disallowRefreshingCountry makes exactly one later refresh call return
 * early.
 */
package com.pririnor.payapp.common.app.countrycode

import country.Country
import app.di.factory.DispatcherProvider
import app.di.providers.PayAppCountryMediator
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class PayAppCountryRefresher @Inject constructor(
    private val payAppCountryMediator: PayAppCountryMediator,
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val deleteDeniedImplicitlyAppNoticesUseCase: DeleteDeniedImplicitlyAppNoticesUseCase,
    dispatcherProvider: DispatcherProvider,
) {

    /**
     * SupervisorJob keeps the scope usable after one launched deletion fails.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.mainDispatcher + SupervisorJob())
    private suspend fun executeDeleteUseCaseFor() {
        deleteDeniedImplicitlyAppNoticesUseCase.execute()
    }

    val lastOverseasCountryAndTab: LastOverseasCountryAndTab?
        get() = appCommonPreferenceRepository.getLastOverseasCountryAndTab()

    fun refreshCurrentCountry(onCountryChanged: (countryCode: String) -> Unit = { }) {
        // A disallow covers a single call: the flag is reset here, so the following call refreshes
        // again.
        if (refreshDisallowed) {
            refreshDisallowed = false
            return
        }

        payAppCountryMediator.clearRetrievedCountry()

        val country = payAppCountryMediator.refreshCountry(
            forceUpdate = true,
            onCountryChanged = { country ->
                coroutineScope.launch {
                    // Deletion errors are caught and dropped, so they do not reach the scope or
                    // the callback.
                    runCatching {
                        executeDeleteUseCaseFor()
                    }
                }

                onCountryChanged(country.countryCode)
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.UNSELECTED)

                applySavedTab(country)
            },
        )

        Logger.d("PayAppCountryRefresher::refreshCurrentCountry: ${country.countryCode}")
    }

    var refreshDisallowed = false
        private set

    fun allowRefreshingCountry() {
        Logger.d("PayAppCountryRefresher::requestAllowRefreshingCountry")
        refreshDisallowed = false
    }

    fun disallowRefreshingCountry() {
        Logger.d("PayAppCountryRefresher::requestDisallowRefreshingCountry")
        refreshDisallowed = true
    }

    private fun applySavedTab(country: Country) {
        // Nothing saved means there is nothing to apply or clear.
        val (savedCountryCode, tabKey) = appCommonPreferenceRepository.getLastOverseasCountryAndTab() ?: return
        val overseasPaymentTab = DefaultPaymentTab.fromKey(tabKey)

        // This runs after the tab was reset to UNSELECTED. A saved pair ("JP", valid key) restores
        // its tab when the new country is "JP", while a new country of "US" or an unknown key
        // leaves the tab UNSELECTED.
        if (country.countryCode == savedCountryCode && overseasPaymentTab != null) {
            appCommonPreferenceRepository.setDefaultOverseasPaymentTab(overseasPaymentTab)
        }

        // 한 번 사용하고 나면 초기화해야 합니다.
        appCommonPreferenceRepository.setLastOverseasCountryAndTab(null)
    }

    fun saveCountryAndTab(countryAndTab: LastOverseasCountryAndTab) {
        // Domestic selections are not stored, so any earlier overseas pair stays in place.
        if (countryAndTab.countryCode != Country.Domestic.countryCode) {
            appCommonPreferenceRepository.setLastOverseasCountryAndTab(countryAndTab)
        }
    }
}
