package valvatra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.e8_2

/**
 * Wraps only the modal's composable content; data-class equality compares that lambda.
 */
@e8_2
data class ValvaTraVisuals(
    val contentProvider: @Composable () -> Unit,
)
