/*
 * Runs action on a single Editor, then saves with commit, which is synchronous, or apply, which is
 * asynchronous; commit's result is discarded.
 */
package app.ext

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
fun SharedPreferences.editPreferences(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val globalPreferencesEditor = edit()
    action.invoke(globalPreferencesEditor)
    if (commit) globalPreferencesEditor.commit() else globalPreferencesEditor.apply()
}
