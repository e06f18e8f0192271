/*
 * Draws a close icon in the top-end corner of a full-width box and runs the given callback when
 * the icon is tapped, with no ripple feedback.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources7.ResourceIds

@Composable
public fun CloseButton(onClick: () -> Unit) {
    // The box's TopStart content alignment is overridden for the icon by its own align(TopEnd), so
    // the icon sits in the top-end corner while the box spans the full width.
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.TopStart) {
        // Padding comes before size, so the icon takes 16 + 22 + 16 = 54dp of layout, and the
        // clickable added after size only responds inside the 22dp icon itself.
        Icon(
            contentDescription = stringResource(ResourceIds.StringIds.CLOSE),
            painter = painterResource(ResourceIds.DrawableIds.CLOSE),
            modifier = Modifier.padding(16.dp)
                .size(22.dp)
                .align(
                    Alignment.TopEnd
                )
                // Clickable without a ripple indication
                .composed {
                    // Remembering inside composed keeps one interaction source per use of this
                    // modifier across recompositions instead of creating a new one on every pass.
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    return@composed this.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClick() }
                    )
                }
        )
    }
}
