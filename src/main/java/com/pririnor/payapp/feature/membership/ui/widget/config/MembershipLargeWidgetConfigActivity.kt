/*
 * Hilt-enabled configuration activity whose only own behavior is reporting WidgetSizeType.LARGE to
 * the inherited LargeWidgetConfigActivityBase flow.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembershipLargeWidgetConfigActivity : LargeWidgetConfigActivityBase() {

    override fun getWidgetSizeType(): WidgetSizeType = WidgetSizeType.LARGE
}
