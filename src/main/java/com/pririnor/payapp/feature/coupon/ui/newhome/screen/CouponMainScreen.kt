/*
 * Builds a full-screen coupon home in Compose: a header with a close icon, a two-tab row that
 * switches between onsite coupons and e-coupons, and a caller-supplied content area with a
 * snackbar over its bottom edge. Content stacks Title, CouponTypeTab and the content box from top
 * to bottom inside PayAppTheme. The tab row reads the selected tab and the red-dot flags from
 * CouponNewHomeViewModel flows. A tab click writes the choice back through saveSelectedTab, asks
 * the model to refresh coupons, and sends analytics events. The class holds only a fixed tab list,
 * while the selection lives in the view model and in remembered Compose state.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import com.pririnor.payapp.common.compose.PayAppSnackbarHost
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel

import app.analytics2.Analytics

import resources.R

import javax.inject.Inject

class CouponMainScreen @Inject constructor() {
    /**
     * The order of this list sets each tab's index in the TabRow, so ONSITE_COUPON is index 0 and
     * E_COUPON is index 1, and indexOf maps the model's tab type back to a position.
     */
    private val tabs = listOf(
        CouponTabType.ONSITE_COUPON,
        CouponTabType.E_COUPON,
    )

    /**
     * Gets its list body through the couponContent slot, so this screen lays out only the chrome
     * around it; snackbarHostState is passed in so the caller can show messages in the host placed
     * here.
     */
    @Composable
    fun Content(
        couponViewModel: CouponNewHomeViewModel,
        onClickCloseListener: () -> Unit,
        couponContent: @Composable () -> Unit,
        snackbarHostState: SnackbarHostState
    ) {
        PayAppTheme {
            // The nested-scroll interop connection passes scroll deltas from Compose scrollables
            // inside this column to a View-based scrolling parent that hosts the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 헤더
                Title(onClickCloseListener)

                // 쿠폰 타입 탭
                CouponTypeTab(couponViewModel)

                // 쿠폰 탭 별 컨텐츠
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(R.color.coupon_list_background)),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Box draws children in declaration order, so the snackbar comes after the
                    // content to sit on top of it, bottom-centred by the Box's contentAlignment
                    // and lifted 20dp.
                    couponContent()
                    PayAppSnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier.padding(bottom = 20.dp)
                    )
                }
            }
        }
    }

    /**
     * Shows one Tab per entry in tabs, taking the selected tab and the red-dot flags from model
     * flows collected with lifecycle awareness.
     */
    @Composable
    fun CouponTypeTab(model: CouponNewHomeViewModel) {
        val selectedTab by model.selectedTabStateFlow.collectAsStateWithLifecycle()
        // Keying remember on the selected tab's ordinal rebuilds the local index whenever the
        // model emits a different tab; for example, an emission of E_COUPON recomputes it to 1.
        // Between emissions, a click can set the index at once without waiting for the flow.
        var selectedTabIndex by remember(selectedTab.ordinal) {
            mutableIntStateOf(tabs.indexOf(selectedTab))
        }
        // Each flag decides whether a small red dot is drawn next to its tab's label; the two
        // flags are collected separately so each tab follows its own flow.
        val showOnsiteRedDot by model.onSiteRedDotFlow.collectAsStateWithLifecycle()
        val showECouponRedDot by model.eCouponRedDotFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator lookup uses selectedTabIndex to pick the matching tab position from
            // the list the TabRow supplies, so the underline slides under the tab chosen last.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                containerColor = colorResource(R.color.tab_background),
                indicator = { tabIndexs ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabIndexs[selectedTabIndex]),
                        color = colorResource(R.color.text_primary)
                    )
                }
            ) {
                // Builds each tab's label colour, font weight and red-dot flag from whether its
                // index matches the local selection; the when on the tab type covers both tab
                // types.
                tabs.forEachIndexed { index, tabType ->
                    val selectedColor =
                        if (index == selectedTabIndex) colorResource(R.color.text_primary) else colorResource(R.color.text_secondary)
                    val fontWeight = if (index == selectedTabIndex) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    }
                    val needRedDot = when (tabType) {
                        CouponTabType.ONSITE_COUPON -> showOnsiteRedDot
                        CouponTabType.E_COUPON -> showECouponRedDot
                    }
                    // Inside onClick the index is assigned first, so tabs[selectedTabIndex]
                    // already names the clicked tab when it is saved, refreshed with isTabChanged
                    // = true and logged. Clicking the tab that is already selected repeats all
                    // three steps.
                    Tab(
                        selected = index == selectedTabIndex,
                        onClick = {
                            selectedTabIndex = index
                            model.saveSelectedTab(type = tabs[selectedTabIndex])
                            model.refreshCouponsDefault(isTabChanged = true)
                            // 쿠폰 탭 전환 클릭 로그
                            when (tabs[selectedTabIndex]) {
                                // Each tab type sends its own click event and its own LCS event,
                                // so the logs record which list the user switched to.
                                CouponTabType.ONSITE_COUPON -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.offcoupontab")
                                    Analytics.sendLcsEvent(LcsCode.couponOffpayCouponList)
                                }

                                CouponTabType.E_COUPON -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.etccoupontab")
                                    Analytics.sendLcsEvent(LcsCode.couponOtherCouponList)
                                }
                            }
                        },
                        text = {
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(tabs[index].value),
                                    style = payTextStyle16(
                                        color = selectedColor,
                                        fontWeight = fontWeight
                                    ),
                                )
                                // The dot is a 4dp red circle placed 1dp after the label and
                                // centred vertically in the row.
                                if (needRedDot) {
                                    Spacer(modifier = Modifier.width(1.dp))
                                    Box(
                                        modifier = Modifier
                                            .size(4.dp)
                                            .background(
                                                color = colorResource(R.color.red_dot),
                                                shape = CircleShape
                                            )
                                            .align(Alignment.CenterVertically)
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Header with a centred title and a close icon on the end edge; the icon's click handler is
     * the only path to onClickCloseListener.
     */
    @Composable
    fun Title(onClickCloseListener: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Converting 20.dp to sp with the current density divides out the user's font scale,
            // so the title keeps the same on-screen size as a 20dp measure whatever the system
            // font setting.
            Text(
                stringResource(R.string.coupon_title),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(Alignment.Center),
                style = titleTextStyle(
                    fontSize = with(LocalDensity.current) { 20.dp.toSp() },
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.text_primary),
                    textAlign = TextAlign.Center
                )
            )
            // Aligned to CenterEnd with 16dp top and end padding and sized to 22dp;
            // contentDescription is null, so accessibility services get no label for this icon.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .size(22.dp)
                    .clickable {
                        // The click event is sent before the listener runs, so the close is logged
                        // even if the listener then leaves the screen.
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.listclose")
                        onClickCloseListener()
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}
