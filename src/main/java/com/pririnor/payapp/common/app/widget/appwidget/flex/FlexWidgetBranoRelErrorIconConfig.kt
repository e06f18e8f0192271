/*
 * Holds whether a brano-rel card shows an error icon, and whether that icon is gray.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex

data class FlexWidgetBranoRelErrorIconConfig(
    val showErrorIcon: Boolean,
    val isGrayErrorIcon: Boolean = false
)
