/*
 * A toolbar for text selection that always reports itself hidden and ignores every request to show
 * or hide, so no copy, paste, cut or select-all menu ever appears.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

internal object HiddenTextToolbar : TextToolbar {
    /**
     * Fixed at Hidden because showMenu never displays anything.
     */
    override val status: TextToolbarStatus = TextToolbarStatus.Hidden

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
        // do nothing
    }

    override fun hide() {
    }
}
