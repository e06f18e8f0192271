/*
 * Holds one composable lambda, run with an AnimatedVisibilityScope receiver, that draws a title
 * and a gap below it in a centered column. The text and its color come from resources, and the
 * style comes from payTextStyle20 in bold.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.payTextStyle20
import com.pririnor.payapp.feature.wallet.ui.R

internal object VelsaTroSelectMessageScreenSingletons {
    /**
     * As a val in an object, the lambda is created once and shared by every caller; the body uses
     * none of the receiver scope's members.
     */
    val AnimatedVisibilityScopeSingletons: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the start edge is padded, so in the centered column the text sits right of
                // true center.
                Text(
                    stringResource(R.string.selectMessageTitle),
                    modifier = Modifier
                        .padding(start = 20.dp),
                    style = payTextStyle20(
                        colorResource(R.color.selectMessageTitleColor),
                        fontWeight = FontWeight.Bold
                    )
                )
                // Leaves a 14dp gap under the title.
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
}
