/*
 * Fixed dp measurements for the modal: a 290 dp width, a 464 dp height cap, paddings, gaps and a
 * 20 dp corner radius.
 */
package valvatra

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ValvaTraDimens {
    val width: Dp = 290.dp
    val maxHeight: Dp = 464.dp
    val topPadding: Dp = 28.dp
    val horizontalPadding: Dp = 16.dp
    val buttonGap: Dp = 16.dp
    val buttonSpacing: Dp = 16.dp
    val titleSpacing: Dp = 18.dp
    val bodySpacing: Dp = 24.dp
    val bottomPadding: Dp = 28.dp
    val gradientHeight: Dp = 24.dp
    val cornerRadius: Dp = 20.dp
}
