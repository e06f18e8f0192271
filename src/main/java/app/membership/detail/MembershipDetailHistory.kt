/*
 * As a LazyListScope extension, this adds its items to the caller's lazy list next to the other
 * sections. The header and each history row are separate items, so rows are composed only as they
 * scroll into view.
 */
package app.membership.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.R
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import membership3.MembershipDetail

/**
 * Adds the loaded detail's point history to the list: a title, then one row per entry with its
 * title, date and points. Nothing is added before the detail has loaded or when it has no history.
 */
fun LazyListScope.populateHistory(receivedBenefitEntries: UiDataState<MembershipDetail>) {
    val history = receivedBenefitEntries.currentData.pointHist
    // Any sync state other than Idle hides the whole section, even when currentData already holds
    // history.
    if (receivedBenefitEntries.currentSyncState !is SyncState.Idle || history.isEmpty()) {
        return
    }
    // The divider sits inside the header item, so it appears only together with the title.
    item {
        SectionDivider()
        Text(
            text = stringResource(R.string.membership_detail_point_history),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            style = payTextStyle16(Color.Black, FontWeight.Bold, TextAlign.Start),
        )
    }
    // Each entry shows its title and date stacked on the left and its point text on the right. The
    // items get no key, so the list tracks them by position.
    items(history) { entry ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(text = entry.title, style = payTextStyle16(Color.Black, FontWeight.W400, TextAlign.Start))
                Text(text = entry.transDate, style = payTextStyle14(Color.Gray, textAlign = TextAlign.Start))
            }
            Text(text = entry.pointStr, style = payTextStyle16(Color.Black, FontWeight.Bold, TextAlign.End))
        }
    }
}
