/*
 * Draws a tooltip bubble: a rounded, filled body with a triangular arrow on one side, shown and
 * hidden by animation driven by a visibility flag. DSTooltip runs one Transition on `visible`,
 * derives scale and alpha from it through the two spec functions, and applies both in a
 * graphicsLayer. It then stacks an arrow and ToolTipBody in a Column or Row according to the
 * direction. Arrows are filled triangle paths in the same colour as the body, so the two read as
 * one shape.
 */
package com.pririnor.payapp.common.compose

import androidx.annotation.ColorRes
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import designsystem.R
import easing.DefaultEasing

/**
 * Previews for each direction; only this one overrides the colour, the rest use the default
 * gray900.
 */
@Composable
@Preview
fun ToolTip_Top() {
    DSTooltip(
        direction = ToolTipDirection.TOP,
        color = android.R.color.holo_blue_light
    ) {
        Text(
            "Top",
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

@Composable
@Preview
fun ToolTip_Bottom() {
    DSTooltip(
        direction = ToolTipDirection.BOTTOM,
    ) {
        Text(
            "Bottom",
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

@Composable
@Preview
fun ToolTip_Right() {
    DSTooltip(
        direction = ToolTipDirection.RIGHT,
    ) {
        Text(
            "Right",
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

@Composable
@Preview
fun ToolTip_Left() {
    DSTooltip(
        direction = ToolTipDirection.LEFT,
    ) {
        Text(
            "Left",
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

/**
 * Start(20.dp) pads the arrow 20dp in from the column's start edge instead of centring it.
 */
@Composable
@Preview
fun ToolTip_Top_Arrow_Move() {
    DSTooltip(
        direction = ToolTipDirection.TOP,
        arrowPosition = TextAlignment.Start(20.dp)
    ) {
        Text(
            "Top 이동 Arrow",
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

@Composable
@Preview
fun ToolTip_Bottom_Arrow_Move() {
    DSTooltip(
        direction = ToolTipDirection.BOTTOM,
        arrowPosition = TextAlignment.End(10.dp)
    ) {
        Text(
            "Bottom 이동 Arrow",
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

@Composable
fun DSTooltip(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    direction: ToolTipDirection,
    @ColorRes color: Int = R.color.gray900,
    arrowPosition: TextAlignment = TextAlignment.Center,
    arrowWidth: Dp = 11.dp,
    arrowHeight: Dp = 5.5.dp,
    content: @Composable () -> Unit
) {
    // Resolved once and passed to both the body and the arrow, so they always match.
    val strokeColor = colorResource(color)

    // Both animations hang off this one transition, so they start together. The first composition
    // starts already at `visible`, so there is no entrance animation until the flag changes.
    val transition = updateTransition(visible, label = "tooltipTransition")

    val scale by transition.animateFloat(
        transitionSpec = { scaleAnimationSpec(this) },
        label = "tooltipScale"
    ) { isVisible ->
        if (isVisible) 1.0f else 0.0f
    }

    val alpha by transition.animateFloat(
        transitionSpec = { alphaAnimationSpec(this) },
        label = "tooltipAlpha"
    ) { isVisible ->
        if (isVisible) 1.0f else 0.0f
    }

    // Keeps the tooltip composed until both values reach 0, so the hide animation can finish. Once
    // hidden, nothing is laid out at all.
    if (scale > 0f || alpha > 0f) {
        Box(
            modifier = modifier.graphicsLayer {
                this.scaleX = scale
                this.scaleY = scale
                this.alpha = alpha
            }
        ) {
            when (direction) {
                ToolTipDirection.TOP -> {
                    Column {
                        // Passes the ColumnScope so the arrow can align itself inside this Column.
                        ToolTipArrowHorizontal(this, strokeColor, arrowPosition, arrowWidth, arrowHeight, true)
                        ToolTipBody(strokeColor, content)
                    }
                }

                ToolTipDirection.BOTTOM -> {
                    Column {
                        ToolTipBody(strokeColor, content)
                        ToolTipArrowHorizontal(this, strokeColor, arrowPosition, arrowWidth, arrowHeight, false)
                    }
                }

                ToolTipDirection.LEFT -> {
                    Row {
                        // Width and height are passed swapped. The vertical arrow's canvas is
                        // therefore 5.5dp wide and 11dp tall by default, which is the horizontal
                        // triangle turned on its side.
                        ToolTipArrowVertical(this, strokeColor, arrowHeight, arrowWidth, true)
                        ToolTipBody(strokeColor, content)
                    }
                }

                ToolTipDirection.RIGHT -> {
                    Row {
                        ToolTipBody(strokeColor, content)
                        ToolTipArrowVertical(this, strokeColor, arrowHeight, arrowWidth, false)
                    }
                }
            }
        }
    }
}

/**
 * targetState true means appearing. The enter curve rises 0→1.08 in 180ms, dips to 0.94 at 270ms,
 * reaches 1.01 at 450ms and 1 at 540ms, then holds until 600ms. Values between keyframes are
 * interpolated.
 */
private fun scaleAnimationSpec(transition: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> = if (transition.targetState) {
    // 나타날 때: 1.08까지 커졌다가 줄어든 뒤 1.0에 안착
    keyframes {
        durationMillis = 600
        0f at 0
        1.08f at 180
        0.94f at 270
        1.01f at 450
        1f at 540
        1f at 600
    }
} else {
    // 사라질 때
    tween(
        durationMillis = 100,
        easing = DefaultEasing
    )
}

/**
 * When hiding, scale reaches 0 after 100ms but alpha takes 300ms. The check above keeps the
 * tooltip composed for the full 300ms, even though it is already scaled to nothing.
 */
private fun alphaAnimationSpec(transition: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> = if (transition.targetState) {
    tween(
        durationMillis = 200,
        easing = DefaultEasing
    )
} else {
    tween(
        durationMillis = 300,
        easing = DefaultEasing
    )
}

@Composable
fun ToolTipArrowHorizontal(
    scope: ColumnScope,
    strokeColor: Color,
    arrowPosition: TextAlignment,
    arrowWidth: Dp,
    arrowHeight: Dp,
    isTop: Boolean
) {
    // Order matters: padding is applied outside size. With Start(20.dp) and the default 11dp
    // width, the arrow spans 20–31dp from the start edge, so its tip sits at 25.5dp. The column is
    // as wide as its widest child, normally the body.
    var modifier: Modifier = when (arrowPosition) {
        is TextAlignment.Center -> scope.run {
                // Center uses no offset.
                Modifier
                .align(Alignment.CenterHorizontally)
                .size(arrowWidth, arrowHeight)
        }

        is TextAlignment.Start -> scope.run {
            Modifier
                .align(Alignment.Start)
                .padding(start = arrowPosition.paddingStart)
                .size(arrowWidth, arrowHeight)
        }

        is TextAlignment.End -> scope.run {
            Modifier
                .align(Alignment.End)
                .padding(end = arrowPosition.paddingEnd)
                .size(arrowWidth, arrowHeight)
        }
    }
    // Inside the Canvas, the size is in pixels and matches the modifier's size.
    Canvas(modifier = modifier) {
        val path = Path().apply {
            val w = this@Canvas.size.width
            val h = this@Canvas.size.height

            // Pointing up: apex at top-centre, base along the bottom edge where the body below
            // begins. For the default 11×5.5dp, the apex is at (5.5dp, 0).
            if (isTop) {
                moveTo(w / 2f, 0f)          // 상단 꼭지점
                lineTo(w, h)                // 우측 하단
                lineTo(0f, h)               // 좌측 하단
            } else {
                // Pointing down: base along the top edge, touching the body above, with the apex
                // at bottom-centre.
                moveTo(0f, 0f)          // 상단 좌측
                lineTo(w, 0f)           // 상단 우측
                lineTo(w / 2f, h)       // 하단 꼭지점
            }
            // Closing the path makes drawPath's default fill style fill a solid triangle.
            close()
        }

        drawPath(path = path, color = strokeColor)
    }
}

@Composable
fun ToolTipArrowVertical(scope: RowScope, strokeColor: Color, arrowWidth: Dp, arrowHeight: Dp, isLeft: Boolean) {
    Canvas(
        modifier = scope.run {
            // Centred vertically against the body; this arrow has no offset option.
            Modifier
                .align(Alignment.CenterVertically)
                .size(arrowWidth, arrowHeight)
        }
    ) {
        val path = Path().apply {
            val w = this@Canvas.size.width
            val h = this@Canvas.size.height

            // Pointing left: apex at the left middle, base along the right edge adjoining the
            // body.
            if (isLeft) {
                moveTo(0f, h / 2f)     // 좌측 꼭지점
                lineTo(w, 0f)          // 상단
                lineTo(w, h)           // 하단
            } else {
                // Pointing right: apex at the right middle, base along the left edge adjoining the
                // body.
                moveTo(w, h / 2f)      // 우측 꼭지점
                lineTo(0f, 0f)         // 상단
                lineTo(0f, h)          // 하단
            }

            close()
        }

        drawPath(path = path, color = strokeColor)
    }
}

@Composable
fun ToolTipBody(strokeColor: Color, content: @Composable () -> Unit) {
    // The background comes before padding, so the colour fills the 12dp by 7dp padding inside the
    // rounded shape. The arrow canvases are drawn separately and simply abut this box.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .background(
                color = strokeColor,
                shape = RoundedCornerShape(8.dp) // 적당한 둥근 모서리 추가
            )
            .padding(
                horizontal = 12.dp, vertical = 7.dp
            )
    ) {
        content()
    }
}
