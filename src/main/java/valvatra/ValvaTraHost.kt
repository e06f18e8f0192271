package valvatra

import androidx.compose.runtime.Composable

/**
 * Draws nothing itself; all display state lives in valvaTraHostState.
 */
@Composable
fun ValvaTraHost(valvaTraHostState: ValvaTraHostState) {
    // The host state renders the modal it currently holds
    valvaTraHostState.Content()
}
