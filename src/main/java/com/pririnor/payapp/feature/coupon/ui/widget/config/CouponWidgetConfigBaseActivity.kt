/*
 * These overrides give the shared widget configuration base its top-bar title, a back button that
 * closes the screen, the coupon configuration fragment and that fragment's tag. Subclasses choose
 * only the widget size, and createFragment forwards the widget id and size it is given to the
 * fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetConfigActivity
import com.pririnor.payapp.common.app.widget.appwidget.WidgetConfigurationGnbView
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import coupon.ui.R

/**
 * 교환권 위젯 설정 Activity
 *
 * @see [AbstractWidgetConfigActivity]
 */
abstract class CouponWidgetConfigBaseActivity : AbstractWidgetConfigActivity() {

    override fun getFragmentTag() = "TagCouponWidgetConfigFragment"

    override fun setupGnbView(gnbView: WidgetConfigurationGnbView) {
        gnbView.setOnClickBackButtonListener { finish() }
        gnbView.setText(R.string.coupon_widget_config_title)
    }

    override fun createFragment(requestedAppWidgetId: Int, widgetSizeType: WidgetSizeType) =
        CouponWidgetConfigFragment.newInstance(requestedAppWidgetId, widgetSizeType)

    abstract override fun getWidgetSizeType(): WidgetSizeType
}
