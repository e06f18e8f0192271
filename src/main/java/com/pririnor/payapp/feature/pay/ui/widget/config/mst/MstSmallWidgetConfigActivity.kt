/*
 * Declares the small-size widget configuration activity as a Hilt entry point that reports SMALL
 * as its widget size.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst

import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MstSmallWidgetConfigActivity : MstSmallWidgetConfigActivityBase() {

    override fun getWidgetSizeType(): WidgetSizeType = WidgetSizeType.SMALL
}
