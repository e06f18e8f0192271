/*
 * Draws a fixed skeleton placeholder: a short rounded title bar, a non-scrollable row of pill
 * skeletons, a 1 dp full-width divider, and a colored area filling the rest. The row items come
 * from a LazyListScope extension and the divider from a DrawScope extension. A preview shows it on
 * white.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import com.pririnor.payapp.feature.wallet.ui.R
import androidx.compose.ui.res.colorResource

@Composable
fun VelsaTroSelectMessageLoadingScreen() {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.padding(start = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            RoundedCornerSkeletonBasic(width = 111.dp, height = 26.dp, radius = 8.64f.dp)
        }
        Spacer(modifier = Modifier.height(14.dp))
        // Scrolling is off, so only the pills that fit the screen width are ever visible.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            reverseLayout = false,
            userScrollEnabled = false
        ) {
            VelsaTroSelectMessageRowContent()
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The color is read here because colorResource is composable and cannot be called inside
        // the Canvas draw lambda.
        val lineColor = colorResource(R.color.cw)
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        ) { drawDividerLine(lineColor) }
        // Inside the Column, fillMaxSize gets the height left below the children placed before it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.np))
        )
    }
}

fun LazyListScope.VelsaTroSelectMessageRowContent() {
    // Placeholder skeleton items shown while the messages load
    items(20) {
        // The radius of 18 dp is half the 36 dp height, so each end of the 80 dp pill is a full
        // semicircle.
        RoundedCornerSkeletonBasic(width = 80.dp, height = 36.dp, radius = 18.dp)
    }
}

fun DrawScope.drawDividerLine(lineColor: Color) {
    // The stroke is centered on y = 0, so half of its 1 dp width lies above the canvas's top edge.
    drawLine(
        color = lineColor,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = 1.dp.toPx()
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun VelsaTroSelectMessageLoadingScreenPreview() {
    VelsaTroSelectMessageLoadingScreen()
}
