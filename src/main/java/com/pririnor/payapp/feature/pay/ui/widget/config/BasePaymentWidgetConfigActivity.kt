/*
 * Hosts the payment widget configuration screen. It titles the top bar and makes the back button
 * finish the activity. It creates a PaymentWidgetConfigFragment for the requested widget id and
 * size type, and binds mssChecker once the activity is created. Subclasses only supply the size
 * type.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import android.os.Bundle
import com.pririnor.payapp.common.app.widget.appwidget.WidgetConfigurationGnbView
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.thirdparty.mss.MssChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class AbstractPaymentWidgetConfigActivity : HiltWidgetConfigActivity() {
    abstract override fun getWidgetSizeType(): WidgetSizeType

    @Inject
    lateinit var mssChecker: MssChecker

    override fun getFragmentTag(): String = "TagPaymentWidgetConfigFragment"

    override fun setupGnbView(gnbView: WidgetConfigurationGnbView) = with(gnbView) {
        setOnClickBackButtonListener { finish() }
        setText(R.string.payment_widget_config_title)
    }

    override fun createFragment(
        requestedAppWidgetId: Int,
        widgetSizeType: WidgetSizeType
    ): PaymentWidgetConfigFragment = PaymentWidgetConfigFragment.newInstance(requestedAppWidgetId, widgetSizeType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because Hilt fills the @Inject fields of an entry-point
        // activity there; reading this lateinit earlier would throw.
        mssChecker.bind(this)
    }
}
