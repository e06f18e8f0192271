/*
 * Supplies a text context menu provider for the calculator's text fields that shows no menu at
 * all.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider

// Context menu provider that never shows a menu.
@OptIn(ExperimentalFoundationApi::class)
internal object EmptyContextMenuProvider : TextContextMenuProvider {
    /**
     * The function returns at once without drawing anything, so a long press or text selection
     * opens no menu.
     */
    override suspend fun showTextContextMenu(dataProvider: TextContextMenuDataProvider) = Unit
}
