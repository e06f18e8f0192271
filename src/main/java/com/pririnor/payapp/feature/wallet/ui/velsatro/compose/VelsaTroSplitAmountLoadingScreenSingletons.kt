/*
 * Supplies one per-item composable for a lazy list that draws an 80dp rounded skeleton row.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonModified

internal object VelsaTroSplitAmountLoadingScreenSingletons {
    /**
     * The index only decides the trailing gap: item 3 gets a 10dp spacer after its block, while
     * item 4 gets none.
     */
    val LazyItemScopeInt: @Composable (LazyItemScope.(index: Int) -> Unit) =
        { index ->
            RoundedCornerSkeletonModified(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                radius = 8.64f.dp
            )
            if (index != 4) Spacer(modifier = Modifier.height(10.dp))
        }
}
