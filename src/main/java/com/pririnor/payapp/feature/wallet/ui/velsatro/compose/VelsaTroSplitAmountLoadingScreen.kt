/*
 * Draws the skeleton placeholder for the split-amount screen. A column padded 20 dp on each side
 * holds a 20 dp top gap, one rounded skeleton block, a 30 dp gap, and a lazy list of five
 * identical blocks. The preview renders it alone.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic

const val LoadingScreenVersion: Int = 5

@Composable
@UiComposable
fun VelsaTroSplitAmountLoadingScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(20.dp))

        // This header block uses the same three dp values as each list row, so every placeholder
        // has the same shape.
        RoundedCornerSkeletonBasic(120.dp, 52.dp, 8.64.dp)
        Spacer(Modifier.height(30.dp))
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The item index is ignored, so the count alone sets the number of rows.
            items(count = 5) {
                RoundedCornerSkeletonBasic(120.dp, 52.dp, 8.64.dp)
            }
        }

    }
}

@Preview(showBackground = true)
@Composable
@UiComposable
fun VelsaTroSplitAmountLoadingScreenPreview() {
    VelsaTroSplitAmountLoadingScreen()
}
