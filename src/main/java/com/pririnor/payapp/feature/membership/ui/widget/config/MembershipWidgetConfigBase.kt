/*
 * Shared configuration activity for membership widgets. Subclasses supply the widget size, while
 * this class sets the top bar title and the back action that finishes the activity. It also builds
 * MembershipWidgetConfigFragment for the requested widget id and size, under a fixed fragment tag.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetConfigActivity
import com.pririnor.payapp.common.app.widget.appwidget.WidgetConfigurationGnbView
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import resources.AppResources
import resources.R

abstract class MembershipWidgetConfigBase : AbstractWidgetConfigActivity() {

    abstract override fun getWidgetSizeType(): WidgetSizeType

    override fun getFragmentTag(): String = "TagMembershipWidgetConfigFragment"

    override fun setupGnbView(gnbView: WidgetConfigurationGnbView) {
        gnbView.setOnClickBackButtonListener(::onBackButtonClick)
        gnbView.setText(R.string.widgetConfigTitle)
    }

    override fun createFragment(
        requestedAppWidgetId: Int,
        widgetSizeType: WidgetSizeType,
    ): androidx.fragment.app.Fragment = MembershipWidgetConfigFragment.newInstance(requestedAppWidgetId, widgetSizeType)

    private fun onBackButtonClick(v: android.view.View) {
        finish()
    }
}
