/*
 * Exposes the display's density scale factor, read from this context's resources.
 */
package coil.svg

import android.content.Context

internal val Context.density: Float get() = resources.displayMetrics.density
