/*
 * Shows a bottom sheet with two text options, camera and gallery, for choosing where a photo comes
 * from. Tapping an option calls its mode callback and then onDismiss, so the caller does not have
 * to close the sheet itself. The header's close button and the onDismiss given to BottomSheet also
 * call onDismiss. Nothing here holds whether the sheet is visible, so the caller decides when it
 * is shown.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.BottomSheet
import com.pririnor.payapp.common.compose.payTextStyle17
import com.pririnor.payapp.common.compose.ScreenHeaderWithCloseButton
import com.pririnor.payapp.feature.wallet.ui.R

@Composable
fun PhotoSourceBottomSheet(
    onClickCameraMode: () -> Unit,
    onClickGalleryMode: () -> Unit,
    onDismiss: () -> Unit
) = BottomSheet(
    content = {
        Column {
            // Closing from the header calls only onDismiss and no mode callback, so the caller can
            // treat it as a cancel.
            ScreenHeaderWithCloseButton(
                title = R.string.sheetTitle,
                onClickClose = { onDismiss() }
            )
            Text(
                text = stringResource(id = R.string.cameraLabel),
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 17.dp).composed {
                    // Clickable without ripple indication
                    val interactionSource = remember { MutableInteractionSource() }
                    // Because composed runs for each element, remember here gives each option its
                    // own interaction source, and that source survives recomposition.
                    clickable(interactionSource = interactionSource, indication = null) {
                        // onClickCameraMode runs before onDismiss, so the caller gets the chosen
                        // mode before it hears that the sheet closed.
                        onClickCameraMode()
                        onDismiss()
                    }
                },
                textAlign = TextAlign.Start,
                style = payTextStyle17(color = colorResource(id = R.color.optionText), fontWeight = FontWeight.W500)
            )
            Text(
                text = stringResource(id = R.string.galleryLabel),
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 17.dp).composed {
                    // Clickable without ripple indication
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {
                        // This keeps the same order as the camera option: the gallery choice is
                        // reported first, then onDismiss.
                        onClickGalleryMode()
                        onDismiss()
                    }
                },
                textAlign = TextAlign.Start,
                style = payTextStyle17(color = colorResource(id = R.color.optionText), fontWeight = FontWeight.W500)
            )
        }
    },
    onDismiss = { onDismiss() }
)
