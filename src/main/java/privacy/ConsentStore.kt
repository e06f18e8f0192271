/*
 * Keeps two publicly settable flags, running and ready, which isRunning and isReady return exactly
 * as they stand.
 */
package privacy

import android.content.Context
import com.naver.android.techfinlib.Controllable

class ConsentStore(appContext: Context) : Controllable {
    var running: Boolean = false
    var ready: Boolean = false

    override fun isReady(): Boolean = ready

    // Intentionally does nothing.
    override fun reset() {}

    override fun isRunning(): Boolean = running
}
