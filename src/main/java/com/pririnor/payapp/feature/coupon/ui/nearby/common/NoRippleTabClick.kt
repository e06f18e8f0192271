/*
 * Acts as a tab item's onClick. When tapped for a tab other than the view model's current
 * selection, it sends an analytics click event chosen by nearby mode and tab, then asks the view
 * model to select that tab.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby.common

import app.analytics2.Analytics
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel

class NoRippleTabClick(
    private val model: CouponBenefitsViewModel,
    private val tab: CouponBenefitsTab,
) : () -> Unit {
    override fun invoke() {
        selectTab()
    }

    // 탭선택 (내 혜택, 내 쿠폰)
    fun selectTab() {
        val prevTab = model.selectedTabFlow.value
        // Tapping the already selected tab sends no event and makes no selection.
        if (tab != prevTab) {
            val isNearby = model.isNearbyEnabled()
            // 내 혜택/내 쿠폰 클릭
            Analytics.sendSimpleNClickEvent(
                when {
                    isNearby && tab == CouponBenefitsTab.COUPON -> "Mpayapp.pay/domcpn.cpn"
                    isNearby && tab == CouponBenefitsTab.BENEFIT -> "Mpayapp.pay/domcpn.event"
                    !isNearby && tab == CouponBenefitsTab.COUPON -> "Mpayapp.pay/glbcpn.cpn"
                    else -> "Mpayapp.pay/glbcpn.event"
                }
            )
            model.selectTab(tab)
        }
    }
}
