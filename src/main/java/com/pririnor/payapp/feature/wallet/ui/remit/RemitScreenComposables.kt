/*
 * Provides a composable block for a column: a W700 title text from resources, a 16 dp gap, then a
 * loading animation centered horizontally. The block is exposed both as a ColumnScope extension
 * function and as a stored lambda that wraps it. Callers can therefore either call it directly or
 * hand it to a slot that expects a ColumnScope content lambda.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.wallet.ui.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

internal object RemitScreenComposables {
    /**
     * Held as a value so the same content lambda can be passed wherever a ColumnScope receiver slot is
     * expected.
     */
    val remitGlobalUiLambda: @Composable ColumnScope.() -> Unit = {
        RemitGlobalUi()
    }

    @Composable
    fun ColumnScope.RemitGlobalUi() {
        Text(
            text = stringResource(R.string.remit_global_ui_text),
            style = payTextStyle18(colorResource(R.color.remit_global_ui_text_color), FontWeight.W700),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Modifier.align is only available inside ColumnScope, which is why RemitGlobalUi is
        // declared as a ColumnScope extension.
        payAppLoadingLottieAnimation(modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}
