/*
 * Draws a Material3 snackbar as a rounded, coloured row holding its message and, when there is an
 * action label, a tappable label. snackbarLambda wraps snackbarContent so it can be passed
 * wherever a composable that takes SnackbarData is expected. Any action callback comes from
 * CustomSnackbarVisuals.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import design.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.shape.RoundedCornerShape

object SnackbarComposables {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
        snackbarContent(data)
    }

    @Composable
    fun snackbarContent(data: SnackbarData) {
        val actionLabel = data.visuals.actionLabel

        // The padding before background leaves a 20dp margin outside the coloured shape. The
        // padding after it is inner spacing between the shape's edge and the texts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .background(
                    color = colorResource(R.color.snackbar_background),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the message all the width the label does not use, which pushes the
            // label to the end. With no action, the message is centred instead.
            Text(
                text = data.visuals.message,
                modifier = Modifier.weight(1f),
                style = bodyTextStyle(
                    colorResource(R.color.snackbar_text),
                    textAlign = if (actionLabel != null) TextAlign.Start else TextAlign.Center
                )
            )
            if (actionLabel != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = actionLabel,
                    modifier = Modifier
                        .wrapContentWidth()
                        // Clickable without a ripple indication
                        .composed {
                            // composed gives this modifier its own composition scope, so remember
                            // keeps one MutableInteractionSource per label across recompositions.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    data.dismiss()
                                    val visuals = data.visuals
                                    if (visuals is CustomSnackbarVisuals) {
                                        // The snackbar is dismissed before this callback runs.
                                        // Plain SnackbarVisuals, or a null onActionClick, means a
                                        // tap only dismisses it.
                                        visuals.onActionClick?.invoke()
                                    }
                                }
                            )
                        },
                    style = buttonTextStyle(colorResource(R.color.snackbar_action_text))
                )
            }
        }
    }
}
