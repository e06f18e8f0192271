package design

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import res.R

/**
 * The small round loading spinner the split-bill screens show while a list or a card loads.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, size: Dp = 24.dp) {
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = colorResource(R.color.velsatro_section_title),
        strokeWidth = 2.dp,
    )
}

/**
 * Shows the spinner at [size] only while [isLoading].
 */
@Composable
fun LoadingIndicator(isLoading: Boolean, size: Dp) {
    if (isLoading) {
        LoadingIndicator(Modifier, size)
    }
}
