package com.pririnor.payapp.common.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * fading효과를 주어싶은 contents에 [FadingEdge] modifier를 추가하면 top과 bottom에 fading효과가 적용됨.
 * [color]을 적용할 경우 top과 bottom에 단색 배경이 (없음 -> 색상 -> 없음)순으로 fading 처리 되며,
 * [color]를 설정하지 않을 경우 fading이 적용되는 top과 bottom영역이 (없음 -> 투명 -> 없음)순으로 fading처리 됨.
 *
 * @param top top에 보여질 fading대상 데이터의 영역 높이
 * @param bottom bottom에 보여질 fading대상 데이터의 영역 높이
 * @param color top, bottom fading효과가 적용될 때 배경에 적용 될 색상
 *
 * */
fun Modifier.fadingEdge(
    top: Dp = 0.dp,
    bottom: Dp = 20.dp,
    color: Color = Color.Black,
) = this.graphicsLayer {
    // Offscreen compositing draws the content and the gradients into one layer before that layer
    // is blended with what lies behind it.
    this.compositingStrategy = CompositingStrategy.Offscreen
}.drawWithContent {
    // The content is drawn first so both gradient bands paint over it.
    drawContent()
    val topPx = top.toPx()
    val bottomPx = bottom.toPx()
    val widthPx = this.size.width
    val heightPx = this.size.height

    // This band starts fully in color at the top edge and fades out by topPx. With the default top
    // of 0.dp it has zero height.
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(color, Color.Transparent),
            startY = 0f,
            endY = topPx,
        ),
        topLeft = Offset.Zero,
        size = Size(widthPx, topPx),
        blendMode = BlendMode.SrcOver
    )

    // For example, a height of 400 px with bottom 20.dp at density 2 gives a band from 360 to 400
    // px, fading into color at the bottom edge.
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(Color.Transparent, color),
            startY = heightPx - bottomPx,
            endY = heightPx,
        ),
        topLeft = Offset(0f, heightPx - bottomPx),
        size = Size(widthPx, bottomPx),
        blendMode = BlendMode.SrcOver
    )
}
