/*
 * Holds one composable lambda instance that calls the empty content(), so it renders nothing.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

internal object DropdownPopupSingletons {
    val dropdownPopupLambda: @Composable () -> Unit = @Composable { content() }

    @Composable
    fun content() {
    }
}
