/*
 * A text context menu provider whose show call returns at once without displaying anything, so
 * text using it gets no context menu.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider

internal object NoopTextContextMenuProvider : TextContextMenuProvider {
    override suspend fun showTextContextMenu(dataProvider: TextContextMenuDataProvider) {
        // no_op
    }
}
