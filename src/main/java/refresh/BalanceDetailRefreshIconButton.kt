package refresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import membership.ui.refresh.RotatingRefreshButton

/**
 * The balance detail sheet's refresh icon: the rotating refresh button at 20 dp, turning while the
 * balance is refreshed.
 */
@Composable
fun BalanceDetailRefreshIconButton(
    isRefreshing: Boolean,
    onClick: () -> Unit,
) {
    RotatingRefreshButton(isRefreshing = isRefreshing, size = 20.dp, onClick = onClick)
}
