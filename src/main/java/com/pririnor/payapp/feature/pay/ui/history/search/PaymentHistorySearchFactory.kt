/*
 * Supplies composable pieces for the payment-history search sheet. The fragment brings this object
 * into scope with with(...) and calls the chip extension on each recent keyword string, passing
 * its own search and remove callbacks, so the chip holds no state of its own.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.feature.pay.ui.R
import javax.inject.Inject

/**
 * Draws the parts of the payment-history search screen.
 */
class PaymentHistorySearchFactory @Inject constructor() {

    /**
     * One recent search keyword as a chip: tapping the keyword searches it again, the close icon
     * removes it from the recent keywords.
     */
    @Composable
    fun String.recentSearchChipDelegate(
        onSearch: (String) -> Unit,
        onRemove: (String) -> Unit,
    ) {
        // The receiver is captured once, so both click lambdas pass the same keyword string back
        // to the caller.
        val keyword = this
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the text is clickable for searching, so a tap on the close icon beside it does
            // not also start a search.
            Text(
                text = keyword,
                modifier = Modifier.clickable { onSearch(keyword) },
            )
            // The 16dp icon is its own click target and only calls onRemove with the keyword. The
            // caller decides how the keyword list changes.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.abc_searchview_description_clear),
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onRemove(keyword) },
            )
        }
    }
}
