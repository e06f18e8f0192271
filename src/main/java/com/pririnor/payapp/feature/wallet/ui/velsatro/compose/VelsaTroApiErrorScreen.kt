/*
 * Shows a full-width row on the error background colour, with the shared ErrorScreen inside it.
 * The ErrorScreen gets an animation, a title, a description and a retry label. Tapping retry first
 * logs a click event and then hands control to the global screen actions to retry. The preview
 * renders it with the default actions.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import app.analytics2.Analytics
import app.velsatro.VelsaTroGlobalScreenActions
import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.feature.wallet.ui.R

@Composable
@UiComposable
fun VelsaTroApiErrorScreen(velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions) {
    Row(
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.error_background)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ErrorScreen(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            R.raw.error_animation,
            R.string.error_title,
            R.string.error_description,
            R.string.error_retry,
            {
                // The event key depends on isAllowanceMode: true logs the allowance key, false
                // logs the dutch key.
                Analytics.sendSimpleNClickEvent(
                    if (velsaTroGlobalScreenActions.isAllowanceMode()) {
                        "Mpayapp.allowance/common.error"
                    } else {
                        "Mpayapp.dutch/common.error"
                    },
                )
                // The click event is always sent before onClickRetry runs.
                velsaTroGlobalScreenActions.onClickRetry()
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
@UiComposable
fun VelsaTroApiErrorScreenPreview() {
    VelsaTroApiErrorScreen(VelsaTroGlobalScreenActions.default())
}
