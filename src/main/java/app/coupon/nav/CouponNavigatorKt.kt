/*
 * Hosts the coupon home's navigation graph, which maps four route tags (progress, empty, error,
 * data) to their screen composables. CouponNavHost creates the NavHost, which opens on the
 * progress route, and hands its view models and callbacks to buildNavGraph. buildNavGraph
 * registers one destination per route and passes each screen only the arguments it needs. The
 * graph holds no state of its own: which screen shows depends only on where navController is
 * navigated.
 */
package app.coupon.nav

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.navigator.CouponRoute
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponCardListScreen
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponEmptyScreen
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponErrorScreen
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponProgressScreen
import feature.coupon.callback.CouponEventHandler
import feature.coupon.callback.CouponScreenCallbacks

@Composable
fun CouponNavHost(
    navController: NavHostController,
    couponViewModel: CouponNewHomeViewModel,
    couponGiftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    couponManageListener: CouponScreenCallbacks,
    couponDetailListener: CouponEventHandler,
) {
    // The start tag must match one of the routes registered in buildNavGraph, so the progress
    // screen is what appears before any navigation happens.
    NavHost(
        navController = navController,
        startDestination = CouponRoute.PROGRESS.tag,
        modifier = Modifier.fillMaxSize()
    ) {
        // The same instances go to every destination, so all four screens share one
        // CouponNewHomeViewModel rather than each getting its own.
        buildNavGraph(
            couponViewModel = couponViewModel,
            couponManageListener = couponManageListener,
            couponGiftViewModel = couponGiftViewModel,
            giftCardViewModel = giftCardViewModel,
            couponDetailListener = couponDetailListener
        )
    }
}

/**
 * 런타임 단계별 화면
 */
private fun NavGraphBuilder.buildNavGraph(
    couponViewModel: CouponNewHomeViewModel,
    couponManageListener: CouponScreenCallbacks,
    couponGiftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    couponDetailListener: CouponEventHandler
) {

    // Progress needs no inputs; the three screens below get progressively more, with only the data
    // route receiving the gift view models and the detail handler.
    composable(route = CouponRoute.PROGRESS.tag) { progressRouteContent() }
    composable(route = CouponRoute.EMPTY.tag) { emptyRouteScreen(couponViewModel, couponManageListener) }
    composable(route = CouponRoute.ERROR.tag) { errorRouteScreen(couponViewModel) }
    composable(route = CouponRoute.DATA.tag) {
        dataRouteScreen(
            couponViewModel,
            couponGiftViewModel,
            giftCardViewModel,
            couponManageListener,
            couponDetailListener
        )
    }
}

/**
 * 프로그레스 화면
 */
@Composable
private fun AnimatedVisibilityScope.progressRouteContent() { CouponProgressScreen() }

/**
 * 빈 화면
 */
@Composable
private fun AnimatedVisibilityScope.emptyRouteScreen(
    couponViewModel: CouponNewHomeViewModel,
    couponManageListener: CouponScreenCallbacks
) {
    // This and the other route helpers are AnimatedVisibilityScope extensions only because
    // composable's content lambda has that receiver; the scope is not used inside them.
    CouponEmptyScreen(
        couponViewModel = couponViewModel,
        couponManageListener = couponManageListener,
    )
}

/**
 * 에러 화면
 */
@Composable
private fun AnimatedVisibilityScope.errorRouteScreen(
    couponViewModel: CouponNewHomeViewModel
) {
    // The error screen gets only the view model, so any recovery it offers must go through that
    // view model.
    CouponErrorScreen(
        viewModel = couponViewModel,
    )
}

/**
 * 데이터 화면
 */
@Composable
private fun AnimatedVisibilityScope.dataRouteScreen(
    couponViewModel: CouponNewHomeViewModel,
    couponGiftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    couponManageListener: CouponScreenCallbacks,
    couponDetailListener: CouponEventHandler
) {
    CouponCardListScreen(
        couponViewModel = couponViewModel,
        couponGiftViewModel = couponGiftViewModel,
        giftCardViewModel = giftCardViewModel,
        couponManageListener = couponManageListener,
        couponDetailListener = couponDetailListener
    )
}
