/*
 * Shows the coupon home's card list for the tab the view model has selected, choosing between an
 * empty screen and a lazy column of cards. CouponCardListScreen collects the selected tab and both
 * coupon lists from CouponNewHomeViewModel. It then passes the matching list and its LazyListState
 * to OnSiteCouponCardList or ECouponCardList. Each list composable also collects
 * locationRequestStateFlow, keeps only events for its own tab, and animates its list to the
 * requested index. Both lists put a 2dp spacer before the cards and a CouponCardListFooter after
 * them.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import com.pririnor.payapp.common.compose.CardListArrangement
import com.pririnor.payapp.common.extension.collectLatestWithLifecycle
import com.pririnor.payapp.common.sync.ContentChangeWithIndexSynchronizer
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.common.CouponCardListFooter
import com.pririnor.payapp.feature.coupon.ui.newhome.card.ECouponCardItem
import com.pririnor.payapp.feature.coupon.ui.newhome.card.OnSiteCouponCardItem

import feature.coupon.callback.CouponEventHandler as CouponDetailListener
import feature.coupon.callback.CouponScreenCallbacks as CouponManageListener
import coupon.ui.model.CouponUiModel

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * 쿠폰 리스트 화면
 * - 쿠폰 카드 리스트
 */
@Composable
internal fun CouponCardListScreen(
    couponViewModel: CouponNewHomeViewModel,
    couponGiftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    couponManageListener: CouponManageListener,
    couponDetailListener: CouponDetailListener,
) {
    val tabType by couponViewModel.selectedTabStateFlow.collectAsStateWithLifecycle()

    // Despite its name, isEmptyCoupon holds the on-site coupon list itself. The emptyList()
    // initial value means the empty screen shows until the flow first emits.
    val isEmptyCoupon by couponViewModel.onSiteCouponListFlow.collectAsStateWithLifecycle(
        initialValue = emptyList(),
    )
    // Holds the e-coupon list itself, not a flag, and also starts as an empty list, so this tab
    // begins on the empty screen.
    val isEmptyGiftCard by couponViewModel.eCouponListFlow.collectAsStateWithLifecycle(
        initialValue = emptyList(),
    )

    //쿠폰 리스트 + E쿠폰 리스트의 lazyListState
    val couponListState = rememberLazyListState()
    // Both states are remembered here in the parent rather than inside the list composables. Each
    // tab therefore keeps its scroll position while the other tab's list is out of composition.
    val giftCardListState = rememberLazyListState()

    // Each branch shows CouponEmptyScreen when its list is empty, so the list composables below
    // are only composed with at least one coupon.
    when (tabType) {
        CouponTabType.ONSITE_COUPON -> {
            if (isEmptyCoupon.isEmpty()) {
                CouponEmptyScreen(
                    couponViewModel,
                    couponManageListener,
                )
            } else {
                OnSiteCouponCardList(
                    onSiteCouponLazyListState = couponListState,
                    couponViewModel = couponViewModel,
                    couponManageListener = couponManageListener,
                    couponDetailListener = couponDetailListener,
                    onSiteCoupons = isEmptyCoupon,
                )
            }
        }

        CouponTabType.E_COUPON -> {
            if (isEmptyGiftCard.isEmpty()) {
                CouponEmptyScreen(
                    couponViewModel,
                    couponManageListener,
                )
            } else {
                ECouponCardList(
                    eCouponLazyListState = giftCardListState,
                    couponViewModel = couponViewModel,
                    couponGiftViewModel = couponGiftViewModel,
                    giftCardViewModel = giftCardViewModel,
                    couponManageListener = couponManageListener,
                    couponDetailListener = couponDetailListener,
                    eCoupons = isEmptyGiftCard,
                )
            }
        }
    }
}

@Composable
fun OnSiteCouponCardList(
    onSiteCouponLazyListState: LazyListState,
    couponViewModel: CouponNewHomeViewModel,
    couponManageListener: CouponManageListener,
    couponDetailListener: CouponDetailListener,
    onSiteCoupons: List<CouponUiModel>,
) {
    val context = LocalContext.current

    // Remembered scope used only to launch the scroll animation for location requests.
    val bannerPagedCoroutine = rememberCoroutineScope()

    // Read once here and handed to every card as a lambda, so each card reads the current key when
    // it calls the provider.
    val summaryPaged by couponViewModel.selectedCouponKeyFlow.collectAsStateWithLifecycle()

    val onSiteCouponItemViewClickCoroutine = rememberCoroutineScope()

    // One synchronizer, built on the click coroutine scope, is passed to every on-site card item
    // composed in this pass.
    val couponSync = ContentChangeWithIndexSynchronizer(onSiteCouponItemViewClickCoroutine)

    //온사이트 쿠폰 탭의 스크롤 이벤트 수신 시 리스트 위치 이동
    couponViewModel.locationRequestStateFlow.filterNotNull().filter { it.couponTabType == CouponTabType.ONSITE_COUPON }
        .collectLatestWithLifecycle { event ->
            bannerPagedCoroutine.launch {
                // animateScrollToItem suspends, so it runs in the remembered scope. Its index
                // counts every LazyColumn item, including the leading spacer at position 0.
                onSiteCouponLazyListState.animateScrollToItem(event.couponIndex)
            }
        }

    // The items are laid out in this order: the spacer, then one card per coupon, then the footer.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = onSiteCouponLazyListState,
        verticalArrangement = CardListArrangement,
    ) {

        // Gives a 2dp gap above the first card and occupies list position 0.
        item { Spacer(modifier = Modifier.height(2.dp)) }

        //쿠폰 리스트
        itemsIndexed(
            items = onSiteCoupons,
            key = { index, _ -> index },
            contentType = { _, _ -> },
        ) { index, couponUiModel ->
            OnSiteCouponCardItem(
                index = index,
                coupon = couponUiModel,
                coupons = onSiteCoupons,
                context = context,
                couponViewModel = couponViewModel,
                synchronizer = couponSync,
                couponDetailListener = couponDetailListener,
                summaryPagedProvider = { summaryPaged },
            )
        }

        // The footer follows the last coupon card and is built with the on-site tab type.
        item {
            CouponCardListFooter(
                CouponTabType.ONSITE_COUPON,
                couponManageListener,
                false,
            )
        }
    }
}

@Composable
fun ECouponCardList(
    eCouponLazyListState: LazyListState,
    couponViewModel: CouponNewHomeViewModel,
    couponGiftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    couponManageListener: CouponManageListener,
    couponDetailListener: CouponDetailListener,
    eCoupons: List<CouponUiModel>,
) {
    // Plays the same role as summaryPaged in the on-site list: each e-coupon card reads it through
    // eventPagedProvider.
    val eventPaged by couponViewModel.selectedCouponKeyFlow.collectAsStateWithLifecycle()

    // Remembered scope used only to launch the scroll animation for e-coupon location requests.
    val bannerPagedCoroutine = rememberCoroutineScope()

    //E쿠폰 탭의 스크롤 이벤트 수신 시 리스트 위치 이동
    couponViewModel.locationRequestStateFlow.filterNotNull()
        .filter { event -> event.couponTabType == CouponTabType.E_COUPON }
        .collectLatestWithLifecycle { event ->
            bannerPagedCoroutine.launch {
                // Scrolls by the raw couponIndex from the event, counted against every item in the
                // column including the leading spacer.
                eCouponLazyListState.animateScrollToItem(event.couponIndex)
            }
        }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = eCouponLazyListState,
        verticalArrangement = CardListArrangement,
    ) {
        // Gives the same 2dp top gap as the on-site list.
        item { Spacer(modifier = Modifier.height(2.dp)) }

        // Items are keyed by their position in eCoupons. Because of this, removing one coupon
        // changes the keys of every later card. contentType groups items by their hashCode.
        itemsIndexed(
            items = eCoupons,
            key = { index, _ -> index },
            contentType = { _, item -> item.hashCode() }
        ) { index, uiModel ->
            ECouponCardItem(
                index = index,
                coupon = uiModel,
                coupons = eCoupons,
                couponViewModel = couponViewModel,
                couponGiftViewModel = couponGiftViewModel,
                giftCardViewModel = giftCardViewModel,
                couponDetailListener = couponDetailListener,
                eventPagedProvider = { eventPaged },
            )
        }

        // The footer follows the last e-coupon card and is built with the E_COUPON tab type.
        item {
            CouponCardListFooter(
                CouponTabType.E_COUPON,
                couponManageListener,
                false,
            )
        }
    }
}
