package com.pririnor.payapp.feature.pay.ui.history.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import javax.inject.Inject

/**
 * Builds the main header of the pay tab's payment history. It holds no state; its provider makes a
 * new one for each injection.
 */
class PaymentHistoryMainHeaderFactory @Inject constructor() {

    /**
     * The search entry (a tap opens the search) and the history filters, the chosen one bold; a
     * filter tap reloads the history from the given first page with that filter.
     */
    @Composable
    fun Content(onSearchClick: () -> Unit, firstPage: Int, viewModel: PaymentHistoryViewModel) {
        val query by viewModel.filterState.collectAsStateWithLifecycle()
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = stringResource(R.string.search_keyword_placeholder), modifier = Modifier.clickable { onSearchClick() })
            PaymentHistoryFilterType.entries.forEach { filterType ->
                Text(
                    text = filterType.name,
                    fontWeight = if (filterType == query.filterType) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable { viewModel.changePaymentHistoryQuery(page = firstPage, filterType = filterType) },
                )
            }
        }
    }
}
