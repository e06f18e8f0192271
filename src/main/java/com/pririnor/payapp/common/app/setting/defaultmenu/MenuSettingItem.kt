/*
 * Row models for the menu list: selectable entries keyed by a string, and plain description text.
 * Being sealed, a when over them needs no else branch.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import androidx.annotation.StringRes
import androidx.annotation.DrawableRes

sealed interface MenuSettingItem {
    data class MenuItem(
        val key: String,
        @StringRes val labelResId: Int,
        @DrawableRes val iconResId: Int,
        val selected: Boolean,
        val isStartingTab: Boolean,
    ) : MenuSettingItem

    data class DescItem(
        @StringRes val messageResId: Int,
    ) : MenuSettingItem
}
