/*
 * Shows one placeholder row inside a lazy list: a rounded skeleton block with a fixed 10 dp gap
 * below it, the same for every index.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonFull

// 목록의 각 항목 자리에 스켈레톤과 아래 여백을 표시한다.
@Composable
internal fun LazyItemScope.ItemContent(index: Int) {
    // The first argument is Dp.Unspecified, so no fixed size is set there; the other three are
    // fixed dp values passed by position, so they must follow RoundedCornerSkeletonFull's
    // parameter order.
    RoundedCornerSkeletonFull(
        androidx.compose.ui.unit.Dp.Unspecified,
        androidx.compose.ui.unit.Dp(70f),
        androidx.compose.ui.unit.Dp(12f),
        androidx.compose.ui.unit.Dp(20f),
    )
    Spacer(
        modifier = Modifier.height(androidx.compose.ui.unit.Dp(10f)),
    )
}
