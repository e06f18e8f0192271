/*
 * Provides one item renderer for a lazy list that draws a 111 by 48 dp skeleton tile, exposed as a
 * lambda.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic

object VelsaTroSelectMessageLoadingComposables {
    @Composable
    private fun LoadingItemComposable(scope: LazyItemScope, i: Int) {
        RoundedCornerSkeletonBasic(111.dp, 48.dp, 8.64f.dp)
        // Every index gets this 8 dp gap, including the last item.
        Spacer(modifier = Modifier.width(8.dp))
    }

    val loadingItemLambda: (@Composable (LazyItemScope, Int) -> Unit) = { scope, i ->
        LoadingItemComposable(scope, i)
    }
}
