/*
 * Holds a tail card's buttons: an icon resource ID, a text resource ID and a click callback for
 * each, with only the first button required.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FlexWidgetTailCardItem(
    @DrawableRes val firstButtonIcon: Int,
    @StringRes val firstButtonText: Int,
    val onClickFirstButton: () -> Unit,
    @DrawableRes val secondButtonIcon: Int = 0,
    @StringRes val secondButtonText: Int = 0,
    val onClickSecondButton: () -> Unit = {},
    @DrawableRes val thirdButtonIcon: Int = 0,
    @StringRes val thirdButtonText: Int = 0,
    val onClickThirdButton: () -> Unit = {},
)
