package com.pririnor.payapp.feature.membership.ui.compose.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.membership.detail.ErrorSection
import app.membership.detail.Header
import app.membership.detail.InfoSection
import app.membership.detail.MembershipDetailBarcodeSection
import app.membership.detail.MembershipDetailBenefitSection
import app.membership.detail.populateHistory
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.membership.ui.compose.membershipDetailViewModel
import resources.AppResources
import resources.R

/**
 * Membership detail page.
 *
 * @param onBackClick Callback for the header's close action.
 */
@Composable
fun MembershipDetailScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Throws unless an ancestor provides membershipDetailViewModelLocal.
    val vm = membershipDetailViewModel
    // State to track the height of the header section
    var headerSize by remember { mutableStateOf(IntSize.Zero) }
    // Collapse distance
    val headerCollapseDistance = remember { context.resources.getDimension(R.dimen.header_collapse_offset) }
    // Observe list scroll state
    val firstVisibleItemScrollOffset by remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    // Index and offset are read together, because the offset alone starts again from a small value
    // each time a new item becomes the first visible one.
    val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Calculate the header collapse fraction (0 = fully expanded, 1 = fully collapsed)
    val headerCollapseFraction =
        calculateHeaderCollapseFraction(
            firstItemHeight = headerSize.height,
            firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
            firstVisibleItemIndex = firstVisibleItemIndex,
            headerCollapseOffset = headerCollapseDistance,
        )
    // Membership Infomation
    val membershipAndPartnerInformation by vm.membershipAndPartnerState.collectAsStateWithLifecycle()
    // Data shown in the list below the header
    val membershipDetail = vm.membershipDetailState.collectAsStateWithLifecycle().value
    Box(
        modifier =
            Modifier
                .background(Color.White),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header sits outside the LazyColumn, so it stays fixed while the list scrolls; only
            // its collapse fraction changes.
            Header(
                membershipAndPartner = membershipAndPartnerInformation.currentData,
                alpha = headerCollapseFraction,
                onBackClick = onBackClick,
            )
            LazyColumn(
                state = listState,
            ) {
                item {
                    // The measured height of this first item is what
                    // calculateHeaderCollapseFraction compares against the scroll offset.
                    MembershipDetailBarcodeSection(
                        onSizeChanged = { headerSize = it },
                    )
                }
                // On error, the single ErrorSection replaces info, benefits and history, while the
                // barcode item stays, so header collapse still works.
                if (membershipDetail.currentSyncState is SyncState.Error) {
                    item {
                        ErrorSection()
                    }
                } else {
                    item {
                        InfoSection(membershipAndPartnerInformation = membershipDetail)
                    }
                    item {
                        MembershipDetailBenefitSection(
                            membershipDetail = membershipDetail,
                        )
                    }
                    populateHistory(receivedBenefitEntries = membershipDetail)
                }
            }
        }
    }
}

/**
 * Calculates the collapse progress of the detail header.
 *
 * @param firstItemHeight Height of the first list item.
 * @param firstVisibleItemScrollOffset Scroll offset of the first visible item.
 * @param firstVisibleItemIndex Index of the first visible item.
 * @param headerCollapseOffset Distance to fully collapse the header.
 *
 * @return Header collapse fraction ranging from 0 to 1.
 */
fun calculateHeaderCollapseFraction(
    firstItemHeight: Int,
    firstVisibleItemScrollOffset: Int,
    firstVisibleItemIndex: Int,
    headerCollapseOffset: Float,
): Float {
    // Pixels of the first item still visible. Example: height 300, scrolled 220 and collapse
    // distance 100 give 80 visible, so the fraction is (100 - 80) / 100 = 0.2.
    val collapsedOffset = firstItemHeight - firstVisibleItemScrollOffset
    // The index check comes first because once the first item is off screen its offset no longer
    // describes it, so the fraction is pinned at 1. A height of 0 means the item is not measured
    // yet, which reads as expanded.
    return when {
        // when the first item has scrolled out of view, set the fraction to 1 (fully collapsed)
        firstVisibleItemIndex > 0 -> 1f
        // when collapsed offset greater than the collapse offset or the first item is not measured yet, set the fraction to 0 (fully expanded)
        collapsedOffset > headerCollapseOffset || firstItemHeight == 0 -> 0f
        // if not match any above conditions, calculate the fraction based on the collapsed offset
        else -> (headerCollapseOffset - collapsedOffset) / headerCollapseOffset
    }
}

@Preview
@Composable
fun MembershipDetailScreenPreview() {
    MembershipDetailScreen(
        onBackClick = {},
    )
}
