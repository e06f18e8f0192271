/*
 * This is a composable, not a set of list items, so the caller places it as one piece. After a
 * divider, it lays out label and value rows through InfoRow, 10 dp apart.
 */
package app.membership.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.R
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import membership3.MembershipDetail

/**
 * The membership's points and its total earned points, once the detail has loaded and its points
 * are to be shown.
 */
@Composable
fun InfoSection(membershipAndPartnerInformation: UiDataState<MembershipDetail>) {
    val detail = membershipAndPartnerInformation.currentData
    // The early return composes nothing, not even the divider, while the state is not Idle or
    // points are not to be displayed.
    if (membershipAndPartnerInformation.currentSyncState !is SyncState.Idle || !detail.isPointDisplayed) {
        return
    }
    SectionDivider()
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A null point still gets its row with an empty value, while a null total leaves the total
        // row out entirely.
        InfoRow(stringResource(R.string.membership_detail_point), detail.point.orEmpty())
        detail.totalAccuPoint?.let { InfoRow(stringResource(R.string.membership_detail_total_accumulated_point), it) }
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    // SpaceBetween pushes the label to the left edge and the bold value to the right edge of the
    // full width.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, style = payTextStyle16(Color.Black, FontWeight.W400, TextAlign.Start))
        Text(text = value, style = payTextStyle16(Color.Black, FontWeight.Bold, TextAlign.End))
    }
}
