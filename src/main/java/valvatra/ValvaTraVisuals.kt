/*
 * Wraps the composable lambda that supplies a modal's content.
 */
package valvatra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
data class ValvaTraVisuals(
    val contentProvider: @Composable () -> Unit,
)
