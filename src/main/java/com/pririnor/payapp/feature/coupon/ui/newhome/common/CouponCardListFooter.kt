/*
 * Renders the button row under a coupon card list and picks its buttons from the selected coupon
 * tab. Each button forwards its click to one method of the given CouponScreenCallbacks, then sends
 * a simple click event through Analytics under a fixed event name. Both tabs share the same row
 * layout, padding and 8dp spacing; only the buttons differ. Nothing is remembered here, so the
 * footer is drawn only from its three parameters.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.analytics2.Analytics
import app.ui.button.BoxButtonRes
import feature.coupon.callback.CouponScreenCallbacks
import resources.R
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

/**
 * singleButton is read only by the onsite branch, where true drops the gift box button and leaves
 * one full-width button.
 */
@Composable
fun CouponCardListFooter(
    couponTabSelected: CouponTabType,
    couponManageListener: CouponScreenCallbacks,
    singleButton: Boolean
) {
    // The tab value alone picks the branch.
    when (couponTabSelected) {
        CouponTabType.ONSITE_COUPON -> {
            // The row fills the width inside 20dp start, end and bottom padding, with no top
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A lone button uses fillMaxWidth to span the padded row, because no sibling
                // shares the width.
                if(singleButton) {
                    BoxButtonRes(
                        modifier = Modifier.fillMaxWidth(),
                        size = WelriTecBoxButtonSize.EXTRA_LARGE,
                        style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                        text = R.string.coupon_get_off,
                        onClick = {
                            couponManageListener.onDismiss()
                            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.getoffcoupon")
                        }
                    )
                } else {
                    // Both buttons take weight(1f), so they split the width that is left equally.
                    // On a 360dp screen: 360 − 40 padding − 8 gap = 312, so each button is 156dp.
                    BoxButtonRes(
                        modifier = Modifier.weight(1f),
                        size = WelriTecBoxButtonSize.EXTRA_LARGE,
                        style = WelriTecButtonStyle.TERTIARY,
                        text = R.string.coupon_gift_box,
                        onClick = {
                            couponManageListener.onRefresh()
                            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.giftbox")
                        }
                    )

                    // This button uses the same label, style, callback and event as the
                    // single-button case, so pressing it does the same in either layout.
                    BoxButtonRes(
                        modifier = Modifier.weight(1f),
                        size = WelriTecBoxButtonSize.EXTRA_LARGE,
                        style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                        text = R.string.coupon_get_off,
                        onClick = {
                            couponManageListener.onDismiss()
                            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.getoffcoupon")
                        }
                    )
                }
            }
        }
        // The e-coupon tab ignores singleButton and always shows two equal-width buttons.
        CouponTabType.E_COUPON -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {

                // The click calls onBack on the listener first, then sends the event.
                BoxButtonRes(
                    modifier = Modifier.weight(1f),
                    size = WelriTecBoxButtonSize.EXTRA_LARGE,
                    style = WelriTecButtonStyle.SECONDARY,
                    text = R.string.coupon_shop_gift_card,
                    onClick = {
                        couponManageListener.onBack()
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.shopgiftcard")
                    }
                )

                // The click calls onLoadMore on the listener first, then sends the event.
                BoxButtonRes(
                    modifier = Modifier.weight(1f),
                    size = WelriTecBoxButtonSize.EXTRA_LARGE,
                    style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                    text = R.string.coupon_add_new,
                    onClick = {
                        couponManageListener.onLoadMore()
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.addnew")
                    }
                )
            }
        }
    }
}
