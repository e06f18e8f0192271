/*
 * Takes the watch coupon view models from the activity's ViewModelProvider, the way a screen host
 * would, and checks them against the pay server's data. The coupons are seeded before the home is
 * reached. The test then collects the coupon list until the on-site coupon appears. The gift flow
 * has to run in order: the background sync, then the gift state for one e-coupon, then the detail
 * for the waiting gift.
 */
package com.pririnor.payapp

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModel
import com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * No screen of the app asks for the paired watch's coupon view models; the test does what the watch's screen
 * host does: it takes them from the app's view-model factory (the activity's), lists the account's coupons, then
 * shows a gift waiting to be taken with its sender and message.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchCouponListTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun watchListsCouponsAndShowsAGift() {
        // The server's state is changed only while holding its own lock, as elsewhere in these
        // tests.
        synchronized(user.pay.state) {
            user.pay.state.onSiteCoupons += PayServerState.OnSiteCoupon("CP-3001", "PB-11", "Corner Bakery", 2000)
            user.pay.state.eCoupons += PayServerState.ECoupon(
                "PO-7101", "BR02", "Tea House", "Milk Tea", "900011113333",
                senderName = "Mina", giftStatus = "WAIT_FOR_RECEIVING", playerKey = "PK-7101", giftMessage = "Happy birthday",
            )
        }
        user.reachHome()
        val viewModels = ViewModelProvider(user.activity)

        val coupons = viewModels[WearCouponViewModel::class.java]
        var listed = emptyList<Any>()
        // Each emission replaces listed with its data, so the check below always reads the latest
        // list; the collector lives as long as the activity's lifecycle scope.
        user.activity.lifecycleScope.launch { coupons.couponsState.collect { listed = it.data } }
        val bakery = { listed.filterIsInstance<OnSiteCouponUiModel>().firstOrNull { it.coupon.couponNo == "CP-3001" } }
        user.idleUntil { bakery() != null }
        assertEquals("Corner Bakery", bakery()?.coupon?.properties?.usageName)

        val gifts = viewModels[WearCouponGiftViewModel::class.java]
        val giftActions = viewModels[CouponGiftViewModel::class.java]
        // The gift state is requested only after the background sync's job has completed.
        val sync = gifts.syncCouponAndBrandInBackground()
        user.idleUntil { sync.isCompleted }
        gifts.syncState("PO-7101", giftActions)
        // The e-coupon was seeded with the status WAIT_FOR_RECEIVING, so WaitForReceiving is the
        // state to wait for; its model is then passed to the detail view model.
        user.idleUntil { gifts.state.value is WearCouponGiftViewModel.State.WaitForReceiving }
        val gift = (gifts.state.value as WearCouponGiftViewModel.State.WaitForReceiving).model

        val detail = viewModels[WearCouponGiftDetailViewModel::class.java]
        detail.syncCouponGiftState(gift, giftActions)
        // Any state past Loading is cast to Data, so a different outcome fails here as a cast
        // error.
        user.idleUntil { detail.state.value !is WearCouponGiftDetailViewModel.State.Loading }
        val shown = detail.state.value as WearCouponGiftDetailViewModel.State.Data
        assertEquals("Milk Tea", shown.model.coupon.productName)
        assertEquals("Mina", shown.extra.giftInfo.senderName)
        assertEquals("Happy birthday", shown.extra.giftInfo.message)
    }
}
