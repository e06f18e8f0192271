/*
 * Shows a full-width column, aligned to the top and centred horizontally, with a bold retrying
 * message styled by payTextStyle18 above a loading animation. Because fillMaxWidth is appended to
 * the caller's modifier, any height the caller sets (the preview uses 340.dp) bounds the column,
 * and the content sits at its top.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R

@Composable
fun RetryingScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.retrying_message),
            modifier = Modifier.height(24.dp),
            style =
                payTextStyle18(
                    color = colorResource(R.color.retrying_message_text),
                    fontWeight = FontWeight.Bold,
                )
        )
        Spacer(modifier = Modifier.height(8.dp))
        payAppLoadingLottieAnimation()
    }
}

@Preview
@Composable
fun RetryingScreenPreview() {
    // The 340.dp height comes before fillMaxWidth in the chain, so the preview has a bounded
    // height and full width.
    RetryingScreen(
        modifier = Modifier.height(340.dp)
    )
}
