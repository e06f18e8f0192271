/*
 * Collects the message-selection screen's callbacks into one data class so they travel as a single
 * value.
 */
package app.velsatro

import velsatro.VelsaTroMessageCard

/**
 * Data-class equality compares these lambdas by reference.
 */
data class VelsaTroSelectMessageActions(
    val onClickMessageItem: (VelsaTroMessageCard) -> Unit,
    val onEditMode: (Boolean) -> Unit,
    val customizeMessage: (String) -> Unit,
    val requestVelsaTro: () -> Unit,
) {
    companion object {
        // No-op actions
        val defaults: VelsaTroSelectMessageActions =
            VelsaTroSelectMessageActions(
                onClickMessageItem = {},
                onEditMode = {},
                customizeMessage = {},
                requestVelsaTro = {}
            )
    }
}
