/*
 * Wraps the charging selection screen in a bottom sheet, and both sheet dismissal and the screen's
 * close call onDismiss.
 */
package ixsaren

import androidx.compose.runtime.Composable
import com.pririnor.payapp.common.compose.BottomSheet

@Composable
fun SelectPayMoneyChargingBottomSheet(
    onDismiss: () -> Unit
) {
    BottomSheet(
        onDismiss = { onDismiss() },
        content = { SelectPayMoneyChargingScreen(onClose = onDismiss) }
    )
}
