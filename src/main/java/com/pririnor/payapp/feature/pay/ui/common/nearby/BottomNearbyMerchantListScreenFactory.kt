/*
 * Renders the bottom nearby-merchant section of the payment screen in Compose: a domestic merchant
 * list, an overseas merchant list, a skeleton placeholder or nothing, depending on the nearby view
 * model's bottom UI state. Content collects that state and the payment history state, gates the
 * whole section on the history's sync state, and hands off to DomesticContent or OverseasContent.
 * Each of those switches on its own list's SyncState to show the main list, an error screen whose
 * click retries, or a reload screen. The overseas path also combines the current payment's partner
 * name, the mediator's country code and the in-memory repository's configurations to pick partner
 * logo URLs.
 */
package com.pririnor.payapp.feature.pay.ui.common.nearby

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.providers.PayAppCountryMediator
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import javax.inject.Inject
import paymenthistory.actionbutton.BottomNearbyMerchantListSkeleton

/**
 * Both injected dependencies are read only by OverseasContent: the mediator supplies the selected
 * country flow and the repository supplies the configurations holding per-country partner logos.
 */
class BottomNearbyMerchantListScreenFactory @Inject constructor(
    private val payAppCountryMediator: PayAppCountryMediator,
    private val paymentInMemoryRepository: PaymentInMemoryRepository
) {
    /**
     * Every flow here is collected with collectAsStateWithLifecycle, so an emission from either
     * view model recomposes this tree, and the sync-state flags below are recomputed on each
     * recomposition.
     */
    @Composable
    fun Content(
        currentFragment: Fragment,
        nearbyMerchantListViewModel: NearbyMerchantListViewModel,
        paymentViewModel: PaymentViewModel,
        paymentHistoryViewModel: PaymentHistoryViewModel,
        locationManager: LocationManager
    ) = PayAppTheme {
        val uiState by nearbyMerchantListViewModel.bottomUiState.collectAsStateWithLifecycle()
        val paymentHistoryState by paymentHistoryViewModel.paymentHistoryState.collectAsStateWithLifecycle()
        val isError = paymentHistoryState.syncState is SyncState.Error
        val isIdle = paymentHistoryState.syncState is SyncState.Idle
        val isEmpty = paymentHistoryState.data.items.isEmpty()
        // The box always keeps its 30dp top padding; only the bottom padding depends on the state,
        // so NONE leaves a 30dp gap instead of 60dp.
        Box(
            Modifier.padding(
                top = 30.dp, bottom = if (uiState == BottomNearbyMerchantListUiState.NONE) 0.dp else 30.dp
            ), contentAlignment = Alignment.Center
        ) {
            // Hidden when the payment history failed to load or loaded without items
            if (!isError && (!isIdle || !isEmpty)) {
                // NONE maps to Unit so nothing is drawn inside the padded box, and SKELETON shows
                // the placeholder without reading any merchant data.
                when (uiState) {
                    BottomNearbyMerchantListUiState.DOMESTIC -> {
                        DomesticContent(
                            currentFragment = currentFragment,
                            viewModel = nearbyMerchantListViewModel,
                            locationManager = locationManager
                        )
                    }

                    BottomNearbyMerchantListUiState.OVERSEAS -> {
                        OverseasContent(
                            currentFragment = currentFragment,
                            paymentViewModel = paymentViewModel,
                            nearbyMerchantListViewModel = nearbyMerchantListViewModel
                        )
                    }

                    BottomNearbyMerchantListUiState.SKELETON -> BottomNearbyMerchantListSkeleton()
                    BottomNearbyMerchantListUiState.NONE -> Unit
                }
            }
        }
    }

    @Composable
    private fun DomesticContent(
        currentFragment: Fragment,
        viewModel: NearbyMerchantListViewModel,
        locationManager: LocationManager
    ) {
        val merchantList by viewModel.nearbyMerchants.collectAsStateWithLifecycle()
        val nearbyState by viewModel.merchantState.collectAsStateWithLifecycle()

        Box(Modifier.wrapContentHeight(), contentAlignment = Alignment.Center) {
            // The branch is chosen only from the merchant list's sync state: Idle and InProgress
            // both show the same main list screen, Error shows the error screen, and InRetrying
            // shows the reload screen.
            when (val syncState = merchantList.syncState) {
                SyncState.Idle, SyncState.InProgress -> {
                    MainBottomNearbyMerchantListScreen(
                        currentFragment = currentFragment,
                        nearByMerchantList = merchantList,
                        viewModel = viewModel,
                        locationManager = locationManager
                    )
                }

                is SyncState.Error -> {
                    // On click, the reload is requested first, then renderNearbyMerchantState is
                    // called with the merchant state captured at the composition that built this
                    // lambda, plus the retry render option.
                    ErrorBottomNearbyMerchantListScreen(
                        throwable = syncState.throwable,
                        onClick = {
                            viewModel.reloadNearbyMerchantList()
                            renderNearbyMerchantState(nearbyState, viewModel, RETRY_RENDER_OPTION)
                        }
                    )
                }

                is SyncState.InRetrying -> {
                    ReloadBottomNearbyMerchantListScreen()
                }
            }
        }
    }

    @Composable
    private fun OverseasContent(
        currentFragment: Fragment,
        paymentViewModel: PaymentViewModel,
        nearbyMerchantListViewModel: NearbyMerchantListViewModel
    ) {
        val categoryList by nearbyMerchantListViewModel.overseasCategories.collectAsStateWithLifecycle()
        val regionList by nearbyMerchantListViewModel.overseasMerchants.collectAsStateWithLifecycle()
        val paymentState by paymentViewModel.paymentState.collectAsStateWithLifecycle<LastCalledPayment?>()
        val overseaCountry by payAppCountryMediator.countryFlow.collectAsStateWithLifecycle()
        val merchantKeyword by nearbyMerchantListViewModel.selectedCategoryId.collectAsStateWithLifecycle()
        val categoryIndex by nearbyMerchantListViewModel.selectedCategoryIdx.collectAsStateWithLifecycle()

        val selectedMerchantConfig by paymentInMemoryRepository.configurationsFlow.collectAsStateWithLifecycle()
        // Keyed on paymentState, so the partner name is recomputed only when the payment changes;
        // a null payment yields an empty name.
        val overseaPartnerName = remember(paymentState) {
            paymentState?.getPartnerName().orEmpty()
        }

        // Keyed on both the configurations and the country code, so changing either one re-runs
        // the lookup.
        val selectedOverseasCountry = remember(
            selectedMerchantConfig, overseaCountry.countryCode
        ) {
            // The lookup gives null when the current country code has no entry in
            // supportedAllCountriesMap.
            selectedMerchantConfig.supportedAllCountriesMap[overseaCountry.countryCode]
        }

        val partnerLogoUrls = remember(selectedOverseasCountry, overseaPartnerName) {
            // A missing country or a partner name without logos both fall back to an empty list.
            // For example, a null payment gives an empty name, and the list is empty unless the
            // map holds an entry for that empty key.
            selectedOverseasCountry?.partnerLogoUrls?.get(overseaPartnerName) ?: emptyList()
        }

        Column(Modifier.wrapContentHeight()) {
            // Only the category list's sync state picks the branch; the region list is passed to
            // the main screen whatever its own state is.
            when (val syncState = categoryList.syncState) {
                SyncState.Idle, SyncState.InProgress -> {
                    MainBottomOverseasMerchantListScreen(
                        fragment = currentFragment,
                        categorySyncState = categoryList,
                        merchantSyncState = regionList,
                        partnerName = overseaPartnerName,
                        countryCode = overseaCountry.countryCode,
                        paymentMethodLogo = partnerLogoUrls,
                        viewModel = nearbyMerchantListViewModel,
                        selectedIndex = categoryIndex
                    )
                }

                is SyncState.Error -> {
                    // Retry reloads the categories, then re-requests merchants with the current
                    // partner, country, category id and index. The partner is recomputed from
                    // paymentState here, so it matches overseaPartnerName.
                    ErrorBottomNearbyMerchantListScreen(
                        throwable = syncState.throwable,
                        onClick = {
                            nearbyMerchantListViewModel.reloadOverseasMerchantCategories()
                            nearbyMerchantListViewModel.getOverseasMerchants(
                                partner = paymentState?.getPartnerName().orEmpty(),
                                countryCode = overseaCountry.countryCode,
                                categoryId = merchantKeyword,
                                categoryIdx = categoryIndex
                            )
                        }
                    )
                }
                is SyncState.InRetrying -> ReloadBottomNearbyMerchantListScreen()
            }
        }
    }

    companion object {
        /**
         * This value is passed as the render option only by the domestic error screen's retry.
         */
        const val RETRY_RENDER_OPTION = 5
    }
}
