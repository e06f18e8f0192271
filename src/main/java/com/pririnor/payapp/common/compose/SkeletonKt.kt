/*
 * Draws shimmering placeholder shapes to stand in for content that is still loading. Each
 * composable builds a single Box whose modifier chain sets a size, clips to a rounded rectangle or
 * a circle, and then applies the shimmer extension with a color that defaults to a gray resource.
 * The clip comes before the shimmer, so the effect is drawn only inside the shape. A preview
 * stacks one circle above five bars.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.extension.shimmer
import app.resources7.ResourceIds

/**
 * The horizontal padding sits inside the fixed width, so the shimmer bar is narrower than the
 * width: 200dp with 16dp padding gives a 168dp bar. fillMaxSize after the fixed width and height
 * only fills that fixed size.
 */
@Composable
public fun RoundedCornerSkeletonFull(
    width: Dp,
    height: Dp,
    radius: Dp,
    horizontalPadding: Dp,
    color: Color = colorResource(ResourceIds.ColorIds.TANGERINE_GRAY)
) {
    Box(
        Modifier.width(width)
            .height(height)
            .padding(horizontal = horizontalPadding)
            .fillMaxSize()
            .clip(RoundedCornerShape(radius))
            .shimmer(color))
}

/**
 * The caller's modifier sets the size and any spacing; the clip and shimmer are appended after it,
 * so they cover only what remains inside the caller's padding.
 */
@Composable
public fun RoundedCornerSkeletonModified(
    modifier: Modifier,
    radius: Dp,
    color: Color = colorResource(ResourceIds.ColorIds.TANGERINE_GRAY)
) {
    Box(Modifier.then(modifier)
        .clip(RoundedCornerShape(radius))
        .shimmer(color))
}

/**
 * Works like the full variant without horizontal padding, so the bar spans the whole given width.
 */
@Composable
public fun RoundedCornerSkeletonBasic(
    width: Dp,
    height: Dp,
    radius: Dp,
    color: Color = colorResource(ResourceIds.ColorIds.TANGERINE_GRAY)
) {
    Box(
        Modifier.width(width)
            .height(height)
            .fillMaxSize()
            .clip(RoundedCornerShape(radius))
            .shimmer(color))
}

/**
 * The single width value is used for both dimensions, so clipping to CircleShape gives a circle of
 * that diameter.
 */
@Composable
public fun CircleSkeleton(
    width: Dp,
    color: Color = colorResource(ResourceIds.ColorIds.TANGERINE_GRAY)
) {
    Box(
        Modifier.size(width)
            .clip(CircleShape)
            .shimmer(color))
}

@Preview(showBackground = true, widthDp = 500, heightDp = 500, backgroundColor = 4293783538L)
@Composable
public fun SkeletonPreview() {
    // Draws one 48dp circle and then five 200 by 20dp bars with 4dp corners, centered with 10dp
    // between items.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        item {
            CircleSkeleton(width = 48.dp)
        }
        items(5) {
            RoundedCornerSkeletonBasic(width = 200.dp, height = 20.dp, radius = 4.dp)
        }
    }
}
