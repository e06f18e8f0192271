/*
 * Contract for startup work that receives an Android Context to run.
 */
package appinit

import android.content.Context

interface AppInitializer {
    fun initialize(context: Context)
}
