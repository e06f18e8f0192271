/*
 * Draws the country name, a scrolling row of category tabs and the merchant area for the selected
 * category. The tabs always come from categorySyncState.data, whatever that state's sync status.
 * The merchant area switches on merchantSyncState.syncState. Tapping a tab and retrying after an
 * error both go through viewModel.getOverseasMerchants with the partner, the country, a category
 * id and its index. Which tab is bold comes only from selectedIndex, so the highlight moves only
 * when the caller recomposes with a new index.
 */
package com.pririnor.payapp.feature.pay.ui.common.nearby

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.payment.model.OverseasMerchant
import app.payment.model.OverseasMerchantCategory
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState

/**
 * The overseas merchants of the partner in the country: the categories as a row of tabs (the
 * selected one bold; a tap loads that category's merchants), then the merchants of the selected
 * category, each opening its event page when it has one.
 */
@Composable
fun MainBottomOverseasMerchantListScreen(
    fragment: Fragment,
    categorySyncState: UiDataState<List<OverseasMerchantCategory>>,
    merchantSyncState: UiDataState<List<OverseasMerchant>>,
    partnerName: String,
    countryCode: String,
    paymentMethodLogo: List<String>,
    viewModel: NearbyMerchantListViewModel,
    selectedIndex: Int,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The heading is whatever the view model returns for countryCode.
        Text(text = viewModel.getCountryName(countryCode), fontWeight = FontWeight.Bold)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A tab's position in the list is its index, and that index is sent with the tap. It
            // is compared with selectedIndex to choose bold or normal weight.
            categorySyncState.data.forEachIndexed { index, category ->
                Text(
                    text = category.categoryName,
                    fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable {
                        viewModel.getOverseasMerchants(
                            partner = partnerName,
                            countryCode = countryCode,
                            categoryId = category.categoryId,
                            categoryIdx = index,
                        )
                    },
                )
            }
        }
        // An error shows the error view with a retry, InProgress shows the loading view, and every
        // other state lists merchantSyncState.data.
        when (val syncState = merchantSyncState.syncState) {
            is SyncState.Error -> ErrorBottomNearbyMerchantListScreen(syncState.throwable) {
                // Retry reloads the tab at selectedIndex. When that index falls outside the
                // categories, getOrNull gives null and the id becomes empty. For example,
                // selectedIndex 3 with two categories sends categoryId "" and categoryIdx 3.
                viewModel.getOverseasMerchants(
                    partner = partnerName,
                    countryCode = countryCode,
                    categoryId = categorySyncState.data.getOrNull(selectedIndex)?.categoryId.orEmpty(),
                    categoryIdx = selectedIndex,
                )
            }
            // In the list branch, a row whose eventUrl is empty is drawn but does not respond to
            // taps.
            SyncState.InProgress -> LoadingNearByMerchantListView(Modifier.fillMaxWidth())
            else -> merchantSyncState.data.forEach { merchant ->
                Text(
                    text = merchant.merchantName,
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .clickable(enabled = merchant.eventUrl.isNotEmpty()) { viewModel.openUrl(merchant.eventUrl) },
                )
            }
        }
    }
}
