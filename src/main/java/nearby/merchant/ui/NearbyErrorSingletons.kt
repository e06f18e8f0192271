/*
 * Holds a shared composable lambda that draws the retry icon.
 */
package nearby.merchant.ui

import androidx.compose.runtime.Composable
import com.pririnor.payapp.common.compose.RetryIcon

internal object NearbyErrorSingletons {
    val retryIconContent: @Composable () -> Unit = @Composable {
        RetryIcon()
    }
}
