package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle

/**
 * A title with a summary line under it, each in its own style.
 */
@Composable
fun TitleWithSummary(
    title: String,
    summary: String,
    textStyle: TextStyle,
    summaryStyle: TextStyle,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = textStyle)
        Text(text = summary, style = summaryStyle)
    }
}
