/*
 * Supplies a non-null Android Context through a single read-only property.
 */
package app.bridge

import android.content.Context

interface ContextProvider {
    val context: Context
}
