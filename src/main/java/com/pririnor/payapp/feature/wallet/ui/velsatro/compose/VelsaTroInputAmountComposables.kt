/*
 * Provides item renderers for a lazy list, each drawing a 150 by 62 dp tile with 8 dp corners
 * followed by a 6 dp horizontal gap. Two lambdas draw a skeleton tile and one draws a filled
 * rounded box, and all three take the item scope and index.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import com.pririnor.payapp.feature.wallet.ui.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource

object VelsaTroInputAmountComposables {

    /**
     * Held as a value so callers can pass it straight to a lazy list's per-item slot without
     * wrapping it.
     */
    val placeholderItemLambda: @Composable (LazyItemScope, Int) -> Unit = { scope, i ->
        PlaceholderItemComposable(scope, i)
    }

    val backgroundItemLambda: @Composable (LazyItemScope, Int) -> Unit = { scope, i ->
        BackgroundItemComposable(scope, i)
    }

    val placeholderItemLambdaAlt: @Composable (LazyItemScope, Int) -> Unit = { scope, i ->
        PlaceholderItemComposable(scope, i)
    }


    @Composable
    private fun PlaceholderItemComposable(scope: LazyItemScope, i: Int) {
        RoundedCornerSkeletonBasic(
            width = 150.dp,
            height = 62.dp,
            radius = 8.dp
        )
        // Only indices 0 through 9 get the trailing 6 dp gap, so item 3 is spaced but item 10 and
        // later render flush.
        if (i < 10) {
            Spacer(modifier = Modifier.width(6.dp))
        }
    }

    @Composable
    private fun BackgroundItemComposable(scope: LazyItemScope, i: Int) {
        // Uses the skeleton's size and corner radius, filled with the white_10 color resource
        // instead of a shimmer.
        Box(
            modifier = Modifier
                .size(width = 150.dp, height = 62.dp)
                .background(colorResource(R.color.white_10), RoundedCornerShape(8.dp))
        )
        if (i < 10) {
            Spacer(modifier = Modifier.width(6.dp))
        }
    }

}
