/*
 * Configuration activity for the large payment widget; its only behavior here is to report
 * WidgetSizeType.LARGE as its size type.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentLargeWidgetConfigActivity : HiltPaymentLargeWidgetConfigActivity() {

    override fun getWidgetSizeType(): WidgetSizeType = WidgetSizeType.LARGE
}
