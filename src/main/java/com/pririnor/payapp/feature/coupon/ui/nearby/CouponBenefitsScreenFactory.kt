/*
 * Renders the coupon/benefits tab area of a Compose screen from five lifecycle-aware flows: the
 * selected tab, location state and country feed the header, and the nearby-coupon and benefit
 * states feed their tabs. When a tab is shown, a rounded card holds the header, a gap and the tab
 * content, which cross-fades on tab change. When the tab becomes NONE, the card is dropped and the
 * view model's close handler runs. The bottom spacer is always rendered.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsHeader
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsTab

import app.di.providers.PayAppCountryMediator
import app.coupon.benefits.CouponBenefitsActions
import app.coupon.benefits.easing as CouponBenefitsEasing
import app.coupon.benefits.CouponBenefitsSkeleton
import couponres.R
import app.coupon.nearby.NearbyCouponScreen as NearbyContent
import app.coupon.popularbenefits.PopularBenefitsScreen as PopularBenefitsContent

/**
 * 쿠폰/혜택 탭 화면을 조립한다.
 *
 * 선택된 탭, 위치 접근 상태, 국가 정보, 주변 쿠폰 및 혜택 상태를 구독하고,
 * 탭 전환 애니메이션과 각 탭 콘텐츠를 배치한다.
 *
 * @param viewModel 탭/상태를 관리하는 쿠폰 혜택 ViewModel
 * @param fragment 주변 쿠폰 화면에 전달되는 Fragment
 * @param locationManager 위치 접근 상태를 제공하는 매니저
 * @param payAppCountryMediator 국가 정보를 제공하는 매개자
 * @param couponBenefitsListener 화면 이벤트를 전달받는 리스너
 */
@Composable
fun CouponBenefitsContent(
    viewModel: CouponBenefitsViewModel,
    fragment: Fragment,
    locationManager: LocationManager,
    payAppCountryMediator: PayAppCountryMediator,
    couponBenefitsListener: CouponBenefitsActions
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new value triggers recomposition of the readers below.
    val selectedTab by viewModel.selectedTabFlow.collectAsStateWithLifecycle()

    val currentLocationState by locationManager.locationState.collectAsStateWithLifecycle()

    val currentCountry by payAppCountryMediator.countryFlow.collectAsStateWithLifecycle()

    val nearbyCouponsState by viewModel.nearbyCouponsFlow.collectAsStateWithLifecycle()

    val benefitsState by viewModel.benefitsFlow.collectAsStateWithLifecycle()

    // 위치가 필요한 국가에서만 위치 접근 여부를 따진다.
    val isLocationAvailable = if (currentCountry.isDomestic) currentLocationState.isAccessible else true

    // Keyed on selectedTab, so the effect restarts only when the tab changes. onCloseClicked
    // therefore runs once per switch into NONE, including on first composition if the tab starts
    // as NONE, and not on every recomposition.
    LaunchedEffect(selectedTab) {
        if (selectedTab == CouponBenefitsTab.NONE) {
            viewModel.onCloseClicked()
        }
    }

    Column {
        // For NONE the whole card is skipped at once, with no fade-out, leaving only the trailing
        // spacer.
        if (selectedTab != CouponBenefitsTab.NONE) {
            // Modifier order matters here. The first padding acts as an outer margin around the
            // 12dp rounded background. The later vertical padding insets the content inside the
            // colored area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                    .background(
                        color = colorResource(R.color.coupon_benefits_tab_background),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(vertical = 20.dp)
            ) {
                // isLocationAvailable is always true for non-domestic countries, so the header
                // sees location as available there whatever the real access state is.
                CouponBenefitsHeader(
                    selectedTab,
                    viewModel,
                    isLocationAvailable
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Both the fade-in and the fade-out last 250ms and run together, so during a
                // switch such as COUPON to BENEFIT both contents are composed. The lambda's tab,
                // not selectedTab, decides what each one draws.
                AnimatedContent(
                    targetState = selectedTab,
                    transitionSpec = {
                        fadeIn(
                            tween(250, easing = CouponBenefitsEasing)
                        ) togetherWith fadeOut(
                            tween(250, easing = CouponBenefitsEasing)
                        )
                    }
                ) { tab ->
                    when (tab) {
                        CouponBenefitsTab.COUPON -> {
                            // Gets the raw currentLocationState rather than the derived
                            // availability flag.
                            NearbyContent(
                                viewModel,
                                fragment,
                                currentLocationState,
                                couponBenefitsListener,
                                nearbyCouponsState
                            )
                        }

                        CouponBenefitsTab.BENEFIT -> {
                            PopularBenefitsContent(
                                viewModel,
                                couponBenefitsListener,
                                benefitsState
                            )
                        }

                        // Placeholder shown while the SKELETON tab is selected.
                        CouponBenefitsTab.SKELETON -> {
                            CouponBenefitsSkeleton()
                        }

                        // Renders nothing. Since the enclosing block is removed as soon as the tab
                        // is NONE, this branch only keeps the when complete.
                        CouponBenefitsTab.NONE -> {
                        }
                    }
                }
            }
        }

        // Kept outside the tab check so the bottom gap stays even when the card is hidden.
        Spacer(modifier = Modifier.height(22.dp))
    }
}
