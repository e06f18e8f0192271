/*
 * Shows content in a Material3 modal bottom sheet with rounded top corners, a themed background
 * and no drag handle. Three paths call onDismiss: the sheet's own dismiss request, the host
 * lifecycle reaching ON_STOP, and a downward drag over the content box.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.resources7.ResourceIds

/**
 * Composable that displays a bottom sheet.
 * @param content content of bottom sheet
 * */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheet(
    content: @Composable (() -> Unit),
    onDismiss: () -> Unit,
) {
    // Skipping the partial state means the sheet is only ever hidden or fully expanded.
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // ON_STOP fires when the screen leaves view, such as when the app goes to the background, so
    // the sheet is dismissed then too.
    LifecycleEventEffect(event = Lifecycle.Event.ON_STOP) {
        onDismiss()
    }

    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = colorResource(id = ResourceIds.DimenIds.bottomSheetBackground),
        dragHandle = null,
    ) {
        Box(
            modifier = Modifier
                .pointerInput(Unit) {
                    // 아래 방향으로 드래그하면 시트를 닫음
                    var dismissed = false
                    // A positive dragAmount is downward because y grows toward the bottom.
                    // Resetting dismissed at each drag start lets every new gesture dismiss again,
                    // and upward drags never do.
                    detectVerticalDragGestures(onDragStart = { dismissed = false }, onVerticalDrag = { _, dragAmount ->
                        if (dragAmount > 0 && !dismissed) {
                            // Only the first downward delta of a drag calls onDismiss.
                            dismissed = true
                            onDismiss()
                        }
                    })
                },
            contentAlignment = Alignment.Center,
        ) {
            // The content is centered inside the box, which receives the drag input.
            content()
        }
    }
}
