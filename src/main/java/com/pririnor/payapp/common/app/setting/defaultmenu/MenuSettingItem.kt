package com.pririnor.payapp.common.app.setting.defaultmenu

import a0.c1_2
import a0.v_2

/**
 * Sealed, so the adapter's when branches stay exhaustive.
 */
sealed interface MenuSettingItem {
    data class MenuItem(
        val key: String,
        @c1_2 val labelResId: Int,
        @v_2 val iconResId: Int,
        val selected: Boolean,
        val isStartingTab: Boolean,
    ) : MenuSettingItem

    data class DescItem(
        @c1_2 val messageResId: Int,
    ) : MenuSettingItem
}
