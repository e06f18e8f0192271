/*
 * Shows the membership cards as a scrolling list that ends in a footer with two buttons, and lets
 * the user expand one card at a time by tapping it. MembershipCardList reads the membership list
 * and the last expanded seq from the view model. On first composition it restores that seq, marks
 * it as expanded and jumps to its card. Each item is drawn by MembershipCard, which shows the
 * selected layout when the item's seq matches the view model's expanded seq. When a card becomes
 * selected, it scrolls the list so the card's bottom edge is visible. Before either footer button
 * opens another page, it records the seqs shown at that moment as a pending operation.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.common.compose.GeneralAnimation
import com.pririnor.payapp.common.compose.TopWithFooterArrangement
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.ui.compose.membershipScreenViewModel
import com.pririnor.payapp.feature.membership.ui.compose.membershipViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

import app.analytics2.Analytics
import com.pririnor.payapp.R
import membership.card.SelectedMembershipCard
import membership.card.UnselectedMembershipCard
import feature.membership.model.MembershipAndPartnerUiModel
import app.ui.button.BoxButtonRes
import feature.membership.model.MembershipAndPartnerUiModel.Companion.collectMembershipSeqs

@Composable
fun MembershipCardList(
    lazyListState: LazyListState
) {
    val mainViewModel = membershipViewModel

    val screenViewModel = membershipScreenViewModel

    val membershipUiData by mainViewModel.membershipListFlow.collectAsStateWithLifecycle()

    val lastExpandedMembershipSeq by mainViewModel.lastExpandedSeqFlow.collectAsStateWithLifecycle()

    // Runs once, when the list first enters composition; the effect below then reacts to each
    // value that lastExpandedSeqFlow emits.
    LaunchedEffect(Unit) { mainViewModel.restoreLastExpandedMembership() }

    // Restarts whenever the last expanded seq changes; a null seq does nothing.
    LaunchedEffect(lastExpandedMembershipSeq) {
        lastExpandedMembershipSeq?.let {
            mainViewModel.setExpandedMembershipSeq(it)

            // Searches the list as it stands when the effect runs, so the result is -1 if no item
            // has that seq, as with an empty list.
            val index =
                membershipUiData.currentData.indexOfFirst { membership -> membership.membership.membershipSeq == lastExpandedMembershipSeq }

            if (index != -1) {
                // Jumps without animation, so the restored card appears at the top of the list.
                lazyListState.scrollToItem(index)
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = TopWithFooterArrangement
    ) {
        // Items are keyed by membership seq (by position only for a membership without one), so item
        // state follows the membership rather than the index when the list changes order or size.
        membershipUiData.currentData.let { membershipList ->

            itemsIndexed(
                items = membershipList,
                key = { index, item -> item.membership.membershipSeq ?: "index:$index" }
            ) { index, membershipAndPartner ->
                val expandedMembershipInfo by mainViewModel.expandedMembershipFlow.collectAsStateWithLifecycle()

                // The expanded seq lives in the view model, not in this item, so a tap on one card
                // re-selects the cards in every other item that reads the same flow.
                MembershipCard(
                    lazyListState = lazyListState,
                    membershipAndPartner = membershipAndPartner,
                    mainViewModel = mainViewModel,
                    screenViewModel = screenViewModel,
                    isSelected = expandedMembershipInfo.membershipSeq == membershipAndPartner.membership.membershipSeq,
                    isFirst = index == 0,
                    onCardClick = {
                        if (expandedMembershipInfo.membershipSeq == membershipAndPartner.membership.membershipSeq) {
                            // Tapping the card that is already expanded collapses it; tapping any
                            // other card expands that card instead.
                            mainViewModel.setExpandedMembershipSeq(null)
                        } else {
                            mainViewModel.setExpandedMembershipSeq(
                                membershipAndPartner.membership.membershipSeq
                            )
                        }
                    }
                )
            }
        }

        // The footer comes after all the cards, so it scrolls with them rather than staying
        // pinned.
        item {
            MembershipCardListFooter(mainViewModel, screenViewModel)
        }
    }
}

@Composable
fun MembershipCard(
    lazyListState: LazyListState,
    membershipAndPartner: MembershipAndPartnerUiModel,
    mainViewModel: MembershipViewModel,
    screenViewModel: MembershipMainViewModel,
    isSelected: Boolean,
    isFirst: Boolean,
    onCardClick: () -> Unit
) {
    // Bottom edge of this card in root pixels; it stays 0 until the card is laid out while
    // selected.
    var cardBottom by remember { mutableIntStateOf(0) }

    if (isSelected) {
        // Scrolls the selected card fully into view when its bottom lies below the viewport
        LaunchedEffect(Unit) {
            // The effect runs once each time the card enters the selected state and is cancelled
            // when it leaves it. It waits one frame so cardBottom reflects the selected layout.
            withFrameNanos { }
            // The check runs once for each time the card is selected, so later size changes while
            // it stays expanded trigger no further scrolling.
            val viewportEnd = lazyListState.layoutInfo.viewportEndOffset

            // For example, with cardBottom 1800 and viewportEnd 1600, the list scrolls by 200
            // pixels; a card that already fits causes no scroll.
            if (cardBottom > viewportEnd) {
                lazyListState.animateScrollBy((cardBottom - viewportEnd).toFloat())
            }
        }
    }

    // Clip and background share the 12dp shape; the border is added only while the card is
    // selected, and the size animation is applied only to the first item.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .then(
                if (isSelected) {
                    Modifier.border(
                        width = 1.dp,
                        color = colorResource(R.color.SelectedCardBorder),
                        shape = RoundedCornerShape(12.dp)
                    )
                } else {
                    Modifier
                }
            )
            .then(if (isFirst) Modifier.animateContentSize(GeneralAnimation) else Modifier)
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                if (!isSelected) return@onGloballyPositioned

                // Top in root plus height, for example a top of 1200 and a height of 600 gives
                // 1800; unselected cards skip this so they never overwrite the value.
                cardBottom = coordinates.positionInRoot().y.toInt() + coordinates.size.height
            }
    ) {
        // The selected card receives the same toggle as its refresh callback, so invoking it
        // collapses this card.
        if (isSelected) {
            SelectedMembershipCard(
                membershipAndPartner = membershipAndPartner,
                mainViewModel = mainViewModel,
                screenViewModel = screenViewModel,
                cardRefreshStateMutator = onCardClick
            )
        } else {
            UnselectedMembershipCard(
                membershipAndPartner = membershipAndPartner,
                onCardClick = onCardClick
            )
        }
    }
}

@Composable
fun MembershipCardListFooter(
    mainViewModel: MembershipViewModel,
    screenViewModel: MembershipMainViewModel
) {
    // The context is captured during composition because the click lambdas below run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On click, it reads the list flow's current value rather than the value captured at
        // composition, and records the set of seqs before the management page opens; toSet removes
        // duplicates. The analytics event is sent last.
        BoxButtonRes(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = R.string.ManageCard,
            size = WelriTecBoxButtonSize.EXTRA_LARGE,
            style = WelriTecButtonStyle.TERTIARY,
            onClick = {
                mainViewModel.trackOperation(
                    PendingUiOperation.ExpandAdded(
                        mainViewModel.membershipListFlow.value.currentData.collectMembershipSeqs().toSet()
                    )
                )

                screenViewModel.openMembershipPage(context)

                Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.manage")
            }
        )
        // Both buttons use weight 1f, so they split the row equally around this 8dp gap.
        Spacer(Modifier.width(8.dp))
        // Follows the same order as the manage button: it records the current seqs, opens the
        // alternate page, then sends its own click event.
        BoxButtonRes(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = R.string.AddCard,
            size = WelriTecBoxButtonSize.EXTRA_LARGE,
            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
            onClick = {
                mainViewModel.trackOperation(
                    PendingUiOperation.ExpandAdded(
                        mainViewModel.membershipListFlow.value.currentData.collectMembershipSeqs().toSet()
                    )
                )

                screenViewModel.openAlternatePage(context)

                Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.addnew")
            }
        )
    }
}
