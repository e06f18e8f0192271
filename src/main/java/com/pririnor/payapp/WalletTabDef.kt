package com.pririnor.payapp

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.tab.TabScreen

/**
 * The pages of the payment tab. [pageClassName] is the fragment that shows the page, [tabScreen]
 * the name the tab event bus uses for it.
 */
enum class WalletTabDef(@StringRes val titleRes: Int, val tabScreen: TabScreen, val pageClassName: String) {
    PAY(R.string.tab_qr_pay, TabScreen.PAY, "com.pririnor.payapp.PaymentFragment"),
    MST_PAYMENT(R.string.tab_on_site_pay, TabScreen.MST, "com.pririnor.payapp.feature.pay.ui.mst.MstFragment"),
    COUPON(R.string.tab_coupon, TabScreen.COUPON, "com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment"),
    MEMBERSHIP(R.string.membership_title, TabScreen.MEMBERSHIP, "com.pririnor.payapp.feature.membership.ui.MembershipMainFragment"),
    ;

    companion object {
        /** The tab shown at [position] of a wallet pager; null for another adapter or a position past its tabs. */
        fun fromPosition(position: Int, adapter: RecyclerView.Adapter<*>?): WalletTabDef? =
            (adapter as? WalletPagerAdapter)?.tabList?.getOrNull(position)
    }
}
