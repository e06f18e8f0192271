/*
 * Configuration screen for the large coupon widget; it only fixes the size type to LARGE, and
 * everything else comes from its superclasses.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetConfigActivity
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import dagger.hilt.EntryPoint

/**
 * 교환권 위젯 대형 사이즈 설정 Activity
 *
 * @see [AbstractWidgetConfigActivity]
 */
@EntryPoint
class CouponLargeWidgetConfigActivity : HiltCouponLargeWidgetConfigActivity() {
    override fun getWidgetSizeType(): WidgetSizeType
        = WidgetSizeType.LARGE
}
