/*
 * Declares library-group-restricted operations that reset or clear a session, each finishing
 * asynchronously through a ListenableFuture.
 */
package session

import androidx.annotation.RestrictTo
import com.google.common.util.concurrent.ListenableFuture

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface SessionResetter {
    fun resetSession(): ListenableFuture<Void?>
    fun clearSession(): ListenableFuture<Void?>
}
