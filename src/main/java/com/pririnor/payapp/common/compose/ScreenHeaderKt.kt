/*
 * Two composable title headers that turn a string resource into bold text in the title_text
 * colour. ScreenHeader spans the full width with start-aligned, padded text.
 * ScreenHeaderWithCloseButton centres the title at the top and places CloseButton in the same Box,
 * passing taps on to the caller's onClickClose.
 */
package com.pririnor.payapp.common.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import design.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
fun ScreenHeader(
    @StringRes title: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The text fills the width inside 32dp side padding, so a long title wraps within that
        // padded area instead of reaching the screen edges.
        Text(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 32.dp, top = 24.dp, end = 32.dp),
            style = titleTextStyle(colorResource(R.color.title_text), FontWeight.W700),
        )
    }
}

@Composable
fun ScreenHeaderWithCloseButton(
    @StringRes title: Int,
    onClickClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // There is only top padding here, and align(TopCenter) overrides the Box's TopStart
        // default for this child, so the title is centred horizontally at its natural width.
        Text(
            text = stringResource(title),
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.TopCenter),
            style = titleTextStyle(colorResource(R.color.title_text), FontWeight.W700),
        )
        // Box draws its children in order, so this button is drawn over the title wherever the two
        // overlap.
        CloseButton(onClick = { onClickClose.invoke() })
    }
}
