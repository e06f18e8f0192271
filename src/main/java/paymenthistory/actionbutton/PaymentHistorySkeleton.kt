/*
 * Draws the loading placeholders for payment history: a column of card-shaped blocks for the
 * history list and one tall block for the nearby-merchant list. Both use 16dp side padding and a
 * 12dp corner radius, and both can be previewed with no arguments.
 */
package paymenthistory.actionbutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import androidx.compose.ui.unit.Dp

/**
 * 결제 내역 스켈레톤.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview
fun PaymentHistorySkeleton() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Eight 128dp blocks with 8dp gaps take up 8×128 + 7×8 = 1080dp of height.
        repeat(8) {
            RoundedCornerSkeletonBasic(
                width = Dp.Unspecified,
                height = 128.dp,
                radius = 12.dp
            )
        }
    }
}

/**
 * 하단 주변 가맹점 목록 스켈레톤.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview
fun BottomNearbyMerchantListSkeleton() {
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A single block stands in for the whole nearby-merchant list, so it has no gaps or
        // repeat.
        RoundedCornerSkeletonBasic(
            width = Dp.Unspecified,
            height = 508.dp,
            radius = 12.dp
        )
    }
}
