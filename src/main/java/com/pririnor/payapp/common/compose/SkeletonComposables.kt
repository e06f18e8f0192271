/*
 * Holds composable item lambdas that draw skeleton placeholders in lazy lists: a 300 by 70 rounded
 * box, a 50.dp circle, and a row item that nests a LazyRow of five circles spaced 4.dp apart. The
 * lambdas are kept as vals so callers can pass them directly as itemContent. The index parameter
 * only fits that signature and does not change what is drawn.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object SkeletonComposables {

    val circleItemLambda: @Composable (LazyItemScope.(Int) -> Unit) =
        {
            circleItemContent(it)
        }
    /**
     * With no index parameter, this fits item { } rather than items(count).
     */
    val rowItemLambda: @Composable (LazyItemScope.() -> Unit) =
        {
            rowItemContent()
        }
    val boxItemLambda: @Composable (LazyItemScope.(Int) -> Unit) =
        {
            boxItemContent(it)
        }

    @Composable
    private fun LazyItemScope.boxItemContent(index: Int) {
        RoundedCornerSkeletonBasic(
            width = 300.dp,
            height = 70.dp,
            radius = 12.dp
        )
    }

    @Composable
    private fun LazyItemScope.rowItemContent() {
        // The horizontal LazyRow sits inside one item of the outer lazy list.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            rowContent()
        }
    }

    // Five circle placeholders in a row
    private fun LazyListScope.rowContent() {
        // Reuses circleItemLambda for each of the five items, and each gets the same circle.
        items(5, itemContent = circleItemLambda)
    }

    @Composable
    private fun LazyItemScope.circleItemContent(index: Int) {
        CircleSkeleton(
            width = 50.dp
        )
    }
}
