/*
 * Supplies shared values for a loading list: an item count of 20 and a skeleton row drawn for each
 * index.
 */
package nearby.merchant.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonFull

internal object NearbyListNavHostSingletons {
    val loading20Amount: Int = 20

    /**
     * Each row is a 70dp-tall rounded skeleton with unspecified width, followed by a 10dp gap; the
     * index parameter goes unused.
     */
    val skeletonItem: @Composable LazyItemScope.(index: Int) -> Unit =
        @Composable { index: Int ->
            RoundedCornerSkeletonFull(Dp.Unspecified, 70.dp, 12.dp, 20.dp)
            Spacer(modifier = Modifier.height(10.dp))
        }
}
