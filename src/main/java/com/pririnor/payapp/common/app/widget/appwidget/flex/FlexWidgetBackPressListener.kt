package com.pririnor.payapp.common.app.widget.appwidget.flex

/** The top flex widget fragment hears the back press before the activity goes back. */
interface FlexWidgetBackPressListener {
    fun onBackPressed()
}
