/*
 * Shows a tooltip bubble that hides itself about three seconds after it first appears. It is a
 * small upward triangle drawn on a Canvas above a rounded box that holds the caller's content,
 * both filled with one color resource. A remembered flag controls visibility, and an effect keyed
 * on Unit runs once per entry into composition to clear it. A preview renders it with sample text.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import resources.R

@Composable
internal fun CouponTooltip(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    colorRes: Int,
) {
    // Because remember keeps the flag across recompositions, the tooltip stays hidden once cleared
    // until it leaves and re-enters composition.
    val isVisible = remember { mutableStateOf(true) }
    val arrowColor = colorResource(colorRes)

    // Hide the tooltip after a fixed delay
    LaunchedEffect(Unit) {
        // The delay is 3000 ms; if the tooltip leaves composition sooner, the coroutine is
        // cancelled and the flag is never cleared.
        delay(3000L)
        isVisible.value = false
    }

    // When false, nothing is emitted, so the tooltip takes no space.
    if (isVisible.value) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The padding sits outside the 8dp width, so the centered slot is 40dp wide and the
            // arrow's middle lands 36 − 20 = 16dp right of the bubble's center.
            Canvas(
                modifier =
                    Modifier
                        .padding(start = 32.dp)
                        .width(8.dp)
                        .height(4.dp)
                        .align(Alignment.CenterHorizontally),
            ) {
                // Upward-pointing triangle arrow
                val path =
                    Path().apply {
                        // In the 8x4dp area the apex sits at (4, 0) and the base runs from (8, 4)
                        // to (0, 4), pointing up.
                        moveTo(size.width / 2, 0f)
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                        close()
                    }
                drawPath(path, arrowColor)
            }
            // The bubble uses the same color as the arrow so they read as one shape.
            Box(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .background(
                            color = arrowColor,
                            shape = RoundedCornerShape(13.dp),
                        ).padding(
                            horizontal = 8.dp,
                            vertical = 4.dp,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                content.invoke()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewToolTip() {
    CouponTooltip(
        content = {
            Text(
                text = stringResource(R.string.g5)
            )
        },
        colorRes = R.color.rp,
    )
}
