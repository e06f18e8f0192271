/*
 * Hilt-enabled configuration activity whose only own behavior is reporting WidgetSizeType.SMALL to
 * the inherited SmallWidgetConfigActivityBase flow.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembershipSmallWidgetConfigActivity : SmallWidgetConfigActivityBase() {

    override fun getWidgetSizeType(): WidgetSizeType = WidgetSizeType.SMALL
}
