/*
 * Hands out private shared preferences for flags, by default from one fixed file name, so callers
 * without a name share the same store.
 */
package ads.bootstrap

import android.content.Context
import android.content.SharedPreferences
import annotations.PublicApi

object FlagStore {
    private const val PREFERENCES_NAME = "com.naver.ads.flags"

    @PublicApi
    fun getPreferences(context: Context, preferenceName: String = PREFERENCES_NAME): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    @PublicApi
    fun getDefaultPreferences(context: Context): SharedPreferences = getPreferences(context, PREFERENCES_NAME)
}
