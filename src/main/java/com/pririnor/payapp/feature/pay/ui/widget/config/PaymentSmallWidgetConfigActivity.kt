/*
 * Configuration activity for the small payment widget; its only behavior here is to report
 * WidgetSizeType.SMALL as its size type.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentSmallWidgetConfigActivity : HiltPaymentSmallWidgetConfigActivity() {

    override fun getWidgetSizeType(): WidgetSizeType = WidgetSizeType.SMALL
}
