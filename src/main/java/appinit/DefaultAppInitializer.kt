/*
 * No-op AppInitializer whose injectable constructor needs no dependencies.
 */
package appinit

import android.content.Context
import javax.inject.Inject

class DefaultAppInitializer @Inject constructor() : AppInitializer {
    override fun initialize(context: Context) {
        // Intentionally does nothing.
    }
}
