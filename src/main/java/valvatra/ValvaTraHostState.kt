/*
 * Keeps at most one modal in Compose state. show replaces any current one, dismiss clears it, and
 * Content recomposes to draw whichever is set.
 */
package valvatra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the center modal currently shown (at most one); ValvaTraHost draws it.
 */
@Stable
class ValvaTraHostState {
    /**
     * This is Compose state, so readers such as Content recompose when it changes; only show and
     * dismiss can set it.
     */
    var currentVisuals: ValvaTraVisuals? by mutableStateOf(null)
        private set

    fun show(visuals: ValvaTraVisuals) {
        currentVisuals = visuals
    }

    fun dismiss() {
        currentVisuals = null
    }

    @Composable
    fun Content() {
        // Draws nothing when no visuals are set.
        currentVisuals?.contentProvider?.invoke()
    }
}
