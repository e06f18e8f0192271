/*
 * Contract for building a user-agent string from an Android Context.
 */
package app.device

import android.content.Context

interface UserAgentFactory {
    fun create(context: Context): String
}
