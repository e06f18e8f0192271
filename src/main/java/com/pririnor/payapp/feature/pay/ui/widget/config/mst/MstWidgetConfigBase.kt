/*
 * Supplies the shared widget configuration screen behaviour that the parent activity calls. It
 * gives a fixed fragment tag and sets up the top bar with a title and a back button that closes
 * the activity. It also builds the config fragment from the requested widget id and the size type.
 * Subclasses only have to choose that size type.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetConfigActivity
import com.pririnor.payapp.common.app.widget.appwidget.WidgetConfigurationGnbView
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.feature.pay.ui.R

abstract class MstWidgetConfigBase : AbstractWidgetConfigActivity() {

    override fun getFragmentTag(): String = "TagMstWidgetConfigFragment"

    override fun setupGnbView(gnbView: WidgetConfigurationGnbView) {
        // Back closes the activity directly.
        gnbView.setOnClickBackButtonListener { finish() }
        gnbView.setText(R.string.widgetConfigTitle)
    }

    abstract override fun getWidgetSizeType(): WidgetSizeType

    /**
     * Both values come from the parent activity; the fragment is created with the same size type
     * that the subclass returns from getWidgetSizeType.
     */
    override fun createFragment(requestedAppWidgetId: Int, widgetSizeType: WidgetSizeType) =
        MstWidgetConfigFragment.newInstance(requestedAppWidgetId, widgetSizeType)
}
