/*
 * Wraps the Compose predictive back handler, passing through enabled and the suspending onBack
 * that collects back-gesture progress events, and creates random UUID strings.
 */
package compose.util

import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Composable
fun predictiveBackHandler(
    enabled: Boolean = true,
    onBack: suspend (progress: Flow<BackEventCompat>) -> Unit
) {
    PredictiveBackHandler(
        enabled = enabled,
        onBack = onBack
    )
}

fun newUuid(): String = UUID.randomUUID().toString()
