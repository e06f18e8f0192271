/*
 * Stacks five rounded skeleton blocks in a horizontally centered column, followed by empty space,
 * and offers a preview that renders the stack on a shown background. All blocks share the 8.64dp
 * corner radius and 20dp side insets; only heights and top gaps differ.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonModified

@Composable
fun VelsaTroRequestFinishedLoadingScreen() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Built once and passed to the last three blocks, so they share the same 10dp top gap and
        // 80dp height; editing it changes all three rows together.
        val bottomModifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 10.dp)
            .fillMaxWidth()
            .height(80.dp)
        // The first block is 62dp tall and sits 20dp from the top, twice the 10dp gap used above
        // every later block.
        RoundedCornerSkeletonModified(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 20.dp)
                .fillMaxWidth()
                .height(62.dp),
            radius = 8.64f.dp
        )
        // The tallest block at 295dp, placed between the first block and the three repeated rows.
        RoundedCornerSkeletonModified(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 10.dp)
                .fillMaxWidth()
                .height(295.dp),
            radius = 8.64f.dp
        )
        RoundedCornerSkeletonModified(
            modifier = bottomModifier,
            radius = 8.64f.dp
        )
        RoundedCornerSkeletonModified(
            modifier = bottomModifier,
            radius = 8.64f.dp
        )
        RoundedCornerSkeletonModified(
            modifier = bottomModifier,
            radius = 8.64f.dp
        )
        // Adds 61dp of blank space after the last block, so the column ends lower than the
        // skeletons do.
        Spacer(modifier = Modifier.height(61.dp))
    }
}

/**
 * Preview only; showBackground makes the skeletons visible against a filled background.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun VelsaTroRequestFinishedLoadingScreenPreview() {
    VelsaTroRequestFinishedLoadingScreen()
}
