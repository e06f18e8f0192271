package com.pririnor.payapp.feature.coupon.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType

/**
 * Config screen of the small coupon widget: the shared coupon config with the small size.
 */
class CouponSmallWidgetConfigActivity : HiltCouponSmallWidgetConfigActivity() {
    override fun getWidgetSizeType(): WidgetSizeType = WidgetSizeType.SMALL
}
