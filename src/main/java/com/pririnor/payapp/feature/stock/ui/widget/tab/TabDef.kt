package com.pririnor.payapp.feature.stock.ui.widget.tab

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * A tab of a stock screen's tab bar: its title and the page it shows.
 */
interface TabDef {
    @get:StringRes
    val titleRes: Int

    fun createFragment(): Fragment
}
