/*
 * Shows a placeholder row while coupon benefits load: a LazyRow of rounded skeleton pills, each as
 * wide as a real section item.
 */
package app.coupon.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic

/**
 * Number of placeholder pills drawn, each 30dp tall with a 20dp corner radius.
 */
const val SKELETON_COUNT = 5

/**
 * Declared on LazyListScope, so it can only be called inside a lazy list builder such as the
 * LazyRow below.
 */
private fun LazyListScope.skeletonRow() {
    items(SKELETON_COUNT) {
        RoundedCornerSkeletonBasic(
            width = CouponBenefitsSectionItemWidth,
            height = 30.dp,
            radius = 20.dp,
        )
    }
}

/**
 * 쿠폰 혜택 로딩 상태 스켈레톤 영역
 */
@Composable
fun CouponBenefitsSkeleton() {
    LazyRow(
        modifier = Modifier.padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        skeletonRow()
    }
}
