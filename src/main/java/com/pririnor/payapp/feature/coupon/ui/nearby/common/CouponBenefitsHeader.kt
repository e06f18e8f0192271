/*
 * Draws the header row of the nearby coupon and benefits screen, with a title on the left and a
 * two-item tab switcher on the right. The caller passes in the selected tab and whether a partner
 * is selected, and the view model supplies visibility and the partner name as lifecycle-aware
 * flows. While isLoaded fails for the selected tab, the title shows a skeleton and the switcher is
 * hidden. A tap on a tab goes through NoRippleTabClick to the view model, and the new selection
 * comes back in through selectedTab.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.compose.payTextStyle20
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel
import coupon.R
import designsystem.R as DesignSystemR

@Composable
fun CouponBenefitsHeader(
    selectedTab: CouponBenefitsTab,
    viewModel: CouponBenefitsViewModel,
    partnerSelected: Boolean,
) {
    // Collected with lifecycle awareness, so the header recomposes whenever visibleFlow emits.
    val visible by viewModel.visibleFlow.collectAsStateWithLifecycle()
    Row(
        modifier = Modifier
            .height(36.dp)
            .padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the title take whatever width the switcher leaves, so a long title is
        // cut off with an ellipsis instead of pushing the switcher out of the row.
        CouponBenefitsTitle(
            Modifier.weight(1f),
            selectedTab,
            partnerSelected,
            viewModel
        )
        // Both conditions must hold for the switcher to appear. Here isLoaded comes from the tab
        // enum, while the call below is the composable function of the same name.
        if (visible && CouponBenefitsTab.isLoaded(selectedTab)) {
            CouponBenefitsTab(selectedTab, viewModel)
        }
    }
}

// Title
@Composable
fun CouponBenefitsTitle(
    modifier: Modifier,
    selectedTab: CouponBenefitsTab,
    partnerSelected: Boolean,
    viewModel: CouponBenefitsViewModel,
) {
    // Always collected, but the value is only shown on the COUPON tab.
    val partnerName by viewModel.partnerFlow.collectAsStateWithLifecycle()
    // COUPON shows the partner name and every other tab shows the fixed benefits title string.
    val title = when (selectedTab) {
        CouponBenefitsTab.COUPON -> partnerName
        else -> stringResource(R.string.benefits_title)
    }
    Row(
        modifier = modifier
    ) {
        if (CouponBenefitsTab.isLoaded(selectedTab)) {
            // Icon
            val icon = painterResource(
                when (selectedTab) {
                    // Only the COUPON tab varies with partnerSelected: COUPON with true gives
                    // ic_coupon_partner, COUPON with false gives ic_coupon, and BENEFIT gives
                    // ic_benefit whatever the flag.
                    CouponBenefitsTab.COUPON -> when (partnerSelected) {
                        true -> R.drawable.ic_coupon_partner
                        false -> R.drawable.ic_coupon
                    }

                    else -> R.drawable.ic_benefit
                }
            )
            // The title doubles as the icon's content description, so screen readers announce the
            // same text that is shown.
            Image(
                painter = icon,
                contentDescription = title,
                modifier = Modifier
                    .width(20.dp)
                    .height(26.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Title
            Text(
                text = title,
                style = payTextStyle20(
                    color = colorResource(DesignSystemR.color.title_text),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 26.sp,
                ),
                maxLines = 1, // 한 줄만 표시
                overflow = TextOverflow.Ellipsis, // 텍스트가 넘칠 경우 “...”으로 표시
            )
        } else {
            // The skeleton is 36dp tall to match the header row's height while data is not yet
            // loaded.
            CouponBenefitsTitleSkeleton() // 타이틀 Skeleton
        }
    }
}

// Skeleton
@Composable
fun CouponBenefitsTitleSkeleton() {
    RoundedCornerSkeletonBasic(
        width = 120.dp,
        height = 36.dp,
        radius = 4.dp
    )
}

// Tab switcher
@Composable
fun CouponBenefitsTab(
    selectedTab: CouponBenefitsTab,
    viewModel: CouponBenefitsViewModel,
) {
    // The outer 6dp-rounded background plus 4dp padding frames the 4dp-rounded items, so only the
    // selected item's own background stands out.
    Row(
        modifier = Modifier
            .background(colorResource(DesignSystemR.color.tab_background), RoundedCornerShape(6.dp))
            .padding(4.dp)
    ) {
        // The order is fixed with BENEFIT on the left and COUPON on the right, and each item is
        // selected by plain equality with selectedTab.
        CouponBenefitsTabItem(
            CouponBenefitsTab.BENEFIT,
            selectedTab == CouponBenefitsTab.BENEFIT,
            viewModel
        )
        CouponBenefitsTabItem(
            CouponBenefitsTab.COUPON,
            selectedTab == CouponBenefitsTab.COUPON,
            viewModel
        )
    }
}

// Tab item
@Composable
fun CouponBenefitsTabItem(
    tabInfo: CouponBenefitsTab,
    isSelected: Boolean,
    viewModel: CouponBenefitsViewModel,
) {
    // The size is fixed at 66 by 28dp, and colors, font weight and the click handler all depend
    // only on isSelected and tabInfo.
    Box(
        modifier = Modifier
            .size(66.dp, 28.dp)
            .background(
                colorResource(
                    if (isSelected) DesignSystemR.color.tab_selected_background
                    else DesignSystemR.color.tab_background
                ),
                RoundedCornerShape(4.dp)
            )
            .composed {
                // Click without ripple
                val interactionSource = remember { MutableInteractionSource() }
                // With indication set to null there is no ripple. The interaction source is
                // remembered inside composed, so each item keeps its own across recompositions.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = NoRippleTabClick(viewModel, tabInfo),
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(tabInfo.tabName),
            style = payTextStyle13(
                color = colorResource(
                    if (isSelected) DesignSystemR.color.tab_selected_text
                    else DesignSystemR.color.tab_text
                ),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 19.sp,
            ),
        )
    }
}
