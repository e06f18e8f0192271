package snackbar

import com.google.android.material.snackbar.Snackbar
import com.pririnor.payapp.common.app.snackbar.PaySnackbar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Shows a snackbar and suspends until it is dismissed; cancelling the caller dismisses it. */
object SnackbarAwaiter {
    suspend fun await(snackbar: Snackbar) {
        suspendCancellableCoroutine { continuation ->
            snackbar.addCallback(PaySnackbar.DismissCallback {
                if (continuation.isActive) continuation.resume(Unit)
            })
            continuation.invokeOnCancellation { snackbar.dismiss() }
            snackbar.show()
        }
    }
}
