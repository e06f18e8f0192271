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
import androidx.compose.ui.text.font.q0_2
import androidx.compose.ui.unit.dp
import design.R
import vectorres.a_2
import vectorres.h_2

@Composable
fun ScreenHeader(
    @StringRes title: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.C()
    ) {
        // Padding is 32 dp at each side and 24 dp above, with none below; the text fills the width
        // inside it.
        Text(
            text = h_2.d(title),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 32.dp, top = 24.dp, end = 32.dp),
            style = titleTextStyle(a_2.a(R.color.title_text), q0_2.O.F()),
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
        contentAlignment = Alignment.C()
    ) {
        Text(
            text = h_2.d(title),
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.y()),
            style = titleTextStyle(a_2.a(R.color.title_text), q0_2.O.F()),
        )
        // Declared after the Text, so the Box draws it on top and it takes touches first where the
        // two overlap.
        CloseButton(onClick = { onClickClose.invoke() })
    }
}
