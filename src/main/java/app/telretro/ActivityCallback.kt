/*
 * Declares a single activity-ready hook; the no-op object ignores the activity, and the extended
 * variant adds nothing.
 */
package app.telretro

import androidx.appcompat.app.AppCompatActivity

interface ActivityCallback {
    fun onActivityReady(activity: AppCompatActivity)
    object NoOpActivityCallback : ActivityCallback {
        override fun onActivityReady(activity: AppCompatActivity) {
        }
    }
    fun interface ExtendedActivityCallback : ActivityCallback
}
