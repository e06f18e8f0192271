/*
 * Fills the available space and pins a Material 3 snackbar, driven by the given host state, to the
 * bottom center.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 화면 하단 중앙에 snackbar 를 표시하는 host
 */
@Composable
fun PayAppSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is applied before the caller's modifier, so caller padding such as bottom =
    // 56.dp insets the box and raises the snackbar by that much.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(other = modifier),
    ) {
        // Each SnackbarData from the host is shown with the default Snackbar.
        SnackbarHost(
            hostState = hostState,
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            snackbar = { snackbarData -> Snackbar(snackbarData) },
        )
    }
}
