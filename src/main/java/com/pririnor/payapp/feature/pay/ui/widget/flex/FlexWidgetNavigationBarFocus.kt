package com.pririnor.payapp.feature.pay.ui.widget.flex

import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient

/** Brings the panel's global bar back when the code gives way to the card list. */
internal fun FlexWidgetNavigationBarClient.requestFocus() = showGlobalBar()
